package helpers;

import java.util.ArrayList;

import contrast.ImageContrastHelper;

/**
 * Shared helper object of a viewer, made once per kind and then reused: kind 9 is the comic
 * viewer's (kept in pool), kind 15 the audio player's.
 */
public final class ViewPool {
    /** The comic viewer's instance, made on first use. */
    public static ViewPool pool;

    public final int kind;

    public ViewPool(int kind) {
        this.kind = kind;
    }

    /** Contrast helper that also shows the pages in gray. */
    public static ImageContrastHelper createGrayHelper(ArrayList views) {
        return new ImageContrastHelper(views, true);
    }

    /** Contrast helper that keeps the pages' colours. */
    public static ImageContrastHelper createColorHelper(ArrayList views) {
        return new ImageContrastHelper(views, false);
    }
}
