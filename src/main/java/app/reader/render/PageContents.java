package app.reader.render;

import android.util.SparseArray;

/**
 * The pages a chapter view holds around its current page.
 */
public final class PageContents {
    public int currentIndex;
    private final SparseArray<Object> pages = new SparseArray<>();

    public Object pageAt(int index) {
        return pages.get(index);
    }

    /**
     * True when page index is already held and needs no load. With drop the page is released
     * as well, so the next load fetches it again.
     */
    public boolean ensurePage(int index, boolean drop) {
        boolean held = pages.get(index) != null;
        if (drop) {
            pages.remove(index);
        }
        return held;
    }
}
