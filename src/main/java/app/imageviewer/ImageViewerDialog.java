/*
 * The pager is given its adapter in onStart, after the layout exists, and opens at the adapter's
 * current index. Dismissing runs onCloseListener.
 */
package app.imageviewer;

import android.app.Activity;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import app.epub.render.ImagePage;
import app.imagedata.ImageInfo;
import app.pager.ImagePagerAdapter;
import app.readerview.ChapterList;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.definition.BookDefinition;
import kr.co.belrolor.lib.widget.MultiDialog;

/**
 * Full-screen viewer of an image of the book (layout inpage_image_viewer). onCloseListener runs
 * when it is dismissed.
 */
public final class ImageViewerDialog extends MultiDialog {
    public ImageInfo imageInfo;
    public Handler handler;
    public ImagePagerAdapter pagerAdapter;
    public ImagePage selectedPage;
    public ChapterList pageHelper;
    public BookDefinition bookDefinition;
    public Runnable onCloseListener;

    public ImageViewerDialog(Activity activity, int dialogType, int layoutRes, int titleRes, boolean cancelable) {
        super(activity, dialogType, layoutRes, titleRes, cancelable);
        // The field is read at dismiss time, so onCloseListener may be set or replaced after
        // construction, and may be null.
        setOnDismissListener(dialog -> {
            Runnable listener = this.onCloseListener;
            if (listener != null) {
                listener.run();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        ViewPager pager = findViewById(R.id.image_viewer_pager);
        ImagePagerAdapter adapter = this.pagerAdapter;
        // The adapter is set only once, so a later onStart, as when the dialog is shown again,
        // keeps the page the user moved to.
        if (pager != null && adapter != null && pager.getAdapter() == null) {
            pager.setAdapter(adapter);
            // An index past the last page leaves the pager on its first page; false jumps there
            // without a scroll animation.
            if (adapter.currentIndex < adapter.getCount()) {
                pager.setCurrentItem(adapter.currentIndex, false);
            }
        }
    }
}
