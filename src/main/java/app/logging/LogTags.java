package app.logging;

/** Log tags of the reader views. */
public final class LogTags {
    public static final String DEFAULT = "Reader";
    public static final String TAG = DEFAULT;

    private LogTags() {
    }
}
