package logging;

/** Build switches. */
public final class BuildFlags {
    /** When set, the viewer never applies its own brightness. */
    public static final boolean brightnessLocked = false;

    private BuildFlags() {
    }

    /** Diagnostic logging is off in this build. */
    public static boolean isLoggingDisabled() {
        return true;
    }
}
