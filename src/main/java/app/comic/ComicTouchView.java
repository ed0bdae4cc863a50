package app.comic;

import android.view.GestureDetector;

import app.gesture.GestureCallback;
import app.viewer.callbacks.ReaderGestureListener;
import kr.co.belrolor.lib.viewer.comicview.ComicImageView;

/**
 * Zoom and gestures of one comic page image. Flings go to gestureCallback through the gesture
 * listener; a second tap within 300 ms (doubleTap, see ViewTouchListener kind 2) toggles zoom.
 */
public final class ComicTouchView {
    public final ComicImageView imageView;
    public final GestureDetector gestureDetector;
    public GestureCallback gestureCallback;
    public long lastTapTime;
    public boolean doubleTap;
    public float scale = 1.0f;
    /** Offset of the zoomed image; a fling moves it (FlingRunnable). */
    public final android.graphics.Matrix matrix = new android.graphics.Matrix();

    public ComicTouchView(ComicImageView imageView) {
        this.imageView = imageView;
        this.gestureDetector = new GestureDetector(imageView.getContext(), new ReaderGestureListener(1, this));
    }

    /** Zooms the image around (focusX, focusY), kept within the view's scale limits. */
    public final void setScale(float scale, float focusX, float focusY) {
        this.scale = Math.max(imageView.minimumScale, Math.min(imageView.maximumScale, scale));
        imageView.setPivotX(focusX);
        imageView.setPivotY(focusY);
        imageView.animate().scaleX(this.scale).scaleY(this.scale).setDuration(imageView.zoomDuration).start();
    }

    /** Moves the image to the offset held in matrix. */
    public final void applyMatrix() {
        float[] values = new float[9];
        matrix.getValues(values);
        imageView.setTranslationX(values[android.graphics.Matrix.MTRANS_X]);
        imageView.setTranslationY(values[android.graphics.Matrix.MTRANS_Y]);
    }

    /** On a double tap, zooms in to the largest scale, or back out when already zoomed. */
    public final void handleTap() {
        if (doubleTap) {
            float target = scale > imageView.minimumScale ? imageView.minimumScale : imageView.maximumScale;
            setScale(target, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        }
    }
}
