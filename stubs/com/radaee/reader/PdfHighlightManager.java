package com.radaee.reader;

import java.util.ArrayList;

/**
 * Stand-in for the PDF module's highlight manager (built on the unavailable Radaee SDK): the
 * highlights of the document's pages, and the one the user last tapped.
 */
public class PdfHighlightManager {
    public HighlightInfo currentHighlight;
    public final ArrayList<HighlightInfo> highlights = new ArrayList<>();

    /** A highlight: its text, memo and colour, its page (chapterNum, 0-based) and character range (end exclusive). */
    public static class HighlightInfo {
        public String highlightString;
        public String memo;
        public int chapterNum;
        public int startIndex;
        public int endIndex;
        public int color;
    }

    /** The highlight of the page that holds character index; null when there is none. */
    public HighlightInfo find(int pageno, int index) {
        for (HighlightInfo info : highlights) {
            if (info.chapterNum == pageno && index >= info.startIndex && index < info.endIndex) {
                return info;
            }
        }
        return null;
    }
}
