package com.radaee.reader;

/**
 * Stand-in for the PDF module's highlight manager (built on the unavailable Radaee SDK): the
 * highlight the user last tapped, if any.
 */
public class PdfHighlightManager {
    public HighlightInfo currentHighlight;

    /** A highlight: its text and memo, its page (chapterNum, 0-based) and character range. */
    public static class HighlightInfo {
        public String highlightString;
        public String memo;
        public int chapterNum;
        public int startIndex;
        public int endIndex;
    }
}
