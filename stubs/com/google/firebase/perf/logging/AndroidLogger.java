package com.google.firebase.perf.logging;

import android.util.Log;

/**
 * Stand-in for Firebase Performance's logger, which can't be had here: debug messages go to the
 * Android log under the "FirebasePerformance" tag.
 */
public class AndroidLogger {
    private static final AndroidLogger instance = new AndroidLogger();

    public static AndroidLogger getInstance() {
        return instance;
    }

    public void debug(String message) {
        Log.d("FirebasePerformance", message);
    }
}
