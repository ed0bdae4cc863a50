package app.viewer.highlight;

import androidx.core.content.ContextCompat;

import app.util.AppPreferences;
import common.AppHolder;
import kr.co.belrolor.ebook.cpviewer.R;

/** Colour of new PDF highlights. */
public final class HighlightColor {
    private HighlightColor() {
    }

    /** The stored highlight colour ("KEY_PDF_HIGHLIGHT_COLOR"); yellow until one is chosen. */
    public static int current() {
        return AppPreferences.getPreferences().getInt("KEY_PDF_HIGHLIGHT_COLOR",
                ContextCompat.getColor(AppHolder.application, R.color.annotation_color_1_y));
    }
}
