/*
 * On the next global layout, unregisters a OneShotDrawListener from the view and then itself, so
 * each runs once.
 */
package app.render;

import android.view.View;
import android.view.ViewTreeObserver;

public final class RemoveDrawListenerOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OneShotDrawListener drawListener;
    public final View view;

    public RemoveDrawListenerOnLayout(OneShotDrawListener oneShotDrawListener, View view) {
        this.drawListener = oneShotDrawListener;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        OneShotDrawListener oneShotDrawListener = this.drawListener;
        // getClass() throws NullPointerException if the draw listener is null, before any removal
        // happens.
        oneShotDrawListener.getClass();
        this.view.getViewTreeObserver().removeOnDrawListener(oneShotDrawListener);
        // Removing itself as well keeps later layouts from repeating the removal.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
