package app.ui.sheet;

import android.view.View;

import java.lang.ref.WeakReference;

/** State of a sheet sliding in from an edge, and its view while it has one. 5 is hidden. */
public final class SheetState {
    public static final int STATE_HIDDEN = 5;

    public int state;
    public WeakReference<View> viewRef;

    /** Takes the new state; the view hides when the sheet is hidden and shows otherwise. */
    public void setStateInternal(int state) {
        this.state = state;
        View view = viewRef != null ? viewRef.get() : null;
        if (view != null) {
            view.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        }
    }
}
