/*
 * Serves several unrelated roles through the same three public fields, chosen by constructor: a
 * bounded back/forward history of HistoryEntry objects, an HTTP DataSource.Factory whose two ints
 * are timeouts, and a chapter/page position read through a PagePresenter. drawFrame draws a
 * page-curl frame once `items` holds a PageCurlController. Each method casts `items` to the one
 * type it needs, so a method called on an instance built for another role fails at that cast. In
 * history mode, addItem appends and trims, and goBack/goForward move the cursor and execute the
 * entry it lands on; canGoBack/canGoForward apply the same bounds tests.
 */
package app.epub.render;

import config.AppConfig;
import app.epub.curl.CurlPage;
import app.presenter.PagePresenter;
import app.render.curl.PageCurlController;
import app.epub.mesh.PageMesh;
import app.epub.view.FpsCounter;
import config.ReaderConfig;
import app.epub.curl.PageProvider;

import android.graphics.Rect;
import android.opengl.GLES20;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

import java.util.ArrayList;

import kr.co.belrolor.ebook.manager.HistoryEntry;

public final class PageHistory implements DataSource.Factory {
    /**
     * Holds a different object per role: an ArrayList of HistoryEntry (mode 5),
     * HttpDataSource.RequestProperties (mode 8), a 256-slot PageHistory array (other modes) or the
     * PagePresenter.
     */
    public Object items;
    /**
     * Size limit of the history in mode 5, connect timeout in mode 8, chapter index in the
     * PagePresenter role; c() treats -1 as a signal to read the value from `items`.
     */
    public int capacity;
    /**
     * Index of the current history entry in mode 5 (-1 while empty), read timeout in mode 8, page
     * position in the PagePresenter role.
     */
    public int cursor;

    public PageHistory() {
    }

    public PageHistory(int n) {
        switch (n) {
            // Because the cursor starts at -1, the first addItem removes nothing, appends at index
            // 0 and moves the cursor there; the limit ends at 10 entries.
            case 5: {
                this.capacity = 100;
                this.cursor = -1;
                this.items = new ArrayList();
                this.capacity = 10;
                break;
            }
            case 8: {
                // Mode 8 starts `capacity` and `cursor` both at 8000 (media3's default connect and
                // read timeouts). Only this mode puts request properties in `items`, which
                // createDataSource() depends on.
                this.items = new HttpDataSource.RequestProperties();
                this.capacity = 8000;
                this.cursor = 8000;
                break;
            }
            default: {
                this.items = new PageHistory[256];
                this.capacity = 0;
                this.cursor = 0;
            }
        }
    }

    /**
     * Starts at chapter 0, position 1; isAtFirstPage then computes previous = 0 with no earlier
     * chapter, so a fresh instance reports the first page.
     */
    public PageHistory(PagePresenter items) {
        this.capacity = 0;
        this.cursor = 1;
        this.items = items;
    }

    public final int a() {
        return this.capacity;
    }

    public final int b() {
        return this.cursor;
    }

    public final int c() {
        int value = this.capacity;
        // -1 means the value is taken from the wrapped object
        return value == -1 ? ((ParsableByteArray) this.items).readUnsignedIntToInt() : value;
    }

    /**
     * Connect timeout comes from `capacity` and read timeout from `cursor`; a new factory is built
     * on each call with the properties held at that moment.
     */
    @Override
    public final DataSource createDataSource() {
        // Throws ClassCastException unless `items` holds request properties, which is only the
        // case in mode 8.
        return new DefaultHttpDataSource.Factory().setConnectTimeoutMs(this.capacity).setReadTimeoutMs(this.cursor)
                .setDefaultRequestProperties(((HttpDataSource.RequestProperties) this.items).getSnapshot())
                .createDataSource();
    }

