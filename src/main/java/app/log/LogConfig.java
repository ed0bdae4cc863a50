package app.log;

import android.util.Log;

/** Log level of the viewer and download code; ASSERT keeps debug-only logging off. */
public final class LogConfig {
    public static final int level = Log.ASSERT;

    private LogConfig() {
    }
}
