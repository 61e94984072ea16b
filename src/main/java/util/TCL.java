/*
 * Drives a display's power state and APK installs through the AppSystem service. The constructor
 * takes the application context from shared.main, gets the AppSystem instance and makes one
 * connection attempt. Each action first calls ensureConnected. That method creates sys again if it
 * is null, returns at once if the service is alive, and otherwise calls connectService at most
 * once per 1.5 s window. It then polls isAlive up to 10 times, 250 ms apart, which blocks the
 * calling thread for up to about 2.5 s. Every service call is wrapped in a Throwable catch, so
 * failures become log lines and false or null results instead of exceptions.
 */
package util;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import valbetro.easysignage.shared;

import com.mk.service.ifpd.app.midware.PowerMode;
import com.mk.service.ifpd.midware.manager.app.imp.AppSystem;

import io.sentry.android.core.SentryLogcatAdapter;

public class TCL {

    private static final String TAG = "TCL";

    // reconnect/poll ayarları
    private static final int CONNECT_ATTEMPTS = 10;
    /**
     * 10 polls at 250 ms each give a wait of at most 2,500 ms.
     */
    private static final long CONNECT_POLL_MS = 250L;      // 2.5 s ümumi gözləyirik
    private static final long RECONNECT_COOLDOWN_MS = 1500; // spam-reconnect olmasın

    /**
     * Read against SystemClock.uptimeMillis, so changes to the wall clock do not affect the
     * cooldown.
     */
    private volatile long lastConnectTryUptimeMs = 0L;

    // Application ctx
    private final Context appCtx = (shared.main != null) ? shared.main.getApplicationContext() : null;

    /**
     * May stay null when the instance cannot be obtained; ensureConnected retries creating it on
     * each call.
     */
    private AppSystem sys;

    public TCL() {
        // With no context, sys is never set and ensureConnected always returns false, so every
        // action does nothing.
        if (appCtx == null) {
            SentryLogcatAdapter.e(TAG, "Context is null (shared.main). TCL disabled.");
            return;
        }

        // AppSystem null ola bilər (midware çatışmır / crash / not support)
        try {
            sys = AppSystem.getInstance(appCtx);
            Log.i(TAG, "AppSystem.getInstance => " + (sys != null ? "OK" : "NULL"));
        } catch (Throwable t) {
            SentryLogcatAdapter.e(TAG, "AppSystem.getInstance failed (midware missing/incompatible)", t);
            sys = null;
        }

        // İlk cəhd: bind/connect
        ensureConnected("ctor");
    }

    public boolean isConnected() {
        try {
            // Only reports the current state; unlike the actions, it never tries to reconnect.
            return sys != null && sys.isAlive();
        } catch (Throwable t) {
            SentryLogcatAdapter.w(TAG, "isConnected: isAlive() threw", t);
            return false;
        }
    }

    /**
     * sys əvvəl null-dursa belə, lazım gələrsə yenilə və servise bağlan.
     */
    private boolean ensureConnected(String reason) {
        if (appCtx == null) return false;

        // 1) Əgər sys əvvəl yaranmayıbsa, burada da cəhd et
        if (sys == null) {
            try {
                sys = AppSystem.getInstance(appCtx);
                Log.i(TAG, "Re-init AppSystem in ensureConnected(" + reason + "): " + (sys != null));
            } catch (Throwable t) {
                SentryLogcatAdapter.e(TAG, "Re-init AppSystem failed in ensureConnected(" + reason + ")", t);
                sys = null;
                return false;
            }
        }

        // 2) Alive isə done
        try {
            // If getInstance returned null, this call throws NullPointerException, which is caught
            // and logged, and the reconnect steps below then run.
            if (sys.isAlive()) return true;
        } catch (Throwable t) {
            SentryLogcatAdapter.w(TAG, "ensureConnected(" + reason + "): isAlive() threw", t);
        }

        // 3) Cooldown (1.5 saniyə ərzində hər çağırışda reconnect etmə)
        long now = SystemClock.uptimeMillis();
        // Example: last attempt at uptime 10,000 ms and now 11,000 ms gives 1,000, below 1,500, so
        // connectService is skipped and only polling happens.
        if (now - lastConnectTryUptimeMs < RECONNECT_COOLDOWN_MS) {
            // Qısa gözləmə: service ayağa qalxmış ola bilər
            return pollAlive(reason + ":cooldown");
        }
        // Stamped before connectService, so a connect that throws still starts a new cooldown
        // window.
        lastConnectTryUptimeMs = now;

        // 4) connectService + poll
        try {
            Log.i(TAG, "Calling connectService() reason=" + reason);
            sys.connectService();
        } catch (Throwable t) {
            SentryLogcatAdapter.e(TAG, "connectService() failed reason=" + reason, t);
            return false;
        }

        return pollAlive(reason);
    }

