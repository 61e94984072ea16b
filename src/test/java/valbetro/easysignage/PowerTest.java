/*
 * Tests the weekly power and brightness schedules and the displays they switch. setUp starts three
 * device servers, each with an `on` flag. ShadowBuild.setManufacturer chooses which one a new
 * activity drives. player() writes seven-day power and brightness schedules into the CMS JSON.
 * warns() instead sets a week directly on powerModule and runs runPowerSchedule once. All times
 * come from hhmm, relative to the moment the test runs.
 */
package valbetro.easysignage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import devices.AminoBox;
import devices.PhilipsDisplay;
import devices.VestelTv;
import roomdb.PowerManagement;
import util.Philips;

/** The weekly power and brightness schedules, and the makers' displays they turn on and off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class PowerTest {
    Cms cms;
    VestelTv vestel;
    PhilipsDisplay philips;
    AminoBox amino;

    @Before
    public void setUp() throws Exception {
        cms = new Cms();
        vestel = new VestelTv();
        philips = new PhilipsDisplay();
        amino = new AminoBox();
    }

    @After
    public void tearDown() throws Exception {
        cms.server.stop();
        vestel.stop();
        philips.stop();
        amino.stop();
    }

    /**
     * Now plus the given minutes as HH:mm. It wraps past midnight: at 23:30, hhmm(60) is "00:30".
     */
    static String hhmm(int minutesFromNow) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutesFromNow);
        return new SimpleDateFormat("HH:mm", Locale.US).format(time.getTime());
    }

    static String week(String day) {
        StringBuilder week = new StringBuilder("[");
        // Each "#" becomes the row's index, 0 to 6.
        for (int i = 0; i < 7; i++) week.append(i == 0 ? "" : ",").append(day.replace("#", String.valueOf(i)));
        return week + "]";
    }

    String player(String powerDay, String brightnessDay) throws Exception {
        // The insertion depends on the JSON containing exactly "cmd": "". Brightness defaults to
        // 80 outside its windows.
        return cms.player().replace("\"cmd\": \"\"", "\"cmd\": \"\", \"isInternal\": true, \"powerManagment\": true, \"powerManagmentSched\": "
                + week(powerDay) + ", \"brightnessManagement\": true, \"defaultBrightness\": 80, \"brightnessManagementSched\": " + week(brightnessDay));
    }

    static String powerDay(int onFromNow, int offFromNow) {
        return "{\"id\": #, \"always\": \"schedule\", \"on\": \"" + hhmm(onFromNow) + "\", \"off\": \"" + hhmm(offFromNow) + "\"}";
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void theScheduleTurnsEachMakersDisplayOffAfterTheWarningAndOnAgain() throws Exception {
        // The window runs from an hour ago to an hour ahead with value 40, so the window
        // brightness must be 40/100 = 0.4.
        String brightness = "{\"id\": #, \"always\": \"schedule\", \"start1\": \"" + hhmm(-60) + "\", \"end1\": \"" + hhmm(60) + "\", \"value1\": 40}";
        for (String maker : new String[]{"vestel", "tpv", "amino"}) {
            // Each maker string gets its own activity and schedule.
            ShadowBuild.setManufacturer(maker);
            MainActivity main = Cms.start();
            // The on period starts in an hour, so now is outside it.
            main.handlePlayer(player(powerDay(60, 120), brightness));
            Cms.await(() -> main.brightnessModule.appliedValue == 40);
            assertEquals(0.4f, main.getWindow().getAttributes().screenBrightness, 0.001f);

            // After 61 s of looper time the warning shows and every display is still on. After 31
            // s more, only the chosen maker's display is off and the warning is hidden.
            idle(61);
            assertEquals(View.VISIBLE, main.txtPowerOff.getVisibility());
            assertTrue(vestel.on && philips.on && amino.on);
            idle(31);
            Cms.await(() -> !(maker.equals("vestel") ? vestel.on : maker.equals("tpv") ? philips.on : amino.on));
            assertEquals(View.INVISIBLE, main.txtPowerOff.getVisibility());

            // the period that holds now starts: on again at once
            main.handlePlayer(player(powerDay(-60, 60), brightness));
            Cms.await(() -> vestel.on && philips.on && amino.on);
        }
    }

    MainActivity vestelPlayer() {
        ShadowBuild.setManufacturer("vestel");
        MainActivity main = Cms.start();
        // Power management is switched on and the TV starts off, so a test can see it turned on.
        main.powerModule.savePowerManagementStatus(true);
        vestel.on = false;
        return main;
    }

    /** Today's row decides; the other days are always on. Returns whether the warning shows. */
    static boolean warns(MainActivity main, PowerManagement today) {
        List<PowerManagement> week = new ArrayList<>();
        // DAY_OF_WEEK runs 1 to 7, so subtracting 1 gives today's row index, 0 to 6.
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < 7; i++) week.add(i == weekday ? today : new PowerManagement(i, "on", null, null, false, null, null, false, null, null));
        main.powerModule.powerManagementSchedule = week;
        // One run of the schedule, then an idle so the warning's visibility is updated before it
        // is read.
        main.powerModule.runPowerSchedule.run();
        shadowOf(Looper.getMainLooper()).idle();
        return main.txtPowerOff.getVisibility() == View.VISIBLE;
    }

    static PowerManagement always(String always) {
        return new PowerManagement(0, always, null, null, false, null, null, false, null, null);
    }

    @Test
    public void alwaysOnOffAndDisabled() throws Exception {
        MainActivity main = vestelPlayer();
        assertTrue(warns(main, always("off")));
        // "disabled" shows no warning. After the sleep the TV is still off, so it is not switched
        // on either.
        assertFalse(warns(main, always("disabled")));
        Thread.sleep(300);
        assertFalse(vestel.on);
        // "on" shows no warning and turns the TV on.
        assertFalse(warns(main, always("on")));
        Cms.await(() -> vestel.on);
    }

    @Test
    public void theVestelStatusFollowsTheTvsAnswersAndOutlivesAResetConnection() throws Exception {
        vestelPlayer().vestel.getPowerStatus(); // a player started before this one listens for the answers
        MainActivity main = vestelPlayer();
        Cms.await(main.vestel::getPowerStatus); // true while the TV is in standby
        vestel.on = true;
        // Once the TV reports on, the player's status turns false.
        Cms.await(() -> !main.vestel.getPowerStatus());
        // Connects to the answer port and sends a few bytes. A linger of 0 then makes close send a
        // reset.
        try (Socket reset = new Socket(InetAddress.getLoopbackAddress(), VestelTv.ANSWER_PORT)) {
            reset.getOutputStream().write("#*TV".getBytes());
            Thread.sleep(200);
            reset.setSoLinger(true, 0); // closed with a reset while the player reads
        }
        Thread.sleep(200);
        // After the reset the player still follows the TV: off again makes the status true again.
        vestel.on = false;
        Cms.await(main.vestel::getPowerStatus);
    }

    @Test
    public void theWakeLockThatTurnsTheScreenOnStaysTheOneToRelease() throws Exception {
        Cms.start();
        // Fully qualified because roomdb.PowerManagement is imported under the same simple name.
        util.PowerManagement power = new util.PowerManagement();
        power.getPowerStatus();
        Field field = util.PowerManagement.class.getDeclaredField("wl");
        field.setAccessible(true);
        PowerManager.WakeLock lock = (PowerManager.WakeLock) field.get(null);
        lock.acquire();
        // The lock acquired from outside must still be the static lock after a second
        // getPowerStatus, so the held lock is the one released.
        power.getPowerStatus();
        assertSame(lock, field.get(null));
        lock.release();
    }

    @Test
    public void periodsAcrossMidnightAndTheSecondAndThirdOnlyWhenEnabled() {
        MainActivity main = vestelPlayer();
        // on before now, off before that: the period runs through midnight and holds now
        assertFalse(warns(main, new PowerManagement(0, "schedule", hhmm(-60), hhmm(-120), false, null, null, false, null, null)));
        // On in an hour, off an hour ago: now is off, so the warning shows.
        assertTrue(warns(main, new PowerManagement(0, "schedule", hhmm(60), hhmm(-60), false, null, null, false, null, null)));

        // The second and third periods hold now, but their enable flags (fifth and eighth
        // arguments) are false. Only the future first period counts, so it warns.
        assertTrue(warns(main, new PowerManagement(0, "schedule", hhmm(60), hhmm(120), false, hhmm(-30), hhmm(30), false, hhmm(-30), hhmm(30))));
        // With the second period enabled it holds now, so there is no warning. The next line does
        // the same with the third.
        assertFalse(warns(main, new PowerManagement(0, "schedule", hhmm(60), hhmm(120), true, hhmm(-30), hhmm(30), false, null, null)));
        assertFalse(warns(main, new PowerManagement(0, "schedule", hhmm(60), hhmm(120), false, null, null, true, hhmm(-30), hhmm(30))));
    }

    @Test
    public void onlyTodaysRowCounts() {
        MainActivity main = vestelPlayer();
        List<PowerManagement> week = new ArrayList<>();
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // Only tomorrow's row is off. (weekday + 1) % 7 wraps index 6 to 0.
        for (int i = 0; i < 7; i++) week.add(always(i == (weekday + 1) % 7 ? "off" : "on"));
        main.powerModule.powerManagementSchedule = week;
        main.powerModule.runPowerSchedule.run();
        assertEquals(View.INVISIBLE, main.txtPowerOff.getVisibility());
        assertTrue(warns(main, always("off")));
    }

    static int secondsLeft(MainActivity main) {
        String text = main.txtPowerOff.getText().toString();
        // Reads the number after " in " up to the next space.
        String after = text.substring(text.indexOf(" in ") + 4);
        return Integer.parseInt(after.substring(0, after.indexOf(' ')));
    }

    @Test
    public void theWarningCountsDown() {
        MainActivity main = vestelPlayer();
        assertTrue(warns(main, always("off")));
        idle(1);
        int first = secondsLeft(main);
        idle(5);
        // Five seconds of looper time lower the count by exactly five.
        assertEquals(first - 5, secondsLeft(main));
        assertTrue(main.txtPowerOff.getText().toString().contains("easysignage.com"));
    }

    @Test
    public void aPhilipsDisplayAnswersItsPowerStateAndOneThatDoesNotAnswerReadsOff() {
        ShadowBuild.setManufacturer("tpv");
        Cms.start();
        // The raw answer to the get-power-state command, compared byte by byte.
        assertArrayEquals(new byte[]{0x06, 0x01, 0x01, 0x19, 0x02, 0x1d},
                TcpClient.sendandrecive(SICPDef.getSICPCommand(SICPDef.SICPCommand.SICP_COMMAND_GET_POWERSTATE)));
        assertTrue(new Philips().getPowerStatus());
        // A display that stays silent reads as off, and only after a wait of at least two seconds.
        philips.answering = false;
        long start = System.currentTimeMillis();
        assertFalse(new Philips().getPowerStatus());
        assertTrue(System.currentTimeMillis() - start >= 2000);
    }
}
