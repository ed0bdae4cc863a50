package kr.co.belrolor.lib.viewer.comicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.comic.ComicTouchView;

/** Image of one comic page that can be zoomed through its attacher. */
public class ComicImageView extends AppCompatImageView {
    public float minimumScale = 1.0f;
    public float maximumScale = 3.0f;
    public long zoomDuration = 200L;
    public final ComicTouchView attacher;

    public ComicImageView(Context context) {
        this(context, null);
    }

    public ComicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new ComicTouchView(this);
    }

    public final void setMinimumScale(float scale) {
        minimumScale = scale;
    }

    public final void setMaximumScale(float scale) {
        maximumScale = scale;
    }

    public final void setZoomDuration(long duration) {
        zoomDuration = duration;
    }

    /**
     * The attacher sees every touch first (flings, double taps), also those the page's touch
     * listener takes; the second tap of a double tap only zooms.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (attacher.onTouch(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
