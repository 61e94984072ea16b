// Stand-in for Firebase Crashlytics (a crash-reporting service, not served here): it keeps the keys and
// reports the player gives it, and "sends" them by moving them to the sent list.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final Map<String, String> keys = new HashMap<>();
    public final List<String> unsent = new ArrayList<>();
    public final List<String> sent = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    public void log(String message) {
        unsent.add(message);
    }

    public void sendUnsentReports() {
        sent.addAll(unsent);
        unsent.clear();
    }
}
