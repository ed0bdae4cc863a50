package app.readerview;

import android.util.SparseArray;

/** Keeps the text of loaded chapters for reading aloud while syncing is enabled. */
public final class TextSyncController {
    public boolean enabled;
    public final SparseArray<String> texts = new SparseArray<>();

    public boolean isEnabled() {
        return enabled;
    }

    public void sync(int chapterIndex, String text) {
        texts.put(chapterIndex, text);
    }
}
