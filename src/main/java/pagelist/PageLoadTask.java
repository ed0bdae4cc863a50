package pagelist;

import pagebinding.PageListBinder;

/**
 * A load of pages for a page list: where they go and whether they replace what is there.
 */
public final class PageLoadTask {
    public final PageListBinder binder;
    public final int position;
    public final boolean replace;

    public PageLoadTask(PageListBinder binder, int position, boolean replace) {
        this.binder = binder;
        this.position = position;
        this.replace = replace;
    }
}
