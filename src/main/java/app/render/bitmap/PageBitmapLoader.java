package app.render.bitmap;

import android.graphics.Bitmap;
import android.os.Handler;

import app.epub.pagemap.ReaderEngine;
import app.epub.render.PageHistory;
import app.presenter.PagePresenter;

import cursor.PageCursor;

import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageBitmapBuffer;

/**
 * Where the page-turn view takes its page images from: the book (bookView) and the cursor the
 * page indices count from. redrawPending asks the view to draw its pages again.
 */
public final class PageBitmapLoader {
    public boolean redrawPending;
    public boolean twoPage;
    public Handler mainHandler;
    public Handler callbackHandler;
    public PageHistory position;
    public PageCursor cursor;
    public PagePresenter bookView;

    /**
     * Main thread: draws page index (counted from the cursor) of its chapter's view into a bitmap of
     * pool. Null when there is no such page, or its chapter has no laid-out view yet: that
     * chapter is then laid out in the spare view, to be drawn at a later try.
     */
    public Bitmap draw(int index, PageBitmapBuffer pool) {
        int chapter;
        int page;
        synchronized (cursor) {
            int saved = cursor.screenOffset;
            cursor.screenOffset = index;
            chapter = cursor.getChapter();
            page = cursor.getPage();
            cursor.screenOffset = saved;
        }
        Bitmap bitmap = chapter == -1 || page == -1 ? null : pool.obtain();
        if (bitmap == null || bookView.loadInto(chapter, page, bitmap)) {
            return bitmap;
        }
        pool.release(bitmap);
        ((ReaderEngine) bookView.engine).preload(chapter);
        return null;
    }
}
