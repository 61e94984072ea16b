/*
 * Runs the whole player against the CMS server in one test, then records what it shows. The test
 * feeds the server's player JSON to handlePlayer and waits for the layers. It then advances the
 * looper a few seconds, renders the window into a PNG and writes a text summary of each layer and
 * each downloaded file.
 */
package valbetro.easysignage;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.List;

import roomdb.Media;

/**
 * Starts the player in its host, here Robolectric, as the README says: MainActivity built as Android builds it,
 * the CMS stand-in started, the sample player JSON handed to the page's bridge entry point, the main looper run
 * for some seconds; then target/screen.png and target/playing.txt tell what is on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerLauncher {

    @Test
    public void run() throws Exception {
        Cms cms = new Cms();
        MainActivity main = Cms.start();
        main.handlePlayer(cms.player());
        // Waits until at least one layer exists and the last layer has its pager adapter.
        Cms.await(() -> !main.layerViews.isEmpty() && main.layerViews.get(main.layerViews.size() - 1).pagerAdapter != null);
        // Five rounds of one second of looper time with 200 ms of real time between them.
        // Background work such as downloads can then post results that the next idle runs.
        for (int second = 0; second < 5; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(200);
        }

        View screen = main.getWindow().getDecorView();
        // Native graphics mode makes draw paint real pixels into this ARGB_8888 bitmap the size of
        // the decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/playing.txt")) {
            out.println("screen " + main.width + "x" + main.height + ", account " + main.account + ", data version " + main.dataVersion);
            for (LayerView layer : main.layerViews) {
                List<Media> media = layer.media;
                // page % size wraps the page count onto the list, for example page 5 over 2 media
                // gives index 1. An empty list prints "nothing".
                Media current = media.isEmpty() ? null : media.get(layer.page % media.size());
                out.println("layer " + layer.layer.getId() + " at " + (int) layer.getX() + "," + (int) layer.getY() + " size "
                        + layer.getLayoutParams().width + "x" + layer.getLayoutParams().height
                        + ": playing " + (current == null ? "nothing" : current.getMedia_name() + " (" + current.getType() + ")"));
            }
            // Lists every file in the player's storage directory with its size.
            for (File file : new File(main.localStorage).listFiles()) {
                out.println("downloaded " + file.getName() + " (" + file.length() + " bytes)");
            }
        }
        cms.server.stop();
    }
}
