/*
 * Application subclass whose constructor installs a process-wide handler for uncaught exceptions;
 * the handler logs the foreground activity's class name and the exception message, then terminates
 * the process.
 */
package valbetro.easysignage;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import io.sentry.android.core.SentryLogcatAdapter;

public class shared extends Application {

    public static CommonMainActivity main;




    private Thread.UncaughtExceptionHandler _unCaughtExceptionHandler =
            new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    SentryLogcatAdapter.e("EXCEPTION!!", getCurrentActivity());
                    SentryLogcatAdapter.e("LOG", ex.getLocalizedMessage());
                    System.exit(0);

                }
            };

    public shared() {
        Thread.setDefaultUncaughtExceptionHandler(_unCaughtExceptionHandler);
    }

    /**
     * Asks the activity manager for the single most recent task and returns its top activity's
     * class name; an empty task list would throw here.
     */
    private String getCurrentActivity() {
            ActivityManager am = (ActivityManager) getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            return componentInfo.getClassName();
    }


}
