package app.intro;

import android.content.Intent;
import android.os.Handler;

import kr.co.belrolor.elibrary.KephActivity;
import kr.co.belrolor.elibrary.MainActivity;

/**
 * Ends the intro once both of its tasks are done: the loader (which runs this as its callback)
 * and the intro's display time (DismissTask kind 12). The last one to finish opens MainActivity
 * on the handler's thread and closes the intro.
 */
public final class TaskQueue implements Runnable {
    public final KephActivity activity;
    public final Handler handler;
    private int pending = 2;

    public TaskQueue(KephActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /** The loader is done. */
    @Override
    public void run() {
        taskDone();
    }

    /** May be called from any thread. */
    public synchronized void taskDone() {
        pending--;
        if (pending == 0) {
            handler.post(this::openMain);
        }
    }

    private void openMain() {
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
