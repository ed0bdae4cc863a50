package contrast;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the comic viewer's contrast and brightness levels to a set of page images as one colour
 * filter. Gray helpers also drop the colour, for gray (e-ink) screens.
 */
public final class ImageContrastHelper {
    private final List<ImageView> views;
    private final boolean gray;
    private int contrast;
    private int brightness;

    public ImageContrastHelper(ArrayList views, boolean gray) {
        this.views = new ArrayList<>(views);
        this.gray = gray;
    }

    /** Level 0 keeps the page as it is; each step adds 5% contrast. */
    public void setContrast(int level) {
        this.contrast = level;
        apply();
    }

    /** Level 0 keeps the page as it is; each step lightens by 5 of 255. */
    public void setBrightness(int level) {
        this.brightness = level;
        apply();
    }

    /** The colour matrix of a contrast and brightness level; gray also drops the colour. */
    public static ColorMatrix colorMatrix(int contrast, int brightness, boolean gray) {
        float scale = 1.0f + contrast * 0.05f;
        // Scaling around mid-gray keeps mid tones in place while the ends spread.
        float offset = 128.0f * (1.0f - scale) + brightness * 5.0f;
        ColorMatrix matrix = new ColorMatrix();
        if (gray) {
            matrix.setSaturation(0.0f);
        }
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0}));
        return matrix;
    }

    private void apply() {
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix(contrast, brightness, gray));
        for (ImageView view : views) {
            view.setColorFilter(filter);
        }
    }
}
