package app.viewer.callbacks;

import android.graphics.Point;

import com.radaee.reader.DrawType;

import java.io.Serializable;
import java.util.ArrayList;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import pdf.PenToolbar;
import util.ColorMath;

/**
 * Holds two sets of captured values:
 *
 * <ul>
 *   <li>first constructor: the track selection parameters, a key, an int[] of supports and an
 *       optional viewport; {@link #a(int, s0.P_2, int[])} picks the smallest format that still
 *       fills the viewport and builds one entry per format of the group.</li>
 *   <li>second constructor: a key for the recent-value list, a {@link DrawType}, the current value
 *       and the host fragment; {@link #recordPageVisit(int)} records the value and applies it.</li>
 * </ul>
 */
public final class PageLayoutChooser implements J0.m_2 {
    /**
     * Field meaning depends on which constructor ran. a() needs the first set and recordPageVisit
     * the second; mixing them fails on the casts.
     */
    public final Object source;       // J0.i_2 parameters or DrawType
    public final String key;          // entry key or recent-value list key
    public final Serializable sizes;  // int[] or L4.o0_2
    public final Object pageSize;     // Point or CremaPDFMainFragment

    public PageLayoutChooser(J0.i_2 source, String key, int[] supports, Point point) {
        this.source = source;
        this.key = key;
        this.sizes = supports;
        this.pageSize = point;
    }

    public PageLayoutChooser(String key, DrawType drawType, L4.o0_2 currentValue, CremaPDFMainFragment cremaPDFMainFragment) {
        this.key = key;
        this.source = drawType;
        this.sizes = currentValue;
        this.pageSize = cremaPDFMainFragment;
    }

    @Override
    public L4.w0_2 a(int groupIndex, s0.P_2 group, int[] formatSupport) {
        J0.i_2 params = (J0.i_2) source;
        int[] supports = (int[]) sizes;
        Point viewport = (Point) pageSize;
        int bitmapKey = supports[groupIndex];
        // A given viewport overrides params.i and params.j.
        int pageW = viewport != null ? viewport.x : params.i;
        int pageH = viewport != null ? viewport.y : params.j;
        boolean prevW = params.l;
        int bestSmallBitmap = Integer.MAX_VALUE;
        // Integer.MAX_VALUE in either side means no limit. No best area is then found, and every
        // entry gets flagged below.
        if (pageW != Integer.MAX_VALUE && pageH != Integer.MAX_VALUE) {
            for (int j = 0; j < group.a; j++) {
                s0.o_2 chunkHandle = group.d[j];
                int chunkWidthAsBytes = chunkHandle.u;
                int chunkHeightAsRows = chunkHandle.v;
                // Formats with a zero, negative or unknown side are left out of the search.
                if (chunkWidthAsBytes > 0 && chunkHeightAsRows > 0) {
                    int jCap = pageH;
                    int iCap = pageW;

                    // turn the viewport when its orientation differs from the format's
                    if (prevW && (chunkWidthAsBytes > chunkHeightAsRows) != (pageW > pageH)) {
                        iCap = pageH;
                        jCap = pageW;
                    }

                    // Cross-multiplying decides which side stays at its cap. For 1920x1080 against
                    // 1280x720, 1920*720 = 1382400 >= 1080*1280 = 1382400, so the width stays at
                    // 1280.
                    Point scaled = (chunkWidthAsBytes * jCap >= chunkHeightAsRows * iCap)
                            ? new Point(iCap, v0.C_2.e(chunkHeightAsRows * iCap, chunkWidthAsBytes))
                            : new Point(v0.C_2.e(chunkWidthAsBytes * jCap, chunkHeightAsRows), jCap);

                    int areaGreaterBecauseBumpedEnoughSneakedPastTest = chunkHandle.u * chunkHeightAsRows;
                    // Allows 2% slack on each side: a scaled width of 1280 accepts 1254 (1280*0.98
                    // = 1254.4, truncated). Of the formats that pass, the smallest area wins.
                    boolean fitsAndSmaller =
                            chunkHandle.u >= (int) (scaled.x * 0.98F)
                                    && chunkHeightAsRows >= (int) (scaled.y * 0.98F)
                                    && areaGreaterBecauseBumpedEnoughSneakedPastTest < bestSmallBitmap;
                    if (fitsAndSmaller) {
                        bestSmallBitmap = areaGreaterBecauseBumpedEnoughSneakedPastTest;
                    }
                }
            }
        }

        L4.I_2 gen = L4.L_2.o();
        for (int j = 0; j < group.a; j++) {
            s0.o_2 chunkHandle = group.d[j];
            int chunkWidthAsBytes = chunkHandle.u;
            int chunkHeightAsRows;
            int areaGreaterBecauseBumpedEnoughSneakedPastTest;
            // A -1 width or height marks the area as unknown.
            if (chunkWidthAsBytes != -1 && (chunkHeightAsRows = chunkHandle.v) != -1) {
                areaGreaterBecauseBumpedEnoughSneakedPastTest = chunkWidthAsBytes * chunkHeightAsRows;
            } else {
                areaGreaterBecauseBumpedEnoughSneakedPastTest = -1;
            }
            // An entry is flagged when no best was found, or when its known area is not above the
            // best. Smaller formats are flagged too, even ones that failed the fit.
            boolean isFistIter = bestSmallBitmap == Integer.MAX_VALUE
                    || (areaGreaterBecauseBumpedEnoughSneakedPastTest != -1
                    && areaGreaterBecauseBumpedEnoughSneakedPastTest <= bestSmallBitmap);
            // formatSupport is indexed per format, so it needs at least group.a entries.
            gen.c(new J0.o_2(groupIndex, group, j, params, formatSupport[j], key, bitmapKey, isFistIter));
        }
        return gen.g();
    }

    public void recordPageVisit(int pageNum) {
        DrawType drawType = (DrawType) source;
        L4.o0_2 currentValue = (L4.o0_2) sizes;
        CremaPDFMainFragment cremaPDFMainFragment = (CremaPDFMainFragment) pageSize;
        String key_ = key;

        // With no stored list, nothing is recorded, but the setting is still applied below.
        ArrayList sizes = ColorMath.loadList(key_);
        if (sizes != null) {
            ArrayList lst = A6.m_2.s0(sizes);
            // A new value goes to the front and an existing one stays in place: [3, 1] plus 5
            // gives [5, 3, 1]; plus 3 leaves it unchanged.
            if (!lst.contains(pageNum)) {
                lst.add(0, Integer.valueOf(pageNum));
                ColorMath.saveList(key_, lst);
            }
        }
        // Only DRAW with a value that differs from the current one re-clicks the current toolbar
        // button before applying.
        if (drawType == DrawType.DRAW && currentValue.u0 != pageNum) {
            cremaPDFMainFragment.prepareDrawChange();
            PenToolbar toolbar = cremaPDFMainFragment.penToolbar;
            if (toolbar != null) {
                toolbar.currentButton.callOnClick();
            }
        }
        // Applied on every call, even when the value is unchanged.
        cremaPDFMainFragment.applyDrawSetting(drawType, pageNum, true);
    }
}
