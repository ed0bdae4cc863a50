package pageinfo;

import java.util.HashMap;

/** Saved positions of the pages of one chapter (page number to position), for a chapter and page. */
public final class PageInfo {
    public HashMap entries;
    public int chapter;
    public int page;

    public void init(int chapter, int page) {
        this.chapter = chapter;
        this.page = page;
    }

    /** Starts the chapter with no saved positions. */
    public void load() {
        entries.clear();
    }
}
