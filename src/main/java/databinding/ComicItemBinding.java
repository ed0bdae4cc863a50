/*
 * Builds one comic page in code, with no layout file: a frame holding a single ComicImageView.
 */
package databinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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

    public static ComicItemBinding create(Context context) {
        FrameLayout root = new FrameLayout(context);
        ComicImageView image = new ComicImageView(context);
        // The image fills the frame in both directions; the frame itself takes its size from
        // whatever parent it is later added to.
        root.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return new ComicItemBinding(root, image);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
