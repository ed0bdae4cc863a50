package preprocess;

/** State of the speech text preprocessing; cleared when TTSService drops its caches. */
public final class TextPreprocessor {
    /** Whether the preprocessing tables are loaded. */
    public static boolean initialized;

    private TextPreprocessor() {
    }
}
