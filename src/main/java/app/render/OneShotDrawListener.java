/*
 * Pairs with RemoveDrawListenerOnLayout: the draw callback schedules the action and registers a
 * layout listener that removes this listener afterwards.
 */
package app.render;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;


// Runs the action once on the first draw, then detaches itself on the next layout pass.
public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
    public final Runnable action;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicReference<View> viewRef;

    public OneShotDrawListener(View view, Runnable drawCallback) {
        this.viewRef = new AtomicReference<>(view);
        this.action = drawCallback;
    }

    @Override
    public void onDraw() {
        // getAndSet(null) lets only the first draw through; later draws before removal see null
        // and return.
        View andSet = this.viewRef.getAndSet(null);
        if (andSet == null) {
            return;
        }
        andSet.getViewTreeObserver().addOnGlobalLayoutListener(new RemoveDrawListenerOnLayout(this, andSet));
        // Posting at the front makes the action run ahead of messages already queued on the main
        // thread.
        this.handler.postAtFrontOfQueue(this.action);
    }
}
