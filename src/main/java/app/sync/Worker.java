package app.sync;

/** The work of a SyncTask. */
public interface Worker {
    void process();
}
