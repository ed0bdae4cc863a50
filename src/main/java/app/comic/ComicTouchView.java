package app.comic;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.reader.adapter.ComicPagerAdapter;
import app.viewer.callbacks.ViewTouchListener;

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
    /** Tells double taps (ViewTouchListener kind 2). */
    public final View.OnTouchListener tapListener = new ViewTouchListener(2, this);
    public GestureCallback gestureCallback;
    /** The pager the page is shown in: it keeps the zoom of the page shown (for keep-zoom). */
    public ComicPagerAdapter pager;
    public long lastTapTime;
    public boolean doubleTap;
    public float scale = 1.0f;
    /** Offset of the zoomed image; a fling moves it (FlingRunnable). */
    public final android.graphics.Matrix matrix = new android.graphics.Matrix();

    public ComicTouchView(ComicImageView imageView) {
        this.imageView = imageView;
        this.gestureDetector = new GestureDetector(imageView.getContext(), new ReaderGestureListener(1, this));
    }

    /** Passes a touch to the gesture listener and the double-tap check; true when it zoomed. */
    public final boolean onTouch(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        float before = scale;
        tapListener.onTouch(imageView, event);
        return scale != before;
    }

    /** Zooms the image around (focusX, focusY), kept within the view's scale limits. */
    public final void setScale(float scale, float focusX, float focusY) {
        this.scale = Math.max(imageView.minimumScale, Math.min(imageView.maximumScale, scale));
        if (pager != null) {
            pager.currentScale = this.scale;
            pager.focusX = focusX;
            pager.focusY = focusY;
        }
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
