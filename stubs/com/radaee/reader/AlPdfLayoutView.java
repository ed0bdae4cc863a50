package com.radaee.reader;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the PDF module's reader view (com.radaee.reader.AlPdfLayoutView), which is built on
 * the unavailable Radaee SDK. It has no page text.
 */
public class AlPdfLayoutView extends PDFLayoutView {
    /** How the ink eraser works: whole strokes, or only the part touched. */
    public enum EraserMode {
        STROKE,
        PRECISION
    }

    private EraserMode inkEraseMode = EraserMode.STROKE;

    public AlPdfLayoutView(Context context) {
        this(context, null);
    }

    public AlPdfLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text of each page shown (two in dual-page view); null when there is none. */
    public String[] getCurPageText() {
        return null;
    }

    /** Sets the ink eraser's mode; the stand-in has no ink to erase and only keeps it. */
    public void setPDFInkErase(EraserMode mode) {
        inkEraseMode = mode;
    }

    /** A place in the document's text: its page number (as text) and character. */
    public static class TextPosition {
        public String page;
        public int index = -1;

        public boolean isValid() {
            return page != null && index >= 0;
        }
    }

    /** The selected text's first and last place. */
    public static class SelectionRange {
        public final TextPosition begin = new TextPosition();
        public final TextPosition end = new TextPosition();
    }

    private final SelectionRange selectionRange = new SelectionRange();

    /** The stand-in has no text to select, so both ends stay invalid. */
    public SelectionRange getSelectionRange() {
        return selectionRange;
    }

    /** Ink and tape of the pages. */
    public final PdfInkManager inkManager = new PdfInkManager();

    /** The tapped highlight; the stand-in has no highlights, so it stays null. */
    public PdfHighlightManager highlightManager;

    /** Highlights the current text selection in color; the stand-in has no selection. */
    public void createHighLightCur(int color) {
    }

    /** Gives the tapped highlight a new color; the stand-in draws no highlights. */
    public void changeColorHighlight(int color) {
    }

    /** Removes the tapped annotation from the page; the stand-in has none. */
    public void PDFRemoveAnnot() {
    }

    /** Closes the view's own popup of the tapped highlight. */
    public void clearCurPopup() {
    }

    /** Removes the tapped highlight; the stand-in only forgets it. */
    public void deleteHighlight() {
        if (highlightManager != null) {
            highlightManager.currentHighlight = null;
        }
    }

    /** Marks a search hit (characters start..end of the page); the stand-in draws no marks. */
    public void drawSearchIndex(int pageno, int start, int end) {
    }

    /** Ink drawing: 0 starts it, 1 keeps the stroke drawn, anything else drops it; the stand-in draws no ink. */
    public void PDFSetInk(int code) {
    }

    /** Clears the mark of the sentence read aloud; the stand-in draws none. */
    public void eraseTTS() {
    }
}
