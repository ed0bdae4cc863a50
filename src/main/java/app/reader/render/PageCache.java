package app.reader.render;

import java.util.HashMap;

/**
 * Rendered page text by page index, so a page shown again needs no new render.
 */
public final class PageCache {
    public final HashMap<Integer, String> entries = new HashMap<>();
    /** Index of the last page taken from the cache, -1 before any. */
    public int lastIndex = -1;

    /** Forgets every page, for example after the font style changed. */
    public void reset() {
        entries.clear();
        lastIndex = -1;
    }
}
