/*
 * Gathers the views of a comic viewer screen in one object: a frame root holding the list, pager
 * and single-page comic views, a progress bar, a background frame and two bookmark controls. The
 * constructor only keeps the references it receives, and getRoot returns the frame root, which is
 * the view to attach to a parent.
 */
package app.viewer.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.lib.viewer.comicview.ComicListView;
import kr.co.belrolor.lib.viewer.comicview.ComicSinglePageView;
import kr.co.belrolor.lib.viewer.comicview.ComicViewPager;

/** View binding of the CPUB viewer screen (layout viewer_fragment_cpub). */
public final class LoadingLayoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatImageView bookmarkHiddenButton;
    public final AppCompatImageButton bookmarkButton;
    public final FrameLayout background;
    public final ProgressBar layoutLoading;
    public final ComicListView listView;
    public final ComicViewPager pagerView;
    public final ComicSinglePageView singleView;

    /**
     * The arguments go into the fields in the same order, unchecked; swapping two views of the
     * same type, such as root and background, still compiles but wires the wrong view to each
     * field.
     */
    public LoadingLayoutBinding(FrameLayout root, AppCompatImageView bookmarkHiddenButton, AppCompatImageButton bookmarkButton,
            FrameLayout background, ProgressBar layoutLoading, ComicListView listView, ComicViewPager pagerView,
            ComicSinglePageView singleView) {
        this.root = root;
        this.bookmarkHiddenButton = bookmarkHiddenButton;
        this.bookmarkButton = bookmarkButton;
        this.background = background;
        this.layoutLoading = layoutLoading;
        this.listView = listView;
        this.pagerView = pagerView;
        this.singleView = singleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
