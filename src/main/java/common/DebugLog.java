package common;

import android.util.Log;

/** Debug log level; ASSERT keeps debug-only logging off. */
public final class DebugLog {
    public static final int level = Log.ASSERT;

    private DebugLog() {
    }
}
