package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import app.epub.pagemap.ChapterInfo;

/**
 * Counts the pages of one chapter at a time. state holds the chapter being counted (-1: none)
 * and its page count; when the count is in, listener hears of it with result and the chapter
 * goes back to -1 (com.bumptech.glide.l_2 kind 9).
 */
public final class PageCountManager {
    public interface Listener {
        void onPageCounted(int chapter, int pageCount, Object extra, Object result);
    }

    public final ChapterInfo state = new ChapterInfo();
    public final Listener listener;
    public Object result;

    public PageCountManager(Listener listener) {
        this.listener = listener;
        this.state.chapterIndex = -1;
    }
}
