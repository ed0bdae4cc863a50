package app.viewer.callbacks;

import search.PageOrder;
import search.SearchCallback;

/**
 * Work run on a background thread, chosen by kind. Kind 5: payload is the epub RenderTask of a
 * finished search step; search chapter index next.
 */
public final class BackgroundTask implements Runnable {
    public final int index;
    public final int kind;
    public final Object payload;

    public BackgroundTask(int index, int kind, Object payload) {
        this.index = index;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 5) {
            PageOrder done = (PageOrder) ((app.epub.render.RenderTask) payload).payload;
            SearchCallback callback = (SearchCallback) done.callback;
            callback.searchView.searchChapter(new PageOrder(callback, index));
        }
    }
}
