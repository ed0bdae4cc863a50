package config;

/** Reader-wide switches, log tags and the current screen/session markers. */
public final class ReaderConfig {
    public static final String TAG = "ReaderConfig";
    public static final String tag = TAG;
    public static final String logTag = TAG;
    public static final String value = TAG;

    /** Name of the screen being shown, sent with the app log. */
    public static String screenName;
    /** Cloud-sync session of the open book; null when there is none. */
    public static String token;
    public static String current;

    private ReaderConfig() {
    }

    /** Purchase and sync look-ups are allowed in this build. */
    public static boolean isRestricted() {
        return false;
    }

    /** The AI voices are not restricted in this build. */
    public static boolean isAiVoiceRestricted() {
        return false;
    }

    /** Covers are shown (e.g. in the TTS notification). */
    public static boolean isCoverEnabled() {
        return true;
    }

    /** Previous/next item buttons of a series are offered. */
    public static boolean isItemNavigationEnabled() {
        return true;
    }
}
