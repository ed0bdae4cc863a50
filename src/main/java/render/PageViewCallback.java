package render;

/**
 * Callback of a page view that knows the manager the view goes back to.
 */
public final class PageViewCallback {
    public final PageViewManager manager;

    public PageViewCallback(PageViewManager manager) {
        this.manager = manager;
    }
}
