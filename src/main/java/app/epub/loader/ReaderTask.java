package app.epub.loader;

import search.SearchView;

/** Step posted by a book search. Kind 1: the last chapter was searched, tell the load listener. */
public final class ReaderTask implements Runnable {
    public final SearchView activity;
    public final int kind;

    public ReaderTask(SearchView activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && activity.loadListener != null && !activity.cancelled) {
            activity.loadListener.run();
        }
    }
}
