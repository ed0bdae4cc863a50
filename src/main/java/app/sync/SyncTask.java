package app.sync;

/**
 * A job whose worker runs under lock, so runs started from different threads never overlap
 * (com.bumptech.glide.l_2 kind 2).
 */
public final class SyncTask {
    public final Object lock = new Object();
    public final Worker worker;

    public SyncTask(Worker worker) {
        this.worker = worker;
    }
}
