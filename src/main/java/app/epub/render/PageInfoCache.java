package app.epub.render;

import java.util.HashMap;

import config.AppConfig;

import pageinfo.PageInfo;

/**
 * Map from a chapter number, as a string, to its PageInfo.
 */
public final class PageInfoCache {
    public HashMap cache;

    public PageInfoCache() {
    }

    public PageInfo getPageInfo(int chapter, int page) {
        HashMap cache = this.cache;
        try {
            // On a miss, the entry is put in the map only after init and load. If either throws,
            // null is returned and nothing is kept, so a later call tries again.
            PageInfo info = (PageInfo) cache.get(String.valueOf(chapter));
            if (info == null) {
                PageInfo created = new PageInfo();
                created.entries = new HashMap<>();
                created.init(chapter, page);
                created.load();
                cache.put(String.valueOf(chapter), created);
                return created;
            }
            return info;
        } catch (Exception e) {
            e.getMessage();
            int level = AppConfig.logLevel;
            return null;
        }
    }

    /**
     * Every branch creates an empty map; the argument only picks the branch.
     */
    public PageInfoCache(int i) {
        switch (i) {
            case 5:
                this.cache = new HashMap<>();
                return;
            case 6:
                this.cache = new HashMap<>();
                return;
            default:
                this.cache = new HashMap<>();
                new HashMap<>();
                return;
        }
    }
}
