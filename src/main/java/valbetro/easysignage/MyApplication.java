/*
 * Installs a process-wide handler for uncaught exceptions that records the crash, drops the
 * player's loaded data, deletes the database on a worker thread, clears the UI and then passes the
 * crash to the previously installed default handler. The handler relies on shared.main having been
 * set by MainActivity. onCreate brackets the superclass call with Sentry app-start timing calls.
 */
package valbetro.easysignage;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.sentry.android.core.performance.AppStartMetrics;

import util.AppLog;

public class MyApplication extends Application {

    private static Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

    private static Thread.UncaughtExceptionHandler mCaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {

            // Reports the cause when one exists, since the outer exception often only wraps it.
            Throwable reason = e.getCause() != null ? e.getCause() : e;
            shared.main.setFirebaseCrashliticsInstance(String.valueOf(reason));

            FirebaseCrashlytics.getInstance().sendUnsentReports();
            AppLog.e("xxx CRASH","xxxx CRASH: "+reason);

            // Clearing these forces the layouts to be loaded again once the app restarts.
            shared.main.dataVersion = null; //RE LOAD LAYS AFTER APP IS RESTARTED
            shared.main.player.data = null; //REMOVE LAYS
            //delete database when crash occurs
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the crashing thread; the default handler is called right after
                    // start, without waiting for it.
                    shared.main.mRepository.deleteDB(); //DELETE DATABASE
                }
            }).start();
            shared.main.clearUI();
            //pass on to the default handler
            mDefaultUncaughtExceptionHandler.uncaughtException(t,e);
        }
    };

    @Override
    public void onCreate() {
        AppStartMetrics.onApplicationCreate(this);
        super.onCreate();

        // The previous default is saved before the replacement is installed, so the crash handler
        // can always delegate to it.
        mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(mCaughtExceptionHandler);

        AppStartMetrics.onApplicationPostCreate(this) ;
    }
}
