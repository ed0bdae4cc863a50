package app.pdf;

/** Cached state of the PDF tape setting "keep horizontal": -1 not read yet, 1 horizontal, 0 not. */
public final class TapeSettings {
    public static int horizontalState = -1;

    private TapeSettings() {
    }
}
