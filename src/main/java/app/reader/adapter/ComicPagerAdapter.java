/*
 * Drives a ViewPager of comic page images whose count and page loading come from a
 * BitmapProcessor, which must be set in controller before the pager first asks for a count. Each
 * instantiated page is kept in pageItems by position until it is destroyed, so applyEnhancement
 * can reach the live neighbours of a position and restyle them. Any data change resets the zoom
 * scale. Because getItemPosition answers POSITION_NONE, the same change makes the pager rebuild
 * every page.
 */
package app.reader.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.comiccontrol.BitmapProcessor;
import app.viewer.callbacks.ViewTouchListener;
import callbacks.DownloadProgressListener;
import databinding.ComicItemBinding;
import kr.co.belrolor.ebook.cpviewer.CpubPagesKt;
import contrast.ImageContrastHelper;
import androidx.viewpager.widget.ViewPager;
import helpers.ViewPool;
import com.bumptech.glide.RequestManager;
import kr.co.belrolor.lib.viewer.comicview.ComicImageView;
import pager.BasePagerAdapter;
import pager.ViewMode;
import app.util.AppPreferences;
import app.util.BuildConstants;
import spread.SpreadPages;
import tracking.Tracker;
import app.audio2.ViewerSettings;

public final class ComicPagerAdapter extends BasePagerAdapter {
    /**
     * Supplies the view mode, the spread lists and the page count. getCount throws
     * UninitializedPropertyAccessException while this is null.
     */
    public BitmapProcessor controller;
    /**
     * Replaced on each applyEnhancement call with a helper built for the current three-page
     * window. Settings apply to the images of that window only.
     */
    public ImageContrastHelper imageContrastHelper;
    public final RequestManager glide;
    public ViewPager.PageTransformer pageEffect;
    public final int cacheLimit;
    /**
     * Zoom bounds for the page images. currentScale starts at defaultScale and returns to it on
     * each notifyDataSetChanged.
     */
    public final float maxScale = 3.0f;
    public final float minScale = 1.0f;
    public final float defaultScale = 1.0f;
    public float currentScale = 1.0f;
    public float lastWidth = 0.0f;
    public float lastHeight = 0.0f;
    /** Where the last tap on a page landed; zoom changes are centred there. */
    public float lastTouchX = 0.0f;
    public float lastTouchY = 0.0f;
    /** Centre of the last pinch zoom. */
    public float focusX = 0.0f;
    public float focusY = 0.0f;
    public final long zoomDuration = 200L;
    /** Turns pages for taps and flings on the page images. */
    public app.pageturn.PageTurnListener pageListener;
    public final int cacheSize = 104857600;

    public ComicPagerAdapter(Context context) {
        // The request manager from Glide.with follows the lifecycle of the given context.
        Object as = com.bumptech.glide.Glide.with(context);
        Intrinsics.checkNotNullExpressionValue(as, "with(...)");
        this.glide = (RequestManager) as;
        this.cacheLimit = 300;
    }

    /**
     * Applies the stored contrast and brightness to the images at position - 1, position and
     * position + 1. Neighbours outside 0..getCount() - 1 or not yet instantiated are skipped, so
     * for position 0 in a three-page book only indices 0 and 1 are collected.
     */
    public final void applyEnhancement(int position) {
        ImageContrastHelper byGray;
        ArrayList arrayList = new ArrayList();
        int i = position - 1;
        int i2 = position + 1;
        if (i <= i2) {
            while (true) {
                if (i >= 0 && i <= getCount() - 1) {
                    PageItem pageItem = (PageItem) this.pageItems.get(i);
                    ComicImageView comicImageView = pageItem != null ? pageItem.image : null;
                    if (comicImageView != null) {
                        arrayList.add(comicImageView);
                    }
                }
                if (i == i2) {
                    break;
                } else {
                    i++;
                }
            }
        }
        int contrastCheckPage = AppPreferences.getInt("KEY_CPUBVIEWER_CONTRAST");
        int brightnessValue = AppPreferences.getInt("KEY_CPUBVIEWER_BRIGHTNESS");
        // Tablets and the gray contrast setting get a gray helper, and other devices get a color
        // helper. Both branches create the shared ViewPool with 9 on first use.
        if (Tracker.isTablet() || ViewerSettings.isContrastGray()) {
            if (ViewPool.pool == null) {
                ViewPool.pool = new ViewPool(9);
            }
            Intrinsics.checkNotNull(ViewPool.pool);
            byGray = ViewPool.createGrayHelper(arrayList);
        } else {
            if (ViewPool.pool == null) {
                ViewPool.pool = new ViewPool(9);
            }
            Intrinsics.checkNotNull(ViewPool.pool);
            byGray = ViewPool.createColorHelper(arrayList);
        }
        this.imageContrastHelper = byGray;
        // Contrast is set before brightness on the new helper, and both read their values from the
        // saved preferences.
        byGray.setContrast(contrastCheckPage);
        ImageContrastHelper imageContrastHelper = this.imageContrastHelper;
        if (imageContrastHelper != null) {
            imageContrastHelper.setBrightness(brightnessValue);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageContrastHelper");
            throw null;
        }
    }

    @Override
    public final int getCount() {
        // In two-page mode the count is the longer of the right and left spread lists. For
        // example, 5 right and 4 left gives 5. Other modes use the processor's pageCount.
        BitmapProcessor bitmapProcessor = this.controller;
        if (bitmapProcessor != null) {
            ViewMode viewMode = bitmapProcessor.viewMode;
            ViewMode viewMode2 = ViewMode.TWO_PAGE;
            if (viewMode == viewMode2) {
                SpreadPages spreadPages = bitmapProcessor.pageLists;
                if (((ArrayList) spreadPages.right).size() > ((ArrayList) spreadPages.left).size()) {
                    return ((ArrayList) spreadPages.right).size();
                }
                return ((ArrayList) spreadPages.left).size();
            }
            return bitmapProcessor.pageCount;
        }
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }

    /**
     * Makes the page of a position: its image turns pages by tap thirds (and by fling, through its
     * touch view) and is shown once decoded.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ComicItemBinding binding = ComicItemBinding.create(container.getContext());
        PageItem pageItem = new PageItem(this, binding);
        // Touches go to ViewTouchListener, and gestures go to a type 23 listener bound to this
        // image and adapter.
        pageItem.image.setOnTouchListener(new ViewTouchListener(pageItem.image, this));
        pageItem.image.attacher.gestureCallback = new DownloadProgressListener(23, pageItem.image, this);
        pageItem.image.attacher.pager = this;
        // The page is registered before loading starts, so applyEnhancement and destroyItem can
        // find it by position.
        this.pageItems.put(position, pageItem);
        container.addView(pageItem.view);
        // Loading starts only after the page view is in the container.
        CpubPagesKt.showPagerPage(this, pageItem.image, position);
        return pageItem.view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Dropping the entry keeps applyEnhancement from reaching a page the pager has removed.
        this.pageItems.remove(position);
    }

    /** Pages are made again on a change, as the view mode may pair them differently. */
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final void notifyDataSetChanged() {
        int buildFlag = BuildConstants.flag;
        // reset zoom before the pages are rebuilt
        this.currentScale = this.defaultScale;
        // With POSITION_NONE, every current page is destroyed and instantiated again.
        super.notifyDataSetChanged();
    }
}
