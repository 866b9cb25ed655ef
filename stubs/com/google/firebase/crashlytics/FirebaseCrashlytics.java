// Stand-in for Firebase Crashlytics: logs each recorded exception to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable t) {
        Log.w("FirebaseCrashlytics", "recorded exception", t);
    }
}
