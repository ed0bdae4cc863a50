package app.fontsetting;

import android.view.ViewTreeObserver;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Starts loading the book once the reader window has focus, when the page views have their size.
 * pendingTask is a setup step run first; loadTask is the load itself, run once.
 */
public final class WindowFocusHelper implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final ReadONBookRenderActivity activity;
    public Runnable pendingTask;
    public Runnable loadTask;

    public WindowFocusHelper(ReadONBookRenderActivity activity) {
        this.activity = activity;
    }

    public final void start() {
        Runnable task = this.pendingTask;
        this.pendingTask = null;
        if (task != null) {
            task.run();
        }
        if (this.activity.hasWindowFocus()) {
            runLoadTask();
        } else {
            this.activity.getWindow().getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(this);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnWindowFocusChangeListener(this);
            runLoadTask();
        }
    }

    private void runLoadTask() {
        Runnable task = this.loadTask;
        this.loadTask = null;
        if (task != null) {
            task.run();
        }
    }
}
