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

    /** Marks a search hit (characters start..end of the page); the stand-in draws no marks. */
    public void drawSearchIndex(int pageno, int start, int end) {
    }
}
