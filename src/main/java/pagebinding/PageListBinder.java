package pagebinding;

import java.util.ArrayList;
import java.util.Arrays;

import app.viewer.callbacks.PageInfo;

/**
 * The pages a page list shows, bound to its view.
 */
public final class PageListBinder {
    public final Object view;
    public final ArrayList<PageInfo> pages = new ArrayList<>();

    public PageListBinder(Object view) {
        this.view = view;
    }

    /** Puts loaded pages in place of the ones from position on. */
    public void replacePages(int position, PageInfo[] loaded) {
        while (pages.size() > position) {
            pages.remove(pages.size() - 1);
        }
        pages.addAll(Arrays.asList(loaded));
    }

    /** Inserts loaded pages at position. */
    public void addPages(int position, PageInfo[] loaded) {
        pages.addAll(Math.min(position, pages.size()), Arrays.asList(loaded));
    }
}
