package com.radaee.reader;

import java.util.ArrayList;

/**
 * Stand-in for the PDF module's ink manager (built on the unavailable Radaee SDK): the pen strokes
 * and tapes drawn on the pages.
 */
public class PdfInkManager {
    /** A pen stroke, or a tape from its first to its last point; points are x, y pairs in page points. */
    public static class Stroke {
        public final String id;
        public final int page;
        public final boolean tape;
        public final int color;
        public final float width;
        public final float[] points;

        public Stroke(String id, int page, boolean tape, int color, float width, float[] points) {
            this.id = id;
            this.page = page;
            this.tape = tape;
            this.color = color;
            this.width = width;
            this.points = points;
        }
    }

    public final ArrayList<Stroke> strokes = new ArrayList<>();

    /** Removes the tape with the given id from the pages. */
    public void removeTape(String id) {
        strokes.removeIf(stroke -> stroke.tape && stroke.id.equals(id));
    }
}
