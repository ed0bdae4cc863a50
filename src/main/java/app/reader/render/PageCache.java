package app.reader.render;

import java.util.HashMap;

/**
 * Rendered page text by page index, so a page shown again needs no new render.
 */
public final class PageCache {
    public final HashMap<Integer, String> entries = new HashMap<>();
    /** Index of the last page taken from the cache, -1 before any. */
    public int lastIndex = -1;

    /**
     * Shows the cached markup of chapter in view, whose script reported pageCount pages. False
     * when the chapter is not cached.
     */
    public boolean load(ChapterView view, int chapter, int pageCount, boolean remember) {
        String markup = entries.get(chapter);
        if (markup == null) {
            return false;
        }
        if (remember) {
            lastIndex = chapter;
        }
        view.webView.pageCount = pageCount;
        view.webView.setCurrentChapterIndex(chapter);
        view.webView.loadContent(markup);
        return true;
    }

    /** Forgets every page, for example after the font style changed. */
    public void reset() {
        entries.clear();
        lastIndex = -1;
    }
}
