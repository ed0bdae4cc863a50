package kr.co.belrolor.lib.viewer.comicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical scroll list of comic pages. When scaling is enabled a double tap zooms the list to
 * twice its size around the tap, and the next one zooms back.
 */
public class ComicListView extends RecyclerView {
    public boolean scaleEnabled;
    /** Set when the configuration changed, so the page layout is redone. */
    public boolean configChanged;

    public ComicListView(Context context) {
        this(context, null);
    }

    public ComicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public final void setEnableScale1(boolean enable) {
        scaleEnabled = enable;
    }

    /** Position of the first page at least partly shown. */
    public final int getFirstItem() {
        return ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
    }

    public final void handleDoubleTap(MotionEvent event) {
        if (!scaleEnabled) {
            return;
        }
        float scale = getScaleX() > 1.0f ? 1.0f : 2.0f;
        setPivotX(event.getX());
        setPivotY(event.getY());
        setScaleX(scale);
        setScaleY(scale);
    }
}
