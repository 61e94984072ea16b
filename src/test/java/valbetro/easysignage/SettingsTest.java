/*
 * Robolectric tests that drive the player's MainActivity through its hidden settings and its
 * update paths, against a Cms fixture whose HTTP server serves the fake APK written in setUp. Each
 * test starts an activity with Cms.start, feeds it player or software JSON, and polls with
 * Cms.await for effects that arrive asynchronously. They cover the password gate, a portrait
 * switch that survives a restart, the update dialog and manual install, auto update per
 * manufacturer (TPV broadcast, FPD panel, Vestel and Amino URL), and that six auto-update requests
 * give five tries.
 */
package valbetro.easysignage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mk.service.ifpd.app.midware.PanelService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import devices.AminoBox;
import devices.VestelTv;
import objects.Software;
import util.updater;

/**
 * A 1920x1080 landscape screen at mdpi, where one dp is one pixel, so the pixel sizes and
 * rectangles asserted below hold as written.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class SettingsTest {
    Cms cms;
    File apk;

    @Before
    public void setUp() throws Exception {
        cms = new Cms();
        // The served app.apk holds these exact bytes, and the install test compares the downloaded
        // new.apk against them.
        apk = new File(cms.folder, "app.apk");
        Files.write(apk.toPath(), "PK new player".getBytes());
    }

    @After
    public void tearDown() {
        // Stops the fixture's server so no test's server outlives it.
        cms.server.stop();
    }

    /**
     * Only a key-down for Enter is dispatched after the text is set; no key-up follows.
     */
    static void type(Dialog passDialog, String password) {
        EditText input = passDialog.findViewById(R.id.input_password);
        input.setText(password);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    static Dialog openPasswordDialog(MainActivity main) {
        // A long click on the hidden_settings view inside the loading dialog is what brings up the
        // password dialog.
        main.dialog.loadingDialog.findViewById(R.id.hidden_settings).performLongClick();
        assertTrue(main.dialog.passDialog.isShowing());
        return main.dialog.passDialog;
    }

    @Test
    public void hiddenSettingsOpenWithThePasswordAndPortraitIsKept() throws Exception {
        MainActivity main = Cms.start();
        // The first replace adds password 2468; the second moves the second layer from the right
        // half of the landscape frame (left 960, 960x1080) to the bottom of a portrait one (top
        // 1080, 1080x840, ending at 1080 + 840 = 1920).
        main.handlePlayer(cms.player().replace("\"width_scale\"", "\"password\": \"2468\", \"width_scale\"")
                .replace("\"top_pos\": 0, \"left_pos\": 960, \"width\": 960, \"height\": 1080", "\"top_pos\": 1080, \"left_pos\": 0, \"width\": 1080, \"height\": 840"));
        Cms.await(() -> PlayerTest.playing(main, 2));
        main.dialog.showLoadingDialog(main, "");
        type(openPasswordDialog(main), "2468");
        Dialog settings = main.dialog.settingsDialog;
        assertTrue(settings.isShowing());
        assertEquals("Version 1", ((TextView) settings.findViewById(R.id.txtSettings_Version)).getText().toString());
        assertEquals("Current account: demo@easysignage", ((TextView) settings.findViewById(R.id.txtCurrentAccount)).getText().toString());

        // Kept so the wait below can tell when the layers have been rebuilt as new views.
        LayerView landscapeFilm = main.layerViews.get(1);
        settings.findViewById(R.id.btn_orientation).performClick();
        main.dialog.orientationDialog.findViewById(R.id.btn_portrait).performClick();
        assertEquals(1, main.orientation);
        Cms.await(() -> PlayerTest.playing(main, 2) && main.layerViews.get(1) != landscapeFilm);
        // The content frame is turned: the film at the bottom of the 1080x1920 portrait frame lies on the screen's right
        assertEquals(270, main.mainBase.getRotation(), 0);
        assertEquals(1080, main.mainBase.getLayoutParams().width);
        assertEquals(1920, main.mainBase.getLayoutParams().height);
        Rect film = new Rect();
        Cms.await(() -> main.layerViews.get(1).getGlobalVisibleRect(film));
        // The film spans x 0 to 1080 and y 1080 to 1920 of the 1080x1920 frame; once the frame is
        // turned by 270 degrees on the 1920x1080 screen it covers x 1080 to 1920 and the full
        // height 0 to 1080.
        assertEquals(new Rect(1080, 0, 1920, 1080), film);
        // A fresh activity must read orientation 1 back and apply the same rotation, so the choice
        // persists beyond the activity that made it.
        MainActivity restarted = Cms.start();
        assertEquals(1, restarted.orientation);
        assertEquals(270, restarted.mainBase.getRotation(), 0);
    }

    @Test
    public void aWrongPasswordIsRefusedAndAnEmptyOneIsRequired() {
        MainActivity main = Cms.start();
        Dialog pass = openPasswordDialog(main);
        type(pass, "0000");
        assertEquals(View.VISIBLE, pass.findViewById(R.id.txt_wrong_password).getVisibility());
        // A wrong password shows the hint and never creates the settings dialog.
        assertTrue(main.dialog.settingsDialog == null);
        type(pass, "");
        // An empty entry is refused with an error on the field itself while the dialog stays open.
        assertEquals("Password is required", ((EditText) pass.findViewById(R.id.input_password)).getError().toString());
        assertTrue(pass.isShowing());
    }

    /**
     * Builds a Software pointing at the served APK with the given version, runs the update check
     * and shows its result in the update dialog; version 1 matches the installed "Version 1",
     * while 7 is newer.
     */
    updater checked(MainActivity main, int version) {
        Software software = new Software();
        software.url = cms.server.url() + "/files/app.apk";
        software.version = version;
        updater update = new updater();
        update.checkForUpdates(main, software, false);
        main.dialog.showUpdateDialog(main, update);
        return update;
    }

    @Test
    public void theUpdateDialogTellsWhetherThereIsANewerVersion() {
        MainActivity main = Cms.start();
        checked(main, 1);
        assertEquals("No update available", ((TextView) main.dialog.updateDialog.findViewById(R.id.txt_update_message)).getText().toString());
        assertEquals(View.INVISIBLE, main.dialog.updateDialog.findViewById(R.id.btn_install_update).getVisibility());
        checked(main, 7);
        assertTrue(((TextView) main.dialog.updateDialog.findViewById(R.id.txt_update_message)).getText().toString().startsWith("Update found Version: 7"));
    }

    @Test
    public void installingDownloadsTheApkAndStartsTheInstaller() throws Exception {
        // Each pass starts its own activity with the manufacturer set first, so the same manual
        // flow is checked on both.
        for (String maker : new String[]{"unknown", "vestel"}) { // a manual update downloads on a Vestel TV too
            ShadowBuild.setManufacturer(maker);
            MainActivity main = Cms.start();
            checked(main, 7);
            main.dialog.updateDialog.findViewById(R.id.btn_install_update).performClick();
            Intent[] install = new Intent[1];
            // The one-slot array lets the lambda store the started Intent; polling continues until
            // one appears.
            Cms.await(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_INSTALL_PACKAGE, install[0].getAction());
            // The installer gets a content URI under the app's provider authority, not a plain
            // file path.
            assertEquals("valbetro.easysignage.provider", install[0].getData().getAuthority());
            assertEquals("PK new player", new String(Files.readAllBytes(new File(main.getExternalFilesDir(null), "new.apk").toPath())));
            assertEquals("100 %", ((TextView) main.dialog.updateDialog.findViewById(R.id.downloadPercentage)).getText().toString());
        }
    }

    String software() {
        // Version 9 is above the installed version 1, so each handleSoftware call below starts an
        // auto update.
        return "{\"url\": \"" + cms.server.url() + "/files/app.apk\", \"version\": 9}";
    }

    @Test
    public void autoUpdateOnATpvDisplayGoesThroughItsBroadcast() {
        ShadowBuild.setManufacturer("TPV");
        MainActivity main = Cms.start();
        main.handleSoftware(software());
        Intent[] broadcast = new Intent[1];
        Cms.await(() -> {
            // Every broadcast so far is scanned and the last UPDATE_APK one is kept.
            for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if ("php.intent.action.UPDATE_APK".equals(intent.getAction())) broadcast[0] = intent;
            }
            return broadcast[0] != null;
        });
        assertEquals(new File(main.getExternalFilesDir(null), "new.apk").getPath(), broadcast[0].getStringExtra("filePath"));
    }

    @Test
    public void autoUpdateOnAnFpdPanelHandsTheApkToThePanel() throws Exception {
        PanelService panel = util.MkMidwareTest.fpdPanel(true);
        MainActivity main = Cms.start();
        main.handleSoftware(software());
        Cms.await(() -> panel.system.state.get("installapk") != null);
        // The panel receives the local path of the downloaded new.apk, not the server URL.
        assertEquals(new File(main.getExternalFilesDir(null), "new.apk").getPath(), panel.system.state.get("installapk"));
    }

    @Test
    public void autoUpdateOnVestelAndAminoAsksTheDeviceToInstallTheUrl() throws Exception {
        VestelTv vestel = new VestelTv();
        AminoBox amino = new AminoBox();
        // The finally block stops both device fakes even when an assertion fails.
        try {
            ShadowBuild.setManufacturer("vestel");
            Cms.start().handleSoftware(software());
            Cms.await(() -> vestel.upgradeUrl != null);
            assertEquals(cms.server.url() + "/files/app.apk", vestel.upgradeUrl);
            ShadowBuild.setManufacturer("amino");
            Cms.start().handleSoftware(software());
            Cms.await(() -> amino.installed != null);
            assertTrue(amino.installed.contains(cms.server.url() + "/files/app.apk"));
        } finally {
            vestel.stop();
            amino.stop();
        }
    }

    @Test
    public void aSixthAutoUpdateIsNotTried() throws Exception {
        MainActivity main = Cms.start();
        for (int i = 0; i < 6; i++) {
            main.handleSoftware(software());
            // This await returns at once; it only gives the activity one round between requests.
            Cms.await(() -> true);
        }
        // The sleeps let downloads finish before and after the trial counter reaches five.
        Thread.sleep(500);
        Cms.await(() -> main.updateTrial == 5);
        Thread.sleep(500);
        // each download asks the server twice: once for the length, once for the content
        assertEquals(5 * 2, Collections.frequency(cms.server.served, "app.apk"));
        // Auto updates run without bringing up the update dialog.
        assertFalse(main.dialog.updateDialog != null && main.dialog.updateDialog.isShowing());
    }
}
