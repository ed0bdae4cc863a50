/*
 * Wraps a PageCurlController to find neighbouring page indices and move pages. After each move it
 * copies the controller's current index into its FlipHost.
 */
package pageflip;

import app.render.curl.PageCurlController;

/** Turns the pages of a curl controller. Page indices are -1 where there is no page. */
public final class FlipHandler {
    public final PageCurlController curl;
    public final FlipHost host = new FlipHost(this);

    public FlipHandler(PageCurlController curl) {
        this.curl = curl;
    }

    public PageCurlController getCurlRenderer() {
        return curl;
    }

    public int nextPageIndex() {
        return curl.pageIndexAt(curl.currentIndex + 1);
    }

    public int previousPageIndex() {
        return curl.pageIndexAt(curl.currentIndex - 1);
    }

    public boolean canFlip(boolean forward) {
        // A neighbour index of -1 means no page lies that way, so no flip is possible.
        return (forward ? nextPageIndex() : previousPageIndex()) != -1;
    }

    public boolean movePage(int delta) {
        boolean moved = curl.movePage(delta);
        // The index is copied even when movePage reports no move, so FlipHost.currentPage always
        // matches the controller.
        host.currentPage = curl.currentIndex;
        return moved;
    }
}
