package kr.co.belrolor.epubreader.viewer.epubengine.pagecount;

import android.graphics.Bitmap;

/** Bitmaps pages are drawn into before they go to the page-turn view; current has the view's size. */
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
}
