package holders;

import app.epub.render.PageInfoCache;

import registry.Registry;

/** Page-info caches of the page-turn view (one per side of a spread) and its registry. */
public final class CacheGroup {
    public Registry registry;
    public PageInfoCache primary;
    public PageInfoCache secondary;

    /** Both arguments are unused. */
    public CacheGroup(int unusedKind, boolean unusedFlag) {
    }
}
