/*
 * Keeps per-chapter page counts in an array of ChapterInfo and derives the book's total from them.
 * setPageSize fills entries as layouts arrive, creating missing ones, and calcTotalPages2 then
 * sums them, doubling each when doubledHeight is set. A count of 501 or more raises hasLargePage.
 * Lookups answer null, -1 or 0 when the array or entry is missing.
 */
package app.epub.pagemap;

import config.AppConfig;

import java.util.ArrayList;

public final class PageMap {
    public int totalPageCount;
    public ChapterInfo[] pages;
    /**
     * When set, each chapter counts twice, both in the total and in getPageSize.
     */
    public boolean doubledHeight;
    public boolean hasLargePage;
    public boolean pending;
    /**
     * Multiplier from a raw page count to a height in getScaledPageHeight.
     */
    public int scale;

    /**
     * Returns true only if every entry exists with a nonzero count. Any null entry or zero count
     * returns false with totalPageCount left at 0. Example: counts 10 and 20 with doubledHeight
     * set give 20 + 40 = 60.
     */
    public boolean calcTotalPages2() {
        if (pages == null) {
            return false;
        }
        totalPageCount = 0;
        int total = 0;
        boolean hadLarge = false;
        for (int i = 0; i < pages.length; i++) {
            ChapterInfo info = pages[i];
            if (info == null) {
                int marker = AppConfig.marker;
                return false;
            }
            int count = info.pageCount;
            if (count >= 501) {
                hadLarge = true;
                hasLargePage = true;
            }
            if (count == 0) {
                int marker = AppConfig.marker;
                return false;
            }
            if (doubledHeight) {
                count *= 2;
            }
            total += count;
        }
        // hasLargePage is cleared only by a full pass that found no count of 501 or more; an early
        // false return can leave it set.
        if (hasLargePage && !hadLarge) {
            hasLargePage = false;
        }
        totalPageCount = total;
        String.format("calcTotalPages() mTotalPageCount: %d", total);
        int marker = AppConfig.marker;
        return true;
    }

    public ChapterInfo getPage(int index) {
        if (pages == null) {
            return null;
        }
        if (index < 0) {
            return null;
        }
        if (index >= pages.length) {
            return null;
        }
        return pages[index];
    }

    /**
     * -1 means no array has been assigned, unlike an empty array, which gives 0.
     */
    public int getPageCount() {
        if (pages == null) {
            return -1;
        }
        return pages.length;
    }

    /**
     * Uses the raw count times scale, without the doubling that getPageSize applies.
     */
    public int getScaledPageHeight(int index) {
        if (pages == null) {
            return 0;
        }
        if (index >= pages.length) {
            return 0;
        }
        ChapterInfo info = pages[index];
        if (info == null) {
            return 0;
        }
        return info.pageCount * scale;
    }

    /**
     * Gives the count as the total uses it, doubled under doubledHeight. It returns -1 for an
     * index out of range or a null entry, while an existing entry with count 0 returns 0.
     */
    public int getPageSize(int index) {
        ChapterInfo info = getPage(index);
        if (info == null) {
            return -1;
        }
        int size = info.pageCount;
        if (doubledHeight) {
            size *= 2;
        }
        return size;
    }

    /**
     * Collects the indices of null entries as Integer objects and resets totalPageCount to 0 until
     * calcTotalPages2 runs again.
     */
    public ArrayList findEmptyPages() {
        if (pages == null) {
            return null;
        }
        ArrayList emptyPages = new ArrayList();
        totalPageCount = 0;
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) {
                emptyPages.add(Integer.valueOf(i));
                new StringBuilder().append(i).append(", ");
            }
        }
        int marker = AppConfig.marker;
        return emptyPages;
    }

    /**
     * A zero size is ignored, so it never overwrites a known count. A null slot gets a new
     * ChapterInfo. The total is not recomputed here, so callers run calcTotalPages2 afterwards.
     */
    public void setPageSize(int index, int size) {
        int marker = AppConfig.marker;
        if (pages == null) {
            return;
        }
        if (size == 0) {
            return;
        }
        if (index >= pages.length) {
            return;
        }
        if (pages[index] == null) {
            ChapterInfo info = new ChapterInfo();
            info.pageCount = 0;
            pages[index] = info;
        }
        // hasLargePage is only ever set here, never cleared.
        if (size >= 501) {
            hasLargePage = true;
        }
        pages[index].pageCount = size;
    }
}
