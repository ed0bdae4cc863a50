package app.util;

import android.util.Log;

/**
 * The build's log level under the names the code reads it by. Reads of it are what is left of
 * debug-log branches; the level is ASSERT, so no debug or info branch would run.
 */
public final class BuildConstants {
    public static final int logLevel = Log.ASSERT;
    public static final int level = logLevel;
    public static final int debugLevel = logLevel;
    public static final int value = logLevel;
    public static final int VALUE = logLevel;
    public static final int flag = logLevel;
    public static final int FLAG = logLevel;
    public static final int buildFlag = logLevel;
    public static final int mode = logLevel;
    public static final int version = logLevel;
    public static final int buildVersion = logLevel;

    private BuildConstants() {
    }
}
