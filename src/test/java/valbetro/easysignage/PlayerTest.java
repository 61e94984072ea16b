/*
 * End-to-end player tests. Each test takes the server's player JSON, edits it with plain string
 * replacements, passes it to MainActivity.handlePlayer and polls with Cms.await until the expected
 * layers play. They cover download and storage, scaled layer geometry, an unregistered player, a
 * repeated data version, a wrong MD5, retry of a failed download, limited download by schedule,
 * layout duration and one page transformer. setUp makes a fresh Cms and tearDown stops its server.
 */
package valbetro.easysignage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import cms.CmsServer;
import roomdb.Media;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class PlayerTest {
    Cms cms;

    @Before
    public void setUp() throws Exception {
        cms = new Cms();
    }

    @After
    public void tearDown() {
        cms.server.stop();
    }

    /**
     * True when there are exactly `layers` layer views and the last has its adapter. layers must
     * be at least 1, or get(-1) throws.
     */
    static boolean playing(MainActivity main, int layers) {
        return main.layerViews.size() == layers && main.layerViews.get(layers - 1).pagerAdapter != null;
    }

    @Test
    public void playerDownloadsStoresAndPlaysTwoLayersAtTheirScaledPlaces() throws Exception {
        MainActivity main = Cms.start();
        // Declaring a 3840x2160 screen on this 1920x1080 display halves every place and size.
        // Layer A's 960x1080 becomes 480x540, and layer B's left_pos 960 becomes x 480.
        main.handlePlayer(cms.player().replace("\"1920\"", "\"3840\"").replace("\"1080\"", "\"2160\""));
        Cms.await(() -> playing(main, 2));

        for (String name : new String[]{"sample.png", "sample.mp4"}) {
            // Byte-for-byte comparison of the served and downloaded files. localStorage is joined
            // directly with the name, so it ends in a separator.
            assertArrayEquals(Files.readAllBytes(new File(cms.folder, name).toPath()), Files.readAllBytes(new File(main.localStorage + name).toPath()));
        }
        List<Media> stored = Cms.off(() -> main.mRepository.getMediabyLayer("B", "L1", "p1"));
        assertEquals("m2", stored.get(0).getId());

        LayerView picture = main.layerViews.get(0), film = main.layerViews.get(1);
        assertEquals(480, picture.getLayoutParams().width);
        assertEquals(540, picture.getLayoutParams().height);
        assertEquals(0f, picture.getX(), 0);
        assertEquals(480f, film.getX(), 0);
        // The video layer is a direct child of mainLayer.
        assertSame(main.mainLayer, film.getParent());

        // The video layer's first page is tagged "pager0" and videoPath is set once it plays.
        Cms.await(() -> film.findViewWithTag("pager0") != null && main.videoPath != null);
        assertNotNull(picture.findViewWithTag("pager0").findViewById(R.id.imageView));
        VideoView video = film.findViewWithTag("pager0").findViewById(R.id.videoView);
        assertEquals(main.localStorage + "sample.mp4", shadowOf(video).getVideoPath());
        // The loading dialog is gone once layers play.
        assertFalse(main.dialog.loadingDialog.isShowing());
    }

    @Test
    public void anUnregisteredPlayerShowsItsHash() throws Exception {
        MainActivity main = Cms.start();
        // An unregistered answer shows its hash in the message dialog and builds no layers.
        main.handlePlayer("{\"registered\": false, \"hash\": \"Q7W8E9\"}");
        Cms.await(() -> main.dialog.messageDialog != null);
        assertTrue(main.dialog.messageDialog.isShowing());
        assertEquals("Q7W8E9", ((TextView) main.dialog.messageDialog.findViewById(R.id.txtHash)).getText().toString());
        assertTrue(main.layerViews.isEmpty());
    }

    @Test
    public void theSameDataVersionIsNotLoadedTwice() throws Exception {
        MainActivity main = Cms.start();
        String json = cms.player();
        main.handlePlayer(json);
        Cms.await(() -> playing(main, 2));
        LayerView first = main.layerViews.get(0);
        // Same JSON with only a position changed. Since the data version is the same, nothing
        // reloads: the first layer is the same object and the second stays at x 960.
        main.handlePlayer(json.replace("\"left_pos\": 960", "\"left_pos\": 100"));
        // Idle, real sleep, idle: any reload that would start gets time to run before the test
        // asserts it did not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, main.layerViews.get(0));
        assertEquals(960f, main.layerViews.get(1).getX(), 0);
    }

    @Test
    public void aFileWithTheWrongMd5IsNotPlayed() throws Exception {
        MainActivity main = Cms.start();
        // Replaces sample.png's MD5 in the JSON with a different value, so the downloaded file
        // fails its check. Layer A stores no media and keeps no file, while the mp4 is unaffected.
        main.handlePlayer(cms.player().replace(CmsServer.md5(new File(cms.folder, "sample.png")), "bm90IHRoZSBmaWxl"));
        Cms.await(() -> playing(main, 2));
        assertTrue(Cms.off(() -> main.mRepository.getMediabyLayer("A", "L1", "p1")).isEmpty());
        assertFalse(new File(main.localStorage + "sample.png").exists());
        assertTrue(new File(main.localStorage + "sample.mp4").exists());
    }

    @Test
    public void aFailedDownloadIsTriedAgainWhenTheSameVersionComesBack() throws Exception {
        MainActivity main = Cms.start();
        String json = cms.player();
        File picture = new File(cms.folder, "sample.png"), away = new File(cms.folder, "away.png");
        // Moving the file away makes its download fail. The second handlePlayer with the same JSON
        // must then fetch it.
        assertTrue(picture.renameTo(away));
        main.handlePlayer(json);
        Cms.await(() -> playing(main, 2));
        assertTrue(Cms.off(() -> main.mRepository.getMediabyLayer("A", "L1", "p1")).isEmpty());
        assertTrue(away.renameTo(picture));
        main.handlePlayer(json);
        Cms.await(() -> new File(main.localStorage + "sample.png").exists());
    }

    @Test
    public void aPageThatSettlesAfterADepthTransitionIsOpaque() {
        View page = new View(Cms.start());
        DepthPageTransformer depth = new DepthPageTransformer();
        // A page left part-way at 0.4 and then settled at 0 must end fully opaque.
        depth.transformPage(page, 0.4f);
        depth.transformPage(page, 0f);
        assertEquals(1f, page.getAlpha(), 0);
    }

    @Test
    public void limitedDownloadFetchesOnlyTheCurrentAndNextSchedulesMedia() throws Exception {
        // A copy under another name gives m3 its own file and MD5.
        Files.copy(new File(cms.folder, "sample.png").toPath(), new File(cms.folder, "later.png").toPath());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // s1 covers now for p1, s2 repeats on tomorrow's weekday (DAY_OF_WEEK 1 to 7, minus 1) for
        // p2, and p3 has no schedule. Layer B moves to L2 and p2, and m3 (later.png) sits on p3.
        // Only p1's and p2's files may be fetched.
        String json = cms.player()
                .replace("\"proof_of_play\": true", "\"limited_download\": true")
                .replace("\"schedules\": []", "\"schedules\": ["
                        + "{\"id\": \"s1\", \"playlist\": \"p1\", \"has_repeat\": false, \"startDateTime\": \"2000-01-01 00:00:00\", \"endDateTime\": \"2999-01-01 00:00:00\", \"orderBy\": 1},"
                        + "{\"id\": \"s2\", \"playlist\": \"p2\", \"has_repeat\": true, \"dow\": \"" + (tomorrow.get(Calendar.DAY_OF_WEEK) - 1) + "\", \"startTime\": \"08:00:00\", \"endTime\": \"09:00:00\", \"orderBy\": 2}]")
                .replace("{\"id\": \"p1\", \"name\": \"Lobby\", \"current\": true}", "{\"id\": \"p1\", \"name\": \"Lobby\", \"current\": true}, {\"id\": \"p2\", \"name\": \"Morning\"}, {\"id\": \"p3\", \"name\": \"Never\"}")
                .replace("\"layer_id\": \"B\", \"layout_id\": \"L1\", \"playlist_id\": \"p1\"", "\"layer_id\": \"B\", \"layout_id\": \"L2\", \"playlist_id\": \"p2\"")
                .replace("\"media\": [", "\"media\": [{\"id\": \"m3\", \"src\": \"" + cms.server.url() + "/files/later.png\", \"filename\": \"later.png\", \"md5\": \""
                        + CmsServer.md5(new File(cms.folder, "later.png")) + "\", \"type\": \"image\", \"dataType\": \"image\", \"duration\": 5, \"layer_id\": \"A\", \"layout_id\": \"L1\", \"playlist_id\": \"p3\"},");
        MainActivity main = Cms.start();
        main.handlePlayer(json);
        Cms.await(() -> main.layerViews.size() > 0);
        assertTrue(new File(main.localStorage + "sample.png").exists());
        assertTrue(new File(main.localStorage + "sample.mp4").exists());
        assertFalse(new File(main.localStorage + "later.png").exists());
    }

    @Test
    public void aLayoutsDurationMovesToTheNextLayout() throws Exception {
        // Adds layout L2 with duration 0 on playlist p1 and moves layer B into it. Each layout
        // then holds one layer, which is why the tests wait for playing(main, 1).
        String json = cms.player()
                .replace("\"layouts\": [", "\"layouts\": [{\"id\": \"L2\", \"playlist_id\": \"p1\", \"duration\": 0},")
                .replace("\"layer_id\": \"B\", \"layout_id\": \"L1\"", "\"layer_id\": \"B\", \"layout_id\": \"L2\"")
                .replace("\"left_pos\": 960, \"width\": 960, \"height\": 1080, \"transition\": \"\", \"layout_id\": \"L1\"", "\"left_pos\": 960, \"width\": 960, \"height\": 1080, \"transition\": \"\", \"layout_id\": \"L2\"");
        MainActivity main = Cms.start();
        main.handlePlayer(json);
        Cms.await(() -> playing(main, 1));
        String first = main.layerViews.get(0).layer.getId();
        // After eleven seconds of looper time the single layer must belong to the other layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Cms.await(() -> playing(main, 1) && !main.layerViews.get(0).layer.getId().equals(first));
        assertEquals(View.VISIBLE, main.layerViews.get(0).getVisibility());
    }
}
