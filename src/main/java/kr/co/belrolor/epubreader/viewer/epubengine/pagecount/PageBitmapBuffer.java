package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import android.graphics.Bitmap;

/**
 * Bitmaps pages are drawn into before they go to the page-turn view; current has the view's size,
 * and bitmaps keeps the ones given back for the next pages drawn.
 */
public final class PageBitmapBuffer {
    public Bitmap[] bitmaps;
    public Bitmap current;

    /** Both arguments are unused. */
    public PageBitmapBuffer(int unusedKind, boolean unusedFlag) {
    }

    /** A size of 0 (before layout) keeps the old bitmap. */
    public void resize(int width, int height) {
        if (width <= 0 || height <= 0 || current != null && current.getWidth() == width && current.getHeight() == height) {
            return;
        }
        current = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** A bitmap of current's size: one given back, else a new one; null while the size is not known. */
    public synchronized Bitmap obtain() {
        Bitmap size = current;
        if (size == null) {
            return null;
        }
        for (int i = 0; i < bitmaps.length; i++) {
            Bitmap kept = bitmaps[i];
            if (kept != null && kept.getWidth() == size.getWidth() && kept.getHeight() == size.getHeight()) {
                bitmaps[i] = null;
                return kept;
            }
        }
        return Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** Keeps bitmap for a page drawn later while there is room; else it is recycled. */
    public synchronized void release(Bitmap bitmap) {
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] == null) {
                bitmaps[i] = bitmap;
                return;
            }
        }
        bitmap.recycle();
    }
}
