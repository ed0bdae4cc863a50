package render;

import java.util.ArrayDeque;

import app.reader.ChapterLoader;
import app.reader.render.PageWebView;

/**
 * Keeps page web views that are off screen so a later page can reuse one instead of building a
 * new view; loader is the chapter loader filling them.
 */
public final class PageViewManager {
    public final ChapterLoader loader;
    public final ArrayDeque<PageWebView> idleViews = new ArrayDeque<>();

    public PageViewManager(ChapterLoader loader) {
        this.loader = loader;
    }

    /** Takes a page view back for reuse. */
    public void recycle(PageWebView view) {
        idleViews.add(view);
    }
}
