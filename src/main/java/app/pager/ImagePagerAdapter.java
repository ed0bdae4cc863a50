/*
 * Pages the image viewer from an array of ImagePage. Each page builds its own view, which is added
 * to the container and also serves as the pager's key object.
 */
package app.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.epub.render.ImagePage;
import app.imageviewer.ImageViewerDialog;

/** The pages of the image viewer. currentIndex is the page the viewer opens on. */
public final class ImagePagerAdapter extends PagerAdapter {
    public final ImageViewerDialog dialog;
    /**
     * Starts empty, so the pager shows nothing until an array is assigned.
     */
    public ImagePage[] pages = new ImagePage[0];
    public int currentIndex;

    public ImagePagerAdapter(ImageViewerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return this.pages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.pages[position].createView(container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the view from instantiateItem, so removing it is enough.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
