package config;

import android.util.Log;

/**
 * The reader's log level under the names the code reads it by. Reads of it are what is left of
 * debug-log branches; the level is ASSERT, so no debug or info branch would run.
 */
public final class AppConfig {
    public static final int logLevel = Log.ASSERT;
    public static final int debugLevel = logLevel;
    public static final int value = logLevel;
    public static final int defaultValue = logLevel;
    public static final int mode = logLevel;
    public static final int MODE = logLevel;
    public static final int version = logLevel;
    public static final int VERSION = logLevel;
    public static final int marker = logLevel;
    public static final int drmSeq = logLevel;

    private AppConfig() {
    }
}
