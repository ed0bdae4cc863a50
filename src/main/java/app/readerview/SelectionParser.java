package app.readerview;

import android.graphics.Rect;

import java.util.ArrayList;

import tracking.Tracker;

/**
 * Reads the rects of a selection answer ("left.top.right.bottom,..."); the first rect is where the
 * selection starts, the last where it ends.
 */
public final class SelectionParser {

    public final Rect getStartRect(String selection) {
        ArrayList<Rect> rects = Tracker.parseRanges(selection);
        return rects.isEmpty() ? null : rects.get(0);
    }

    public final Rect getEndRect(String selection) {
        ArrayList<Rect> rects = Tracker.parseRanges(selection);
        return rects.isEmpty() ? null : rects.get(rects.size() - 1);
    }
}
