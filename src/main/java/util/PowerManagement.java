/*
 * Routes power on, power off and power status to a handler chosen by the lowercased device
 * manufacturer. Four named brands go to their own classes, and every other device is handled
 * through the Android PowerManager, shell commands and a wake lock. pm and wl are static, so all
 * instances share them. getPowerStatus fetches pm on every call and creates wl once, and the
 * Android helpers rely on that by calling it before touching either field.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import valbetro.easysignage.shared;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class PowerManagement {

    private static final String TAG = "PowerManagement";
    private static final String vestelBrand = "vestel";
    private static final String aminoBrand = "amino";
    private static final String philipsBrand = "tpv";
    private static final String tclBrand = "fpd";
    private static PowerManager.WakeLock wl;
    private static PowerManager pm;
    Philips philips = new Philips();
    TCL tcl = new TCL();

    protected String getManufacturer() {
        // Locale.US keeps lowercasing independent of the device language, which the exact-match
        // switch cases below depend on.
        return Build.MANUFACTURER.toLowerCase(Locale.US);
    }

    public void philipsPowerOn() {
        philips.powerOn();
    }

    public void vestelPowerOn() {
        shared.main.vestel.powerOn();
    }

    public void aminoPowerOn() {
        shared.main.amino.powerOn();
    }

    public void powerOn() {
        switch (getManufacturer()) {
            case vestelBrand:
                vestelPowerOn();
                break;
            case tclBrand:
                tclPowerOn();
                break;
            case philipsBrand:
                philipsPowerOn();
                break;
            case aminoBrand:
                aminoPowerOn();
                break;
            default:
                turnOnAndroid();
                break;
        }
    }

    public void philipsPowerOff() {
        philips.powerOff();
    }

    public void tclPowerOff(){tcl.powerOff();}

    public void tclPowerOn(){tcl.powerOn();}

    public void vestelPowerOff() {
        shared.main.vestel.powerOff();
    }

    public void aminoPowerOff() {
        shared.main.amino.powerOff();
    }

    public void powerOff() {
        switch (getManufacturer()) {
            case vestelBrand:
                vestelPowerOff();
                break;
            case tclBrand:
                tclPowerOff();
                break;
            case philipsBrand:
                philipsPowerOff();
                break;
            case aminoBrand:
                aminoPowerOff();
                break;
            default:
                turnOffAndroid();
                break;
        }
    }

    public boolean getPowerStatus() {
        pm = (PowerManager) shared.main.getSystemService(Context.POWER_SERVICE);
        // The screen is turned on by FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP when the lock is
        // acquired in turnOnAndroid, not here.
        if (wl == null) wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "PowerManagement");

        switch (getManufacturer()) {
            case vestelBrand:
                return shared.main.vestel.getPowerStatus();
            case tclBrand:
                return tcl.getPowerStatus();
            case philipsBrand:
                return philips.getPowerStatus();
            case aminoBrand:
                return getAminoPowerStatus();
            default:
                return getPowerStatusAndroid();
        }
    }

    private boolean getAminoPowerStatus() {
        final boolean[] result = {false};
        final CountDownLatch latch = new CountDownLatch(1);
        // The result arrives through a callback, so the latch turns it into a blocking call.
        shared.main.amino.getPowerStatus(new Amino.PowerStatusCallback() {
            @Override
            public void onResult(boolean isPowerOn) {
                result[0] = isPowerOn;
                latch.countDown();
            }
        });
        try {
            // Waits with no time limit. If interrupted, the interrupt flag is restored, and result
            // still holds false unless the callback already ran.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    public boolean getPowerStatusAndroid() {
        // Reads pm directly, so getPowerStatus must have run at least once to set it.
        return pm.isInteractive();
    }

    void turnOffAndroid() {
        // Only reached for unlisted manufacturers, so each getPowerStatus check here resolves to
        // pm.isInteractive().
        if (getPowerStatus()) {
            SentryLogcatAdapter.e(TAG, "The screen was on, turning OFF with command line");
            Shell.exec("echo 'signagelock' >/sys/power/wake_lock");
            Shell.exec(Command.getCommandLine("power_off"));
        }
        // Re-checks after the command. If the screen is still on, an empty value is written to the
        // sysfs wake lock file and a held wake lock is released.
        if (getPowerStatus()) {
            if (wl.isHeld()) {
                Shell.exec("echo '' >/sys/power/wake_lock");
                wl.release();
            }
        }
    }

    void turnOnAndroid() {
        if (!getPowerStatus()) {
            SentryLogcatAdapter.e(TAG, "The screen was off, turning ON with command line");
            Shell.exec("echo 'signagelock' >/sys/power/wake_lock");
            Shell.exec(Command.getCommandLine("power_on"));
        }
        // If the command line left the screen off, acquiring the wake-up lock forces it on, and
        // the app's launch activity is brought to the front.
        if (!getPowerStatus()) {
            SentryLogcatAdapter.e(TAG, "The screen still off, turning ON by acquiring wake lock");
            Shell.exec("echo '' >/sys/power/wake_lock");
            wl.acquire();
            Intent mStartActivity = shared.main.getPackageManager().getLaunchIntentForPackage(shared.main.getPackageName());
            if (mStartActivity.getPackage() != null) {
                mStartActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                shared.main.startActivity(mStartActivity);
            }
        }
    }

}
