package app.epub.curl;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.render.curl.PageCurlController;

import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageBitmapBuffer;

/**
 * The pages the curl view holds, by page index (owner is its PageCurlController). Callers lock on
 * the provider while they read a set of pages; between beginUpdate and endUpdate the set is
 * dropped and getPage finds none. keptPages (see refresh) are the pages around the one shown;
 * a page evicted gives its bitmap back to the owner's pool (pageBitmap) and its mesh (with its
 * texture) is used again for the next page held.
 */
public final class PageProvider {
    public final Object owner;
    public final LinkedHashMap<Integer, CurlPage> pages = new LinkedHashMap<>();
    private final ArrayList<CurlPage> free = new ArrayList<>();
    public int[] keptPages = new int[0];
    public boolean updating;
    /** Counts the sets dropped, so a page drawn for an earlier set is not taken into this one. */
    public int generation;

    public PageProvider(Object owner) {
        this.owner = owner;
    }

    public synchronized CurlPage getPage(int index) {
        return updating ? null : pages.get(index);
    }

    public synchronized CurlPage obtain(int index) {
        CurlPage page = pages.get(index);
        if (page == null) {
            page = free.isEmpty() ? new CurlPage() : free.remove(free.size() - 1);
            page.pageIndex = index;
            page.state = 0;
            page.type = 0;
            pages.put(index, page);
        }
        return page;
    }

    /** keptPages: the page shown and the ones before and after it. */
    public synchronized void refresh() {
        int current = ((PageCurlController) owner).currentIndex;
        keptPages = new int[] {current - 1, current, current + 1};
    }

    /** The page's bitmap goes back to the pool and the page leaves the set. */
    public synchronized void evict(CurlPage page) {
        release(page.mesh.setBitmap(null));
        page.state = 0;
        pages.remove(page.pageIndex);
        free.add(page);
    }

    /** Page index of set generation was drawn into bitmap (null: it could not be drawn now). */
    public synchronized void put(int index, int generation, Bitmap bitmap) {
        CurlPage page = generation == this.generation ? pages.get(index) : null;
        if (page == null || bitmap == null) {
            release(bitmap);
            if (page != null) {
                page.state = 3;
            }
            return;
        }
        Bitmap old = page.mesh.setBitmap(bitmap);
        if (old != bitmap) {
            release(old);
        }
        page.state = 2;
    }

    private void release(Bitmap bitmap) {
        PageBitmapBuffer pool = ((PageCurlController) owner).pageBitmap;
        if (bitmap != null && pool != null) {
            pool.release(bitmap);
        }
    }

    public synchronized void beginUpdate() {
        updating = true;
        generation++;
        for (CurlPage page : new ArrayList<>(pages.values())) {
            evict(page);
        }
    }

    public synchronized void endUpdate() {
        updating = false;
    }
}
