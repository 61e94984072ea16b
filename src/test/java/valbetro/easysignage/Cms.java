package valbetro.easysignage;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import cms.CmsServer;

/** The CMS stand-in with the sample's two files, and the player started as Android starts it. */
public class Cms {
    public final File folder;
    public final CmsServer server;

    public Cms() throws Exception {
        folder = Files.createTempDirectory("cms").toFile();
        Bitmap picture = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff2196f3);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "sample.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Fixed seed 7, so the clip's 4096 bytes, and so its md5, are the same on every run. Tests
        // only compare its bytes and its path.
        byte[] clip = new byte[4096];
        new Random(7).nextBytes(clip);
        Files.write(new File(folder, "sample.mp4").toPath(), clip);
        server = new CmsServer(folder);
    }

    /** The sample player JSON, pointing at this stand-in. */
    public String player() throws Exception {
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        return server.player(new String(Files.readAllBytes(Paths.get("stubs/cms/player.json")), StandardCharsets.UTF_8));
    }

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds (the player's work runs on other threads too). */
    public static void await(BooleanSupplier condition) {
        // 750 rounds with a 20 ms sleep each give up after roughly 15 seconds, plus the time spent
        // idling the looper.
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Room refuses queries on the main thread, as the player runs them. */
    public static <T> T off(Callable<T> job) throws Exception {
        return Executors.newSingleThreadExecutor().submit(job).get();
    }
}
