package logging;

import android.util.Log;

/** Writes one script message to the log at the given priority (Log.INFO, Log.WARN, Log.ERROR). */
public final class LogRunnable implements Runnable {
    public final int priority;
    public final String message;

    public LogRunnable(int priority, String message) {
        this.priority = priority;
        this.message = message;
    }

    @Override
    public void run() {
        Log.println(priority, "JsBridge", String.valueOf(message));
    }
}
