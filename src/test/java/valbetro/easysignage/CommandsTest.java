/*
 * Tests how the player carries out CMS commands on a landscape 1920 by 1080 screen, or a portrait
 * one in a single test. Most tests start the player, feed it the sample player JSON and wait until
 * two layers play. They then send a command, either by changing the cmd field of that JSON or by
 * setting player.cmd and calling executeCmd directly. They then check the outcome: the uploaded
 * screenshot, window brightness or dim overlay, the maker's device, proof-of-play scripts handed
 * to the page, or the state left by the crash handler.
 */
package valbetro.easysignage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONArray;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import devices.AminoBox;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class CommandsTest {
    Cms cms;

    /** The player, keeping every script it hands to the page. */
    public static class RecordingMain extends MainActivity {
        /**
         * Guarded by its own lock, the same one sentStatIds takes while reading it.
         */
        final List<String> scripts = new ArrayList<>();

        @Override
        public void evaluateJS(String script) {
            synchronized (scripts) {
                scripts.add(script);
            }
            // The script is still passed on, so recording does not change what the page receives.
            super.evaluateJS(script);
        }
    }

    @Before
    public void setUp() throws Exception {
        cms = new Cms();
    }

    @After
    public void tearDown() {
        // The server is stopped after each test, since every test builds a new one.
        cms.server.stop();
    }

    Bitmap screenshot() throws Exception {
        MainActivity main = Cms.start();
        main.handlePlayer(cms.player());
        Cms.await(() -> PlayerTest.playing(main, 2));
        // Only the empty cmd field is replaced, so the same sample arrives again carrying the
        // screenshot command.
        main.handlePlayer(cms.player().replace("\"cmd\": \"\"", "\"cmd\": \"screenshot\""));
        Cms.await(() -> !cms.server.uploads.isEmpty());
        byte[] jpeg = Files.readAllBytes(cms.server.uploads.get(0).toPath());
        // A JPEG starts with the bytes FF D8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertTrue(new File(main.localStorage + main.screenshotName).exists());
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Test
    public void screenshotCommandUploadsAJpegOfTheScreen() throws Exception {
        // The shot is scaled so its long side is 720: a 1920 by 1080 screen gives 720 by 405.
        assertEquals(720, screenshot().getWidth());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp-port-mdpi")
    public void aPortraitScreenIsShotWhole() throws Exception {
        Bitmap shot = screenshot();
        // On the portrait screen, 1080 by 1920 scales to 405 by 720, so the whole screen is kept
        // rather than cropped to landscape.
        assertEquals(405, shot.getWidth());
        assertEquals(720, shot.getHeight());
    }

    View dimView(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        // The dim overlay is looked for as the last child of the content view.
        return content.getChildAt(content.getChildCount() - 1);
    }

    void command(MainActivity main, String cmd, boolean internal) {
        // Setting the fields and calling executeCmd skips the JSON path; internal selects the
        // device's own screen.
        main.player.cmd = cmd;
        main.player.isInternal = internal;
        main.executeCmd();
    }

    @Test
    public void brightnessSetsTheWindowOnTheOwnScreenAndDimsOtherwise() {
        MainActivity main = Cms.start();
        command(main, "brightness_50", true);
        assertEquals(0.5f, main.getWindow().getAttributes().screenBrightness, 0.001f);
        // On the own screen, neither brightness_0 nor the non-numeric brightness_x changes the
        // window value: it stays 0.5.
        command(main, "brightness_0", true);
        command(main, "brightness_x", true);
        assertEquals(0.5f, main.getWindow().getAttributes().screenBrightness, 0.001f);

        command(main, "brightness_50", false);
        // Otherwise a black overlay dims the screen. At 50 its alpha is 127, half of 255 with the
        // fraction dropped. brightness_0 leaves it unchanged.
        assertEquals(Color.argb(127, 0, 0, 0), ((ColorDrawable) dimView(main).getBackground()).getColor());
        command(main, "brightness_0", false);
        assertEquals(Color.argb(127, 0, 0, 0), ((ColorDrawable) dimView(main).getBackground()).getColor());
    }

    @Test
    public void rebootAndPowerCommandsGoThroughTheMakersDevice() throws Exception {
        AminoBox amino = new AminoBox();
        try {
            // With the manufacturer "amino", the reboot and power commands go to AminoBox, which
            // counts reboots and keeps an on flag.
            ShadowBuild.setManufacturer("amino");
            MainActivity main = Cms.start();
            command(main, "reboot", false);
            Cms.await(() -> amino.reboots == 1);
            command(main, "power_off", false);
            Cms.await(() -> !amino.on);
            command(main, "power_on", false);
            Cms.await(() -> amino.on);
        } finally {
            // The device is stopped in finally, so it is released even when a wait times out.
            amino.stop();
        }
    }

    static Set<Integer> sentStatIds(List<String> scripts) throws Exception {
        Set<Integer> ids = new HashSet<>();
        synchronized (scripts) {
            for (String script : scripts) {
                if (!script.contains("postProofOfPlay('")) continue;
                // the page reads the JavaScript string literal
                String literal = script.substring(script.indexOf("postProofOfPlay('") + 16, script.lastIndexOf("')") + 1);
                JSONArray stats = new JSONArray((String) new JSONTokener(literal).nextValue());
                for (int i = 0; i < stats.length(); i++) {
                    // An id seen in any earlier script fails the test, so each stat may be sent
                    // only once across all scripts.
                    assertTrue("sent twice", ids.add(stats.getJSONObject(i).getInt("id")));
                }
            }
        }
        return ids;
    }

    @Test
    public void proofOfPlayReachesThePageOnce() throws Exception {
        RecordingMain main = Robolectric.buildActivity(RecordingMain.class).setup().get();
        // The name The "Welcome" puts double quotes inside the data, so the scripts must still
        // escape into a literal that parses.
        main.handlePlayer(cms.player().replace("\"Welcome\"", "\"The \\\"Welcome\\\"\""));
        Cms.await(() -> PlayerTest.playing(main, 2));
        Cms.await(() -> {
            try {
                // The count is read off the main thread; the checked exception is wrapped because
                // BooleanSupplier cannot throw it.
                return Cms.off(() -> main.mRepository.getMediaStat().size()) >= 2;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        for (int round = 0; round < 2; round++) {
            // Each round moves the main looper on by one proof-of-play interval so the periodic
            // send fires. The pause lets background work finish, and await(true) idles the looper
            // once more to run what it posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CommonMainActivity.PROOF_OF_PLAY_INTERVAL));
            Thread.sleep(300);
            Cms.await(() -> true);
        }
        Set<Integer> sent = sentStatIds(main.scripts);
        assertTrue(sent.size() >= 2);
        for (String script : main.scripts) {
            if (script.contains("postProofOfPlay")) {
                // Every proof-of-play script must name one of the two sample media.
                assertTrue(script.contains("\"media_id\":\"m1\"") || script.contains("\"media_id\":\"m2\""));
            }
        }
    }

    @Test
    public void theCrashHandlerEmptiesTheDatabaseAndPassesOn() throws Exception {
        MainActivity main = Cms.start();
        main.handlePlayer(cms.player());
        Cms.await(() -> PlayerTest.playing(main, 2));
        Throwable[] passedOn = new Throwable[1];
        Field next = MyApplication.class.getDeclaredField("mDefaultUncaughtExceptionHandler");
        next.setAccessible(true);
        // MyApplication's saved handler, the one it passes crashes on to, is replaced so the crash
        // is caught here instead of ending the test run.
        next.set(null, (Thread.UncaughtExceptionHandler) (t, e) -> passedOn[0] = e);

        RuntimeException crash = new RuntimeException("boom", new IllegalStateException("cause"));
        // The installed default handler is called directly with a crash that has a cause, as if a
        // thread had died.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        // The media rows disappear once the handler has emptied the database on its worker thread.
        Cms.await(() -> {
            try {
                return Cms.off(() -> main.mRepository.getMediabyLayer("A", "L1", "p1").isEmpty());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The same throwable must reach the next handler, and the player's data, version and layer
        // views must be cleared.
        assertSame(crash, passedOn[0]);
        assertNull(main.dataVersion);
        assertNull(main.player.data);
        assertTrue(main.layerViews.isEmpty());
        // The report must hold the cause's text as well as the crash itself.
        assertTrue(FirebaseCrashlytics.getInstance().sent.contains("java.lang.IllegalStateException: cause"));
        assertTrue(Cms.off(() -> main.mRepository.getAllSchedules()).isEmpty());
    }
}
