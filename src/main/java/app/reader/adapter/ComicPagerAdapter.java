package app.reader.adapter;

import android.content.Context;

import java.util.ArrayList;

import checks.Intrinsics;
import comic.BitmapProcessor;
import contrast.ImageContrastHelper;
import effect.PageEffect;
import helpers.ViewPool;
import imaging.ImageRequests;
import kr.co.belrolor.lib.viewer.comicview.ComicImageView;
import pager.BasePagerAdapter;
import pager.ViewMode;
import prefs.AppHolder;
import prefs.BuildConstants;
import spread.SpreadPages;
import tracking.Tracker;
import app.audio2.ViewerSettings;

/**
 * Pager over the controller's pages. The page count depends on whether the controller shows one
 * page or two-page spreads.
 */
public final class ComicPagerAdapter extends BasePagerAdapter {
    public BitmapProcessor controller;
    public ImageContrastHelper imageContrastHelper;
    public final ImageRequests glide;
    public PageEffect pageEffect;
    public final int cacheLimit;
    public final float maxScale = 3.0f;
    public final float minScale = 1.0f;
    public final float defaultScale = 1.0f;
    public float currentScale = 1.0f;
    public float lastWidth = 0.0f;
    public float lastHeight = 0.0f;
    /**
     * Equals 100 × 1024 × 1024.
     */
    public final int cacheSize = 104857600;

    public ComicPagerAdapter(Context context) {
        // Takes the Glide request manager bound to this context.
        Object as = com.bumptech.glide.Glide.a(context).x0.b(context);
        Intrinsics.checkNotNullExpressionValue(as, "with(...)");
        this.glide = (ImageRequests) as;
        this.cacheLimit = 300;
    }

    /**
     * Applies the stored contrast and brightness to the current page and its two neighbours.
     * Indices outside 0..getCount()-1 are skipped.
     */
    public final void applyEnhancement(int position) {
        ImageContrastHelper byGray;
        ArrayList arrayList = new ArrayList();
        // Scans position-1 through position+1. For example, position 0 of 5 pages collects pages 0
        // and 1, and position 4 collects 3 and 4.
        int i = position - 1;
        int i2 = position + 1;
        if (i <= i2) {
            while (true) {
                if (i >= 0 && i <= getCount() - 1) {
                    PageItem pageItem = (PageItem) this.pageItems.get(i);
                    ComicImageView comicImageView = pageItem != null ? pageItem.image : null;
                    // Pages that were never created, or that have no image, are left out. The list
                    // can therefore hold fewer than three views, or none.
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
        int contrastCheckPage = AppHolder.getInt("KEY_CPUBVIEWER_CONTRAST");
        int brightnessValue = AppHolder.getInt("KEY_CPUBVIEWER_BRIGHTNESS");
        // Tablets and the gray-contrast setting get the gray helper. All other cases get the
        // colour helper.
        if (Tracker.isTablet() || ViewerSettings.isContrastGray()) {
            // The pool is created lazily on first use and then shared through the static field.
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
        // The new helper replaces any earlier one, so only the latest set of views gets later
        // adjustments.
        this.imageContrastHelper = byGray;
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
        BitmapProcessor bitmapProcessor = this.controller;
        if (bitmapProcessor != null) {
            ViewMode viewMode = bitmapProcessor.viewMode;
            ViewMode viewMode2 = ViewMode.TWO_PAGE;
            // In TWO_PAGE mode the count is the longer of the right and left page lists. For
            // example, 6 right and 5 left pages give 6 spreads.
            if (viewMode == viewMode2) {
                SpreadPages spreadPages = bitmapProcessor.pageLists;
                if (((ArrayList) spreadPages.right).size() > ((ArrayList) spreadPages.left).size()) {
                    return ((ArrayList) spreadPages.right).size();
                }
                return ((ArrayList) spreadPages.left).size();
            }
            // In other modes the count is the controller's plain page count.
            return bitmapProcessor.pageCount;
        }
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }

    @Override
    public final void notifyDataSetChanged() {
        int buildFlag = BuildConstants.flag;
        // reset zoom before the pages are rebuilt
        this.currentScale = this.defaultScale;
        super.notifyDataSetChanged();
    }
}
