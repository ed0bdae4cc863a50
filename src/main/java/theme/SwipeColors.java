package theme;

/**
 * Colours of the pull-to-refresh spinner, as ARGB values; the spinner cycles through them.
 */
public final class SwipeColors {
    public static final int[] colors = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00};

    private SwipeColors() {
    }
}
