package debug;

/** Debug switches; this build has no debug panels. */
public final class DebugFlags {
    private DebugFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
