/*
 * Extends the shared player activity with device-level control on top of CommonMainActivity. It
 * registers itself as shared.main, and on rooted devices it exempts the package from doze, makes
 * itself the home activity and can start crowd management. Update requests reach the same updater
 * from two routes: player commands through executeCmd and JavaScript through handleSoftware; the
 * updater downloads an APK when a newer version is found. Screen overscan follows the open dialogs
 * on resume and the Alt+P/Q/R keys. Camera and microphone permission helpers are called by the
 * media pager before it shows an input source page.
 */
package valbetro.easysignage;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.IOException;
import java.util.StringTokenizer;

import objects.Software;

import util.ManageCrowd;
import util.Shell;
import util.updater;

public class MainActivity extends CommonMainActivity {


    /**
     * Runtime permissions that hasUnauthorizedPermission checks and requestPermission asks for
     * together; the input_source page needs both.
     */
    public final String[] REQUEST_PERMISSIONS = {
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA
    };

    public void init() {

        // Set before super.init so that any code reached from the superclass initialisation can
        // already use shared.main.
        shared.main = this;

        SentryLogcatAdapter.e("xxxxx RESELLER BRANDED","xxxxx RESELLER BRANDED");

        super.init();

        // The root-only steps run only when isRooted() is true; ManageCrowd is created only when
        // hasCrowd is also set.
        if (isRooted()) {
            if (hasCrowd) {
                manageCrowd = new ManageCrowd(this);
            }
            // Adds this package to the device-idle whitelist so doze does not defer the player's
            // work.
            Shell.execRoot("dumpsys deviceidle whitelist +" + super.getPackageName());
            // Registers this package's MainActivity as the home activity, so the player comes back
            // in place of the launcher; a failure to start su is ignored.
            try {Runtime.getRuntime().exec("su root cmd package set-home-activity "+super.getPackageName() +"/" +super.getPackageName() +".MainActivity");}
            catch ( IOException e) {}
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dialogs can still be showing when the activity returns, so the overscan margin is
        // applied again on every resume.
        handleOverscan();
    }

    public void executeCmd() {

        // Expects the form "update_software||<url>||<version>". StringTokenizer treats each '|' as
        // a delimiter, so "||" splits the same way as "|".
        if (player.cmd!=null && !player.cmd.equals("") && player.cmd.startsWith("update_software")) {
            StringTokenizer st = new StringTokenizer(player.cmd, "||");
            Software software = new Software();
            // The first token is the command name and is discarded. The URL token must be present
            // because its nextToken call is not guarded.
            String tmpStr = st.nextToken();
            software.url = st.nextToken();
            // A missing or non-numeric version token ends up in the catch and becomes version 0.
            // For example, "update_software||<url>||42" gives version 42, and
            // "update_software||<url>" gives 0.
            try {tmpStr = st.nextToken(); software.version = Integer.valueOf(tmpStr);}
            catch (Exception e) {software.version = 0;}
            updater appUpdater = new updater();
            appUpdater.checkForUpdates(this, software, false);
            if (appUpdater.hasUpdate) {
                appUpdater.downloadAPK();
            }
        }
        // The superclass still runs for every command, including update_software.
        super.executeCmd();
    }

    /**
     * Any one of the four dialogs that is showing turns on the 50-pixel margin and returns early;
     * when none is open, or dialog is null, the margin is reset.
     */
    private void handleOverscan() {
        if (dialog!=null) {
            if (dialog.orientationDialog!=null && dialog.orientationDialog.isShowing()) {
                overscan(true);
                return;
            } else if (dialog.settingsDialog!=null && dialog.settingsDialog.isShowing()) {
                overscan(true);
                return;
            } else if (dialog.updateDialog!=null && dialog.updateDialog.isShowing()) {
                overscan(true);
                return;
            } else if (dialog.passDialog!=null && dialog.passDialog.isShowing()) {
                overscan(true);
                return;
            }
        }
        overscan(false);
    }

    /**
     * JavaScript-interface methods are called on a WebView thread rather than the UI thread, so
     * the parsed descriptor is stored and the update check is posted to the UI thread.
     */
    @JavascriptInterface
    public void handleSoftware(String software_json) {
        software = new Gson().fromJson(software_json, Software.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tryAutoUpdate();
            }});
    }

    public void applyPlayerSettings() {
        super.applyPlayerSettings();
        // A null or empty timezone leaves the system setting unchanged.
        if (loadedSettings.timezone!=null && !loadedSettings.timezone.equals(""))
            Shell.execRoot("setprop persist.sys.timezone "+loadedSettings.timezone); //dynamically change timezone
    }


    /**
     * updateTrial caps automatic downloads. Values 0 to 4 are allowed, so at most five downloads
     * start, and later detections are skipped.
     */
    private void tryAutoUpdate() {
        updater appUpdater = new updater();
        appUpdater.checkForUpdates(this, software, true);
        if (appUpdater.hasUpdate && updateTrial<5) {
            appUpdater.downloadAPK();
            updateTrial += 1;
        }
    }

    @JavascriptInterface
    public String getProduct(){
        return Build.PRODUCT;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_P:
                //AltKey - increase overscan
                if (AltKey) {
                    // Each Alt+P press adds 10 pixels on all four sides. For example, two presses
                    // from 0 send "wm overscan 20,20,20,20".
                    overScanStep += 10;
                    Shell.exec("wm overscan " + overScanStep + "," + overScanStep + "," + overScanStep + "," + overScanStep);
                }
                break;
            case KeyEvent.KEYCODE_Q:
                //AltKey - decrease overscan
                if (AltKey) {
                    overScanStep -= 10;
                    // Clamped so that repeated Alt+Q presses never send a negative margin.
                    if (overScanStep < 0)
                        overScanStep = 0;
                    Shell.exec("wm overscan " + overScanStep + "," + overScanStep + "," + overScanStep + "," + overScanStep);
                }
                break;
            case KeyEvent.KEYCODE_R:
                //AltKey - reset overscan
                if (AltKey) {
                    overScanStep = 0;
                    Shell.exec("wm overscan reset");
                }
                break;
        }

        // Every key, handled or not, is still passed to the superclass.
        return super.onKeyDown(keyCode, event);
    }


    public void overscan(boolean enable) {
        String product = Shell.execRoot("getprop ro.build.product");

        // Only devices whose build product reports "rpi3-activate" are changed; on other devices
        // enable has no effect.
        if (product.equals("rpi3-activate")) {
            if (enable)
                Shell.execRoot("wm overscan 50,50,50,50");
            else
                Shell.execRoot("wm overscan reset");
        }
    }
    // Function to check permission (Microphone and Camera Permission)
    public boolean hasUnauthorizedPermission(Activity activity) {
        for (String permission : REQUEST_PERMISSIONS) {
            // Below API 23 permissions are granted at install time, so the loop skips the check
            // and the method returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    // Returns on the first permission found not granted.
                    return true;
                }
        }
        return false;
    }

    // Function to request permission.
    public boolean requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is asynchronous, and the return value is true whether or not it was
            // issued or granted.
            requestPermissions(REQUEST_PERMISSIONS, 200);
        }
       return true;
    }


    @JavascriptInterface
    public boolean isGooglePlay() {
        // Reports to page JavaScript that this build is not a Google Play build.
        return false;
    }

}