    private boolean pollAlive(String reason) {
        // Checks before each sleep, so a live service returns with no delay and a dead one costs
        // ten checks and ten sleeps.
        for (int i = 0; i < CONNECT_ATTEMPTS; i++) {
            try {
                if (sys != null && sys.isAlive()) {
                    Log.i(TAG, "Service isAlive=true after " + (i + 1) + " polls (" + reason + ")");
                    return true;
                }
            } catch (Throwable t) {
                SentryLogcatAdapter.w(TAG, "pollAlive: isAlive() threw (" + reason + ")", t);
            }
            SystemClock.sleep(CONNECT_POLL_MS);
        }
        SentryLogcatAdapter.w(TAG, "Service still not alive after polls (" + reason + ")");
        return false;
    }

    public void powerOff() {
        Log.i(TAG, "powerOff() called");
        if (!ensureConnected("powerOff")) {
            SentryLogcatAdapter.w(TAG, "powerOff(): not connected");
            return;
        }

        try {
            // The before and after modes are used only for the log line; either may be null.
            PowerMode before = safeGetPowerModeInternal();
            sys.turnOff();
            PowerMode after = safeGetPowerModeInternal();
            Log.i(TAG, "turnOff() invoked, powerMode before=" + before + ", after=" + after);
        } catch (Throwable t) {
            SentryLogcatAdapter.e(TAG, "turnOff failed", t);
        }
    }

    public void powerOn() {
        Log.i(TAG, "powerOn() called");
        if (!ensureConnected("powerOn")) {
            SentryLogcatAdapter.w(TAG, "powerOn(): not connected");
            return;
        }

        try {
            PowerMode before = safeGetPowerModeInternal();
            sys.turnOn();
            PowerMode after = safeGetPowerModeInternal();
            Log.i(TAG, "turnOn() invoked, powerMode before=" + before + ", after=" + after);
        } catch (Throwable t) {
            SentryLogcatAdapter.e(TAG, "turnOn failed", t);
        }
    }

    public PowerMode getPowerMode(){
        // Returns null both when there is no connection and when the mode cannot be read.
        if (!ensureConnected("getPowerMode")) return null;
        return safeGetPowerModeInternal();
    }

    public boolean getPowerStatus() {
        PowerMode mode = getPowerMode();
        // A null mode compares unequal to ON, so a missing connection reads as powered off.
        return (mode == PowerMode.ON);
    }

    public boolean updateApk(String apkPath) {
        Log.i(TAG, "updateApk() called path=" + apkPath);

        // A null or blank path is rejected before any connection attempt.
        if (apkPath == null || apkPath.trim().isEmpty()) return false;

        if (!ensureConnected("installApk")) {
            SentryLogcatAdapter.w(TAG, "updateApk(): not connected");
            return false;
        }

        try {
            sys.installApk(apkPath);
            Log.i(TAG, "installApk() invoked successfully (no exception).");
            // True means only that installApk threw nothing, not that the install has finished.
            return true;
        } catch (Throwable t) {
            SentryLogcatAdapter.e(TAG, "installApk failed: " + apkPath, t);
            return false;
        }
    }

    public void disconnect() {
        Log.i(TAG, "disconnect() called");
        // Does not clear sys or the cooldown stamp, so a later action goes through ensureConnected
        // with the same instance.
        if (sys == null) return;
        try {
            sys.unbindService();
            Log.i(TAG, "unbindService() invoked");
        } catch (Throwable t) {
            SentryLogcatAdapter.w(TAG, "unbindService failed", t);
        }
    }

    private PowerMode safeGetPowerModeInternal() {
        try {
            return (sys != null) ? sys.getPowerMode() : null;
        } catch (Throwable t) {
            SentryLogcatAdapter.w(TAG, "getPowerMode threw", t);
            return null;
        }
    }
}