    /**
     * An entry whose id already appears anywhere in the list is ignored without moving the cursor;
     * otherwise forward entries are dropped, the new one appended, the oldest trimmed and the
     * cursor set to the last index.
     */
    public final void addItem(HistoryEntry historyEntry) {
        int maxSize = this.capacity;
        int id = historyEntry.getId();
        ArrayList<HistoryEntry> arrayList = (ArrayList<HistoryEntry>) this.items;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (arrayList.get(i).getId() == id) {
                return;
            }
        }
        // drop every entry after the cursor before appending
        for (int i = size - 1; i > this.cursor; i--) {
            arrayList.remove(i);
        }
        // Example: five entries with cursor 2 lose indices 4 and 3, so this append lands at index
        // 3.
        arrayList.add(historyEntry);
        // Example with a limit of 10: eleven entries give a loop start of 11 - 11 = 0, so only
        // index 0 is removed and ten remain.
        if (arrayList.size() > maxSize) {
            // remove the oldest entries down to the size limit
            for (int i = arrayList.size() - (maxSize + 1); i >= 0; i--) {
                arrayList.remove(i);
            }
        }
        // Trimmed or not, the new entry is last, so the cursor points at it.
        this.cursor = arrayList.size() - 1;
    }

    /**
     * Uses the same guard as goForward, so true means goForward will execute an entry.
     */
    public final boolean canGoForward() {
        ArrayList<HistoryEntry> arrayList = (ArrayList<HistoryEntry>) this.items;
        return arrayList.size() > 1 && this.cursor < arrayList.size() - 1;
    }

    /**
     * Uses the same guard as goBack, so true means goBack will execute an entry.
     */
    public final boolean canGoBack() {
        return ((ArrayList) this.items).size() > 1 && this.cursor > 0;
    }

    /**
     * Only chapters 0 and 1 can qualify. Example: chapter 0, position 1 gives previous 0 and no
     * earlier chapter, so true; chapter 1, position 1 gives false; chapter 0, position 3 gives
     * previous 2, so false.
     */
    public final boolean isAtFirstPage() {
        PagePresenter layout = (PagePresenter) this.items;
        int index = this.capacity;
        if (index <= 1) {
            int position = this.cursor;
            int pageCount = layout.getPageCount(index);
            // a position of 0 falls back to the page count
            int previous = (position == 0 ? pageCount : position) - 1;
            if (previous == 0) {
                if (index - 1 >= 0) {
                    return false;
                }
            } else {
                if (previous >= 1) {
                    return false;
                }
                // Reached only when previous is negative; the chapter before then decides, and a
                // count of -1 is treated like a positive one.
                int previousIndex = index - 1;
                if (previousIndex >= 0) {
                    int previousCount = layout.getPageCount(previousIndex);
                    if (previousCount == -1 || previousCount >= 1) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Example: 5 chapters, chapter 4 with 12 pages: position 12 gives 13 > 12, so true; position
     * 11 gives false. A page count of -1 never counts as the end.
     */
    public final boolean isAtLastPage() {
        PagePresenter layout = (PagePresenter) this.items;
        int count = layout.getChapterCount();
        int index = this.capacity;
        int position = this.cursor;
        int last = count - 1;
        if (index >= last) {
            int pageCount = layout.getPageCount(index);
            if (pageCount != -1 && position + 1 > pageCount && index >= last) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires a `PageCurlController` in `items`.
     */
    public final void drawFrame() {
        PageCurlController renderer = (PageCurlController) this.items;
        // A null `items` skips the clear as well as the drawing.
        if (renderer == null) {
            return;
        }
        GLES20.glClear(16640);
        // An unready controller still gets the buffer cleared, but nothing is drawn.
        if (!renderer.ready) {
            return;
        }
        GLES20.glFrontFace(2304);
        // Example: width 1080 with left margin 20 and right 30 gives a viewport 1030 wide starting
        // at x = 20.
        if (renderer.minimized) {
            GLES20.glViewport(0, 0, 1, 1);
        } else {
            Rect rect = renderer.margins;
            int left = rect.left;
            int top = rect.top;
            GLES20.glViewport(left, top, renderer.width - (rect.right + left), renderer.height - (rect.bottom + top));
        }
        int logLevel = AppConfig.logLevel;
        PageProvider pages = renderer.pages;
        // Holding the provider's monitor keeps code synchronized on it from changing the pages
        // between lookup and draw.
        synchronized (pages) {
            CurlPage nextPage = pages.getPage(((PageCurlController) pages.owner).currentIndex + 1);
            CurlPage currentPage = pages.getPage(((PageCurlController) pages.owner).currentIndex);
            CurlPage previousPage = pages.getPage(((PageCurlController) pages.owner).currentIndex - 1);
            String tag = ReaderConfig.tag;
            // The next page is drawn first, only when it or the current page is not fully opaque,
            // so the current and previous pages land over it.
            if (nextPage != null && currentPage != null && (currentPage.mesh.getAlpha() != 1.0F || nextPage.mesh.getAlpha() != 1.0F)) {
                PageMesh mesh = nextPage.mesh;
                mesh.drawShadow = false;
                mesh.visible = false;
                mesh.draw(((PageCurlController) pages.owner).viewMode);
            }
            if (currentPage != null) {
                // A next page of type 5 lends its texture to the current page; the previous page
                // takes the current page's texture the same way below.
                if (nextPage != null && nextPage.type == 5) {
                    currentPage.mesh.copyTexture(nextPage.mesh.texture);
                }
                // The current page casts its shadow only when no previous page exists or that page
                // is fully opaque.
                boolean drawShadow = previousPage == null || previousPage.mesh.getAlpha() == 1.0F;
                PageMesh mesh = currentPage.mesh;
                mesh.drawShadow = drawShadow;
                mesh.visible = true;
                mesh.draw(((PageCurlController) pages.owner).viewMode);
            }
            if (previousPage != null) {
                if (currentPage != null && currentPage.type == 5) {
                    previousPage.mesh.copyTexture(currentPage.mesh.texture);
                }
                PageMesh mesh = previousPage.mesh;
                mesh.drawShadow = true;
                mesh.visible = true;
                mesh.draw(((PageCurlController) pages.owner).viewMode);
            }
        }
        GLES20.glDisable(3089);
        FpsCounter fpsCounter = renderer.fpsCounter;
        long currentTimeMillis = System.currentTimeMillis();
        // Only the timestamp advances, at most once per second; nothing here counts frames.
        if (currentTimeMillis - fpsCounter.lastTime >= 1000L) {
            fpsCounter.lastTime = currentTimeMillis;
        }
    }

    /** Steps the cursor back one entry and runs it; nothing happens at the first entry. */
    public final void goBack() {
        ArrayList<HistoryEntry> arrayList = (ArrayList<HistoryEntry>) this.items;
        if (arrayList.size() > 1 && this.cursor > 0) {
            // The cursor is decremented before the lookup, so the entry executed is the one now
            // current.
            arrayList.get(--this.cursor).execute();
        }
    }

    public final void goForward() {
        ArrayList<HistoryEntry> arrayList = (ArrayList<HistoryEntry>) this.items;
        if (arrayList.size() > 1 && this.cursor < arrayList.size() - 1) {
            // Pre-increment makes the executed entry the new current one, which a later goBack
            // steps back from.
            arrayList.get(++this.cursor).execute();
        }
    }
}
