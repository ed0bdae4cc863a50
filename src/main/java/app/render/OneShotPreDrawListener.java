/*
 * Runs two actions once, on the main thread, before the view's first draw, and unregisters itself
 * there.
 */
package app.render;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;


public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Runnable action;
    public final Runnable additionalAction;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicReference<View> viewRef;

    public OneShotPreDrawListener(View view, Runnable drawCallback, Runnable drawCallback2) {
        this.viewRef = new AtomicReference<>(view);
        this.action = drawCallback;
        this.additionalAction = drawCallback2;
    }

    @Override
    public boolean onPreDraw() {
        View andSet = this.viewRef.getAndSet(null);
        if (andSet == null) {
            return true;
        }
        // Unlike the draw-listener variant, this listener removes itself directly inside its
        // callback.
        andSet.getViewTreeObserver().removeOnPreDrawListener(this);
        this.handler.post(this.action);
        // Queued at the front, additionalAction runs before action even though action was posted
        // first.
        this.handler.postAtFrontOfQueue(this.additionalAction);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
