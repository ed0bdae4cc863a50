/*
 * Keeps a paged comic fragment in step with its ViewPager. A page selection resets zoom unless
 * keep-zoom is set, tells the viewer state whether the reader moved forward or backward, stores
 * the viewer state's current page on the fragment, pushes an undo entry and refreshes the menu
 * dialog and annotations. The page stored there is what onPageScrollStateChanged compares with the
 * page count, so the end-of-book report depends on earlier selections.
 */
package app.viewer.callbacks;

import app.comiccontrol.BitmapProcessor;
import app.reader.adapter.ComicPagerAdapter;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment;

/**
 * onPageScrollStateChanged receives a state value, and only 0 matters there. onPageSelected
 * receives a page index. onPageScrolled ignores its arguments. lastPage holds the index from the
 * previous call to onPageSelected.
 */
public final class PageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    /**
     * Starts at 0, so a first selection of page 0 counts as neither forward nor backward.
     */
    public int lastPage;
    public final CremaCPUBMainFragment fragment;

    public PageChangeListener(CremaCPUBMainFragment cremaCPUBMainFragment) {
        this.fragment = cremaCPUBMainFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        CremaCPUBMainFragment cremaCPUBMainFragment = this.fragment;
        // This is the page the fragment stored, not a ViewPager argument. With pageCount 10, only
        // page 9 qualifies.
        int currentPage = cremaCPUBMainFragment.getLastPage();
        BitmapProcessor bitmapProcessor = cremaCPUBMainFragment.getViewerState();
        Intrinsics.checkNotNull(bitmapProcessor);
        // On the last page the first idle state only arms the flag, the second one acts
        if (currentPage == bitmapProcessor.pageCount - 1 && i == 0) {
            // The flag lives on the fragment, so it persists between calls. It is cleared after
            // firing, so a third idle state on the last page arms it again.
            if (cremaCPUBMainFragment.getEndReached()) {
                cremaCPUBMainFragment.setEndReached(false);
                cremaCPUBMainFragment.requireViewerActivity().onLastPageReached();
                return;
            }
            cremaCPUBMainFragment.setEndReached(true);
        }
    }

    @Override
    public final void onPageSelected(int i) {
        // On the first call configured is false, which skips the zoom reset and the direction
        // notices. It is set just below, so only later selections count as moves.
        if (this.fragment.getSettingsState().configured) {
            if (!this.fragment.getSettingsState().isKeepZoom()) {
                ComicPagerAdapter comicPagerAdapter = this.fragment.pagerAdapter;
                if (comicPagerAdapter == null) {
                    // throwUninitializedPropertyAccessException always throws, so the adapter must
                    // be assigned before the second page selection.
                    Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
                    throw null;
                }
                comicPagerAdapter.currentScale = 1.0f;
            }
            // Example: lastPage 3 and i 2 call onPageBackward, lastPage 3 and i 5 call
            // onPageForward, and equal indices call neither.
            if (this.lastPage > i) {
                BitmapProcessor bitmapProcessor = this.fragment.getViewerState();
                if (bitmapProcessor != null) {
                    bitmapProcessor.onPageBackward();
                }
            } else if (this.lastPage < i) {
                BitmapProcessor bitmapProcessor2 = this.fragment.getViewerState();
                if (bitmapProcessor2 != null) {
                    bitmapProcessor2.onPageForward();
                }
            }
        }
        this.fragment.getSettingsState().configured = true;
        this.lastPage = i;
        BitmapProcessor bitmapProcessor3 = this.fragment.getViewerState();
        Intrinsics.checkNotNull(bitmapProcessor3);
        CremaCPUBMainFragment cremaCPUBMainFragment = this.fragment;
        // The stored page and the undo entry take the viewer state's currentPage rather than i.
        int page = bitmapProcessor3.currentPage;
        cremaCPUBMainFragment.setLastPage(page);
        // One ChapterJumpTask is pushed for every selection, including a repeat of the same page.
        cremaCPUBMainFragment.getUndoManager().addItem(new ChapterJumpTask(cremaCPUBMainFragment, page));
        MenuDialogFragment menuDialogFragment = this.fragment.getMenuDialog();
        if (menuDialogFragment != null) {
            menuDialogFragment.refreshPage();
        }
        this.fragment.refreshAnnotations();
    }

    @Override
    public final void onPageScrolled(int position, float f, int i) {
    }
}
