package app.search.state;

import app.epub.render.PageEventListener;

/**
 * The lists a TextSearchTask fills: which one is shown (currentIndex) and the listener of each,
 * which gets the list's entries (extra), the position of the marked entry (index) and pending.
 */
public final class SearchState {
    public final PageEventListener[] pageListeners;
    public int currentIndex;

    public SearchState(PageEventListener[] pageListeners) {
        this.pageListeners = pageListeners;
    }
}
