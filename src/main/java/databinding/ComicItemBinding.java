package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.lib.viewer.comicview.ComicImageView;

/**
 * One comic pager page: a frame holding the page image.
 */
public final class ComicItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final ComicImageView image;

    public ComicItemBinding(FrameLayout root, ComicImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
