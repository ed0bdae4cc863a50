/*
 * Turns a serialized selection position string into padded touch rects for the start and end
 * handles. The start handle is built from the first comma part and the end handle from the last.
 * Most padding scales with the preference density. The start rect is kept, and a flag records
 * whether its left edge was clipped, so the following parseEndRect can push the end handle clear
 * of it. parseStartRect must run first for that handoff to apply.
 */
package app.readerview;

import android.graphics.Rect;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.nlibrary.AladinElibApplication;

import config.AppConfig;
import common.AppHolder;
import app.util.AppPreferences;

public final class SelectionRectCalculator {
    /**
     * Extra width from the selection_rect_area_dp dimension. It is subtracted from the start
     * rect's left and added to the end rect's right. It is static, so the most recently
     * constructed instance sets it for all.
     */
    public static float rectAreaDp;
    /**
     * Set when the start rect hit the left edge; read and cleared by the next parseEndRect.
     */
    public boolean startClipped;
    public Rect lastStartRect;
    public final float density;

    public SelectionRectCalculator(ReadONBookRenderActivity context) {
        rectAreaDp = context.getResources().getDimension(R.dimen.selection_rect_area_dp);
        density = AppPreferences.density();
    }

    // The position string is comma separated; each part holds four dot-separated coordinates.
    public final Rect parseStartRect(String positionStr) {
        int configValue = AppConfig.value;
        // Strings containing '|' are rejected. So is a part without exactly four pieces or with a
        // non-numeric piece.
        if (positionStr == null || StringsKt.contains(positionStr, "|", false)) {
            return null;
        }
        List commaParts = StringsKt.split(positionStr, new String[]{","}, false, 0);
        String firstPart = (String) commaParts.get(0);
        List dotParts = StringsKt.split(firstPart, new String[]{"."}, false, 0);
        if (dotParts.size() != 4) {
            return null;
        }
        int[] pos = new int[4];
        try {
            pos[0] = Integer.parseInt((String) dotParts.get(0));
            pos[1] = Integer.parseInt((String) dotParts.get(1));
            pos[2] = Integer.parseInt((String) dotParts.get(0));
            pos[3] = Integer.parseInt((String) dotParts.get(3));
        } catch (Exception ignored) {
            return null;
        }
        // Example with density 2.0 and left 30: 30 - 48 = -18, so left becomes 0, right gains 36
        // instead of 24, and startClipped is set.
        pos[0] -= (int) (24 * density);
        if (pos[0] < 0) {
            Math.abs(pos[0]);
            pos[0] = 0;
            pos[2] = pos[2] + (int) (18 * density);
            startClipped = true;
        } else {
            pos[2] = pos[2] + (int) (12 * density);
        }
        // Top rises by 12*density and bottom drops a fixed 12 pixels. Any part of top that falls
        // below 0 is added to bottom: top 10 at density 2 gives -14, so top becomes 0 and bottom
        // gains another 14.
        pos[1] = pos[1] - (int) (12 * density);
        pos[3] = pos[3] + 12;
        if (pos[1] < 0) {
            int overflow = Math.abs(pos[1]);
            pos[1] = 0;
            pos[3] = pos[3] + overflow;
        }
        if (pos[2] < 0) {
            pos[2] = 0;
        }
        // Stored in lastStartRect before it is returned, so parseEndRect can compare against its
        // right edge.
        return lastStartRect = new Rect(pos[0] - (int) rectAreaDp, pos[1], pos[2], pos[3]);
    }

    public final Rect parseEndRect(String positionStr) {
        int configValue = AppConfig.value;
        if (positionStr == null || StringsKt.contains(positionStr, "|", false)) {
            return null;
        }
        List commaParts = StringsKt.split(positionStr, new String[]{","}, false, 0);
        String lastPart = (String) CollectionsKt.last(commaParts);
        List dotParts = StringsKt.split(lastPart, new String[]{"."}, false, 0);
        if (dotParts.size() != 4) {
            return null;
        }
        int[] pos = new int[4];
        try {
            // Both horizontal edges start from the part's third value.
            pos[0] = Integer.parseInt((String) dotParts.get(2));
            pos[1] = Integer.parseInt((String) dotParts.get(1));
            pos[2] = Integer.parseInt((String) dotParts.get(2));
            pos[3] = Integer.parseInt((String) dotParts.get(3));
        } catch (Exception ignored) {
            return null;
        }
        // Normally left moves 12 pixels left and right grows by 24*density. Any overflow past 0
        // widens the right edge.
        if (!startClipped) {
            pos[0] = pos[0] - 12;
            pos[2] = pos[2] + (int) (24 * density);
            if (pos[0] < 0) {
                int overflow = Math.abs(pos[0]);
                pos[0] = 0;
                pos[2] = pos[2] + overflow;
            }
        } else {
            // After a clipped start the flag is consumed here. Example: a left of 40 after the
            // shift, against a stored start right of 70, moves both edges 30 to the right.
            startClipped = false;
            pos[0] = pos[0] - 12;
            pos[2] = pos[2] + (int) (24 * density);
            // Keep the end handle from overlapping the clipped start handle.
            if (lastStartRect != null && pos[0] < lastStartRect.right) {
                int diff = lastStartRect.right - pos[0];
                pos[0] = pos[0] + diff;
                pos[2] = pos[2] + diff;
            }
        }
        // Vertical padding is the reverse of the start rect: a fixed 12 above and 12*density
        // below.
        pos[1] = pos[1] - 12;
        pos[3] = pos[3] + (int) (12 * density);
        if (pos[1] < 0) {
            int overflow = Math.abs(pos[1]);
            pos[1] = 0;
            pos[3] = pos[3] + overflow;
        }
        AladinElibApplication app = AppHolder.application;
        // Both horizontal edges are capped at the first value of the pair for the current font
        // size key. The area width is added after the cap, so the right edge can exceed it.
        int screenWidth = ((Number) AppPreferences.fontSizeOf(AppPreferences.getFontSizeKey()).getFirst()).intValue();
        if (pos[0] > screenWidth) {
            pos[0] = screenWidth;
        }
        if (pos[2] > screenWidth) {
            pos[2] = screenWidth;
        }
        return new Rect(pos[0], pos[1], pos[2] + (int) rectAreaDp, pos[3]);
    }
}
