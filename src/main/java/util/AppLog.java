package util;

import valbetro.easysignage.shared;

import com.google.gson.Gson;

import io.sentry.android.core.SentryLogcatAdapter;

/**
 * Logs to logcat through Sentry, and to the web page console while the main activity exists.
 */
public class AppLog {

    private static final String DEFAULT_TAG = "MYAPP";

    public static void e(String tag, String msg) {
        SentryLogcatAdapter.e(tag, msg);

        // evaluateJS is called on the UI thread, and only after shared.main is set.
        if (null != shared.main) {
            shared.main.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Quote the text as a JS string literal so quotes in it cannot break the script
                    shared.main.evaluateJS("console.log(" + new Gson().toJson("Android Log: " + "tag: " + tag + ", msg: " + msg) + ");");
                }
            });
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }
}
