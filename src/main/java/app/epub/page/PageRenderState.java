package app.epub.page;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Ref;

/**
 * A page drawn from a bitmap (ViewerTask kind 5): the slot holding the bitmap and its drawing
 * state, and the drawer that puts the bitmap on the page.
 */
public final class PageRenderState {
    /** The page's bitmap and whether it is drawn: 0 not drawn, 1 drawing, 2 drawn. */
    public static final class Slot {
        public Ref.ObjectRef bitmapHolder;
        public int state;
    }

    /** Draws a bitmap at (x, y) of the page; false when it could not. */
    public interface Drawer {
        boolean draw(int x, int y, Bitmap bitmap);
    }

    public final Slot history = new Slot();
    public final Drawer drawer;

    public PageRenderState(Drawer drawer) {
        this.drawer = drawer;
    }
}
