/*
 * Turns list scroll events into reader and store actions. For a ReaderEngine it records the first
 * visible chapter and count, cancels the current touch when chapters are not ready, and keeps the
 * scroller's page number in step with the list. When that list stops at its end twice in a row, it
 * shows the chapter menu. For a StoreFragment it loads the next page of books at the bottom, and
 * otherwise it refreshes the adapter when scrolling stops.
 */
package app.epub.pagemap;

import adapters.AdapterHolder;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import config.AppConfig;

import app.fontsetting.ReaderController;

import kr.co.belrolor.elibrary.ui.StoreFragment;

import app.readerview.PageRenderer;

/**
 * A single listener for several owners; mode fixes the owner's type: 0 ReaderEngine, 1
 * StoreFragment, any other an AdapterHolder. Mode 1 reacts only to state changes.
 */
public final class ScrollListenerAdapter implements AbsListView.OnScrollListener {
    public final int mode;
    public final Object owner;

    public ScrollListenerAdapter(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    private final void ignoreScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        switch (this.mode) {
            case 0: {
                ReaderEngine engine = (ReaderEngine) this.owner;
                // i is the first visible position and i2 the number of visible children, as
                // AbsListView reports them.
                engine.currentIndex = i;
                engine.visibleCount = i2;
                // With nothing visible, only lastScrollIndex is recorded.
                if (i2 > 0) {
                    int i4 = i + 1;
                    if (i2 > 1) {
                        ChapterInfo page = engine.pageMap.getPage(i4);
                        if (page != null) {
                            int i5 = page.pageCount;
                        }
                        int marker = AppConfig.marker;
                    }
                    // Cancel the running touch while the next chapter has no pages yet.
                    if (i2 > 1) {
                        ChapterInfo page2 = engine.pageMap.getPage(i4);
                        if (page2 == null || page2.pageCount <= 0) {
                            int marker = AppConfig.marker;
                            // Action 3 is MotionEvent.ACTION_CANCEL, which ends the gesture the
                            // list is handling.
                            engine.bookView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 3, 0.0f, 0.0f, 0));
                        }
                    }
                    // Chapter views are found by the tag "chapter_" plus their index. A missing or
                    // not VISIBLE (0) current view, or a next view that exists but is hidden, also
                    // cancels the touch.
                    View findViewWithTag = engine.bookView.findViewWithTag("chapter_" + i);
                    View findViewWithTag2 = engine.bookView.findViewWithTag("chapter_" + i4);
                    if (findViewWithTag == null || findViewWithTag.getVisibility() != 0) {
                        int marker = AppConfig.marker;
                        engine.bookView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 3, 0.0f, 0.0f, 0));
                    } else if (i2 > 1 && findViewWithTag2 != null && findViewWithTag2.getVisibility() != 0) {
                        int marker = AppConfig.marker;
                        engine.bookView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 3, 0.0f, 0.0f, 0));
                    }
                    int height = engine.contentView.getHeight();
                    // When the second child's top is above mid-view, the next chapter counts as
                    // current, at its page 1.
                    if (i2 > 1 && absListView.getChildAt(1).getTop() < height / 2) {
                        int marker = AppConfig.marker;
                        engine.scroller.scrollToPage(i4, 1, false);
                        return;
                    }
                    int i6 = -absListView.getChildAt(0).getTop();
                    int i7 = height / 2;
                    int i8 = (i6 + i7) / height;
                    int marker = AppConfig.marker;
                    // Otherwise the page is the scrolled distance rounded to the nearest view
                    // height, plus 1. Example: top -1300 and height 1000 give (1300 + 500)/1000 +
                    // 1 = 2.
                    engine.scroller.scrollToPage(i, (-absListView.getChildAt(0).getTop() + i7) / height + 1, false);
                    return;
                }
                engine.lastScrollIndex = i;
                return;
            }
            case 1:
                return;
            case 2:
                return;
            default: {
                int marker = AppConfig.marker;
                return;
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        int i2 = this.mode;
        Object obj = this.owner;
        switch (i2) {
            case 0: {
                ReaderEngine engine = (ReaderEngine) obj;
                // canScrollList(2) is false once the list cannot move further down, and state 0 is
                // SCROLL_STATE_IDLE.
                if (!engine.bookView.canScrollList(2) && i == 0) {
                    engine.pageMap.getPageCount();
                    int marker = AppConfig.marker;
                    // The first idle stop at the bottom arms pendingEndCheck. A later one, if the
                    // current chapter is the last and has a positive size, shows the chapter menu
                    // and disarms the flag; any other bottom stop leaves it armed.
                    if (engine.pendingEndCheck && engine.currentIndex == engine.pageMap.getPageCount() - 1 && engine.pageMap.getPageSize(engine.currentIndex) > 0) {
                        engine.pendingEndCheck = false;
                        PageRenderer pageRenderer = engine.pageRenderer;
                        if (pageRenderer != null) {
                            ((ReaderController) pageRenderer.controller.readerController).showChapterMenu(true);
                            return;
                        }
                        return;
                    }
                    engine.pendingEndCheck = true;
                    return;
                }
                return;
            }
            case 1: {
                StoreFragment storeFragment = (StoreFragment) obj;
                // More books load only when idle, with the last item visible and getSortIndex
                // greater than the loaded list size. The page index is raised before
                // loadBooks(false) runs.
                if (i == 0 && absListView.getLastVisiblePosition() + 1 == absListView.getCount() && storeFragment.getSortIndex() > storeFragment.getBookList().size()) {
                    storeFragment.setPageIndex(storeFragment.getPageIndex() + 1);
                    storeFragment.loadBooks(false);
                    return;
                }
                return;
            }
            // Mode 2 (androidx ListPopupWindow's scroll listener) was library code R8 merged in.
            case 2:
                return;
            default: {
                int marker = AppConfig.marker;
                // The adapter is refreshed in full only when scrolling goes idle.
                if (i == 0) {
                    ((AdapterHolder) obj).getAdapter().notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
