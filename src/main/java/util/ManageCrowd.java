/*
 * Keeps a companion app running by watching a heartbeat timestamp that the app writes to shared
 * storage. scheduleCrowdAppChecker starts a Timer that fires at once and then every minute. Each
 * tick is handed to the Handler, so the check runs on the thread that built this object, and the
 * app is relaunched when crowdIsRunning reports it stale. pauseMain is raised while a restart is
 * attempted and lowered at the start of the next tick.
 */
package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class ManageCrowd {

    private final Context context;
    /**
     * Created with the constructing thread's Looper, so that thread must have one.
     */
    private final Handler handler = new Handler();
    private Timer timer;
    public boolean pauseMain = false;

    public ManageCrowd(Context context) {
        this.context = context;
    }

    public void scheduleCrowdAppChecker() {
        // Cancelling first means repeated calls leave only one timer firing.
        stopCountdownTimer(); // Ensure any previous timer is stopped
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    pauseMain = false;
                    if (!crowdIsRunning()) {
                        restartCrowdApp();
                    }
                });
            }
        }, 0, DateUtils.MINUTE_IN_MILLIS);
    }

    private void restartCrowdApp() {
        pauseMain = true;
        try {
            Shell.execRoot("pkill valbetro.crowd");
            Intent launchIntent = new Intent();
            launchIntent.setClassName("valbetro.crowd", "valbetro.crowd.MainActivity");
            // The launched activity receives this boolean extra set to true.
            launchIntent.putExtra("started_from_boot", true);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
            SentryLogcatAdapter.e("ManageCrowd", "Activity not found: " + e.getMessage());
        } catch (Exception e) {
            SentryLogcatAdapter.e("ManageCrowd", "Error restarting app: " + e.getMessage());
        }
    }

    public boolean crowdIsRunning() {
        try {
            String lastSeen = Shell.execRoot("cat /storage/emulated/0/Documents/AppLastSeen.txt");
            if (lastSeen != null && !lastSeen.trim().isEmpty()) {
                String trimmedLastSeen = lastSeen.trim();
                Log.d("ManageCrowd", "Last seen time: " + trimmedLastSeen);
                long lastSeenTime = Long.parseLong(trimmedLastSeen);
                long currentTime = System.currentTimeMillis();
                // Example: the file holds 1000000 and now is 1030000, so the gap is 30000 and the
                // result is true; at 1050000 the gap is 50000 and the app counts as stopped.
                // Output that cannot be parsed, including the "EXECERROR" result from Shell, is
                // caught and also returns false.
                return currentTime - lastSeenTime < 45000; // Check if seen within last 45 seconds
            }
        } catch (NumberFormatException e) {
            SentryLogcatAdapter.e("ManageCrowd", "Invalid timestamp format: " + e.getMessage());
        } catch (Exception e) {
            SentryLogcatAdapter.e("ManageCrowd", "Error checking app status: " + e.getMessage());
        }
        return false;
    }


    public void stopCountdownTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
