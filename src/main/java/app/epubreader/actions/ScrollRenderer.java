package app.epubreader.actions;

import android.view.View;

/**
 * Page-mode state of a renderer: the page toggle is usable only when paging through more than
 * one page (NavActionLambda kind 0).
 */
public final class ScrollRenderer {
    public View toggleButton;
    /** Paging mode; false in scroll mode. */
    public boolean paging;
    public int pages;

    public int pageCount() {
        return pages;
    }
}
