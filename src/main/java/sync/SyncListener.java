package sync;

/**
 * Progress of a sync or download: status messages, resets, progress and position.
 */
public interface SyncListener {
    void onStatus(int code, String message);

    void onReset();

    void onProgress(int progress, float count);

    void onPosition(int position);
}
