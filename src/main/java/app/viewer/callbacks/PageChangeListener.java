package app.viewer.callbacks;

import app.comiccontrol.BitmapProcessor;
import app.reader.adapter.ComicPagerAdapter;
import app.runtime.KotlinIntrinsics;
import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment;

/**
 * b receives a state value, and only 0 matters there. c receives a page index. a ignores its
 * arguments. lastPage holds the index from the previous call to c.
 */
public final class PageChangeListener implements androidx.viewpager.widget.g_2 {
    public int lastPage;
    public final CremaCPUBMainFragment fragment;

    public PageChangeListener(CremaCPUBMainFragment cremaCPUBMainFragment) {
        this.fragment = cremaCPUBMainFragment;
    }

    @Override
    public final void b(int i) {
        CremaCPUBMainFragment cremaCPUBMainFragment = this.fragment;
        int currentPage = cremaCPUBMainFragment.currentPage;
        BitmapProcessor bitmapProcessor = cremaCPUBMainFragment.controller;
        KotlinIntrinsics.checkNotNull(bitmapProcessor);
        // On the last page the first idle state only arms the flag, the second one acts
        if (currentPage == bitmapProcessor.pageCount - 1 && i == 0) {
            if (cremaCPUBMainFragment.endReached) {
                cremaCPUBMainFragment.endReached = false;
                cremaCPUBMainFragment.requireHost().onLastPageReached();
                return;
            }
            cremaCPUBMainFragment.endReached = true;
        }
    }

    @Override
    public final void c(int i) {
        // The first call only marks the pager initialized and records the index, so the controller
        // gets no forward or backward step for the starting page. After that, zoom resets to 1.0
        // unless locked, and reselecting the same index steps neither way.
        if (this.fragment.getPagerState().initialized) {
            if (!this.fragment.getPagerState().isZoomLocked()) {
                ComicPagerAdapter comicPagerAdapter = this.fragment.mPagerAdapter;
                if (comicPagerAdapter == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
                    throw null;
                }
                comicPagerAdapter.scale = 1.0f;
            }
            if (this.lastPage > i) {
                BitmapProcessor bitmapProcessor = this.fragment.controller;
                if (bitmapProcessor != null) {
                    bitmapProcessor.onPageBackward();
                }
            } else if (this.lastPage < i) {
                BitmapProcessor bitmapProcessor2 = this.fragment.controller;
                if (bitmapProcessor2 != null) {
                    bitmapProcessor2.onPageForward();
                }
            }
        }
        this.fragment.getPagerState().initialized = true;
        this.lastPage = i;
        BitmapProcessor bitmapProcessor3 = this.fragment.controller;
        KotlinIntrinsics.checkNotNull(bitmapProcessor3);
        CremaCPUBMainFragment cremaCPUBMainFragment = this.fragment;
        // The fragment's page comes from the controller, not from i, and the chapter jump is
        // queued with that value.
        int page = cremaCPUBMainFragment.currentPage = bitmapProcessor3.currentPage;
        cremaCPUBMainFragment.taskQueue.post(new ChapterJumpTask(cremaCPUBMainFragment, page));
        MenuDialogFragment menuDialogFragment = this.fragment.menuDialog;
        if (menuDialogFragment != null) {
            menuDialogFragment.refreshPage();
        }
        this.fragment.updatePageIndicator();
    }

    @Override
    public final void a(float f, int i) {
    }
}
