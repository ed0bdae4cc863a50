package app.pdf;

/** Cached state of the PDF tape setting "keep horizontal": -1 not read yet, 1 horizontal, 0 not. */
public final class TapeSettings {
    public static int horizontalState = -1;

    private TapeSettings() {
    }

    /** The ink colour of the pen ("PDF_DRAW_INK_COLOR"), black while unset. */
    public static int getJsonResId() {
        return app.util.AppPreferences.getPreferences().getInt("PDF_DRAW_INK_COLOR", 0xFF000000);
    }
}
