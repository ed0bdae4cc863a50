package app.epub.curl;

import android.util.SparseArray;

/**
 * The pages the curl view can draw, by page index. Callers lock on the provider while they read
 * a set of pages; between beginUpdate and endUpdate the set is rebuilt.
 */
public final class PageProvider {
    public final Object owner;
    private final SparseArray<CurlPage> pages = new SparseArray<>();
    public boolean updating;

    public PageProvider(Object owner) {
        this.owner = owner;
    }

    public synchronized CurlPage getPage(int index) {
        return updating ? null : pages.get(index);
    }

    public synchronized CurlPage obtain(int index) {
        CurlPage page = pages.get(index);
        if (page == null) {
            page = new CurlPage();
            pages.put(index, page);
        }
        return page;
    }

    public synchronized void beginUpdate() {
        updating = true;
        pages.clear();
    }

    public synchronized void endUpdate() {
        updating = false;
    }
}
