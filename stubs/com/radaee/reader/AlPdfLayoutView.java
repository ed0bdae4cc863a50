package com.radaee.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.radaee.pdf.Document;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for the PDF module's reader view (com.radaee.reader.AlPdfLayoutView), which is built on
 * the unavailable Radaee SDK. On top of the pages it keeps the text selection (a long press selects
 * a word, dragging moves its end), the highlights, the search hit, and the pen strokes and tapes,
 * which its tools draw and erase; the listener hears of each change to a page.
 */
public class AlPdfLayoutView extends PDFLayoutView {
    /** How the ink eraser works: whole strokes, or only the part touched. */
    public enum EraserMode {
        STROKE,
        PRECISION
    }

    private static final int TOOL_NONE = 0;
    private static final int TOOL_INK = 1;
    private static final int TOOL_TAPE = 2;
    private static final int TOOL_ERASE = 3;

    private EraserMode inkEraseMode = EraserMode.STROKE;
    private int tool = TOOL_NONE;
    /** Pen colour and width (points) of new strokes. */
    public int inkColor = Color.BLACK;
    public float inkWidth = 3;
    /** Tape width (points), whether tapes are drawn level, and whether tapes are hidden. */
    public float tapeWidth = 16;
    public boolean tapeHorizontal;
    public boolean tapeHidden;
    /** Eraser reach (points) around the finger. */
    public float eraserWidth = 10;

    /** Ink strokes drawn since PDFSetInk(0), kept or dropped by the next PDFSetInk. */
    private final ArrayList<PdfInkManager.Stroke> pendingInk = new ArrayList<>();
    private ArrayList<Float> drawing;
    private int drawingPage = -1;
    private boolean erased;
    private boolean selecting;
    private int[] searchMark;
    private final HashMap<Integer, Document.Page> pageTexts = new HashMap<>();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AlPdfLayoutView(Context context) {
        this(context, null);
    }

    public AlPdfLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Document.Page text(int pageno) {
        Document.Page page = pageTexts.get(pageno);
        if (page == null) {
            page = m_doc.GetPage(pageno);
            page.ObjsStart();
            pageTexts.put(pageno, page);
        }
        return page;
    }

    @Override
    public void PDFOpen(Document doc, PDFLayoutListener listener) {
        pageTexts.clear();
        super.PDFOpen(doc, listener);
    }

    /** Text of each page shown (two in dual-page view); null when there is none. */
    public String[] getCurPageText() {
        if (m_doc == null || m_cur_page < 0) {
            return null;
        }
        Document.Page page = text(m_cur_page);
        return new String[]{page.ObjsGetString(0, page.ObjsGetCharCount())};
    }

    /** Sets the ink eraser's mode. */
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

    /** The selected text's first character and the one after its last. */
    public static class SelectionRange {
        public final TextPosition begin = new TextPosition();
        public final TextPosition end = new TextPosition();
    }

    private final SelectionRange selectionRange = new SelectionRange();

    public SelectionRange getSelectionRange() {
        return selectionRange;
    }

    /** The selected text; empty without a selection. */
    public String getSelectedText() {
        if (!selectionRange.end.isValid()) {
            return "";
        }
        return text(Integer.parseInt(selectionRange.begin.page)).ObjsGetString(selectionRange.begin.index, selectionRange.end.index);
    }

    private void clearSelection() {
        selectionRange.begin.page = null;
        selectionRange.begin.index = -1;
        selectionRange.end.page = null;
        selectionRange.end.index = -1;
    }

    /** Ink and tape of the pages. */
    public final PdfInkManager inkManager = new PdfInkManager();

    /** The highlights, and the one tapped. */
    public PdfHighlightManager highlightManager = new PdfHighlightManager();

    private void modified(int pageno) {
        invalidate();
        if (m_listener != null) {
            m_listener.OnPDFPageModified(pageno);
        }
    }

    /** Highlights the current text selection in color. */
    public void createHighLightCur(int color) {
        if (!selectionRange.end.isValid()) {
            return;
        }
        PdfHighlightManager.HighlightInfo info = new PdfHighlightManager.HighlightInfo();
        info.chapterNum = Integer.parseInt(selectionRange.begin.page);
        info.startIndex = selectionRange.begin.index;
        info.endIndex = selectionRange.end.index;
        info.highlightString = getSelectedText();
        info.color = color;
        highlightManager.highlights.add(info);
        clearSelection();
        modified(info.chapterNum);
    }

    /** Gives the tapped highlight a new color. */
    public void changeColorHighlight(int color) {
        PdfHighlightManager.HighlightInfo info = highlightManager.currentHighlight;
        if (info != null) {
            info.color = color;
            modified(info.chapterNum);
        }
    }

    /** Removes the tapped annotation from the page. */
    public void PDFRemoveAnnot() {
        deleteHighlight();
    }

    /** Closes the view's own popup of the tapped highlight: the selection marks go. */
    public void clearCurPopup() {
        clearSelection();
        invalidate();
    }

    /** Removes the tapped highlight. */
    public void deleteHighlight() {
        PdfHighlightManager.HighlightInfo info = highlightManager.currentHighlight;
        if (info != null) {
            highlightManager.currentHighlight = null;
            highlightManager.highlights.remove(info);
            modified(info.chapterNum);
        }
    }

    /** Marks a search hit, or the sentence read aloud (characters start..end of the page). */
    public void drawSearchIndex(int pageno, int start, int end) {
        searchMark = new int[]{pageno, start, end};
        invalidate();
    }

    /** Ink drawing: 0 starts it, 1 keeps the strokes drawn, anything else drops them. */
    public void PDFSetInk(int code) {
        if (code == 0) {
            tool = TOOL_INK;
            return;
        }
        if (tool == TOOL_INK) {
            tool = TOOL_NONE;
        }
        ArrayList<PdfInkManager.Stroke> strokes = new ArrayList<>(pendingInk);
        pendingInk.clear();
        if (code == 1) {
            inkManager.strokes.addAll(strokes);
            for (PdfInkManager.Stroke stroke : strokes) {
                modified(stroke.page);
            }
        }
        invalidate();
    }

    /** Tape drawing: 0 starts it, anything else ends it; each tape is kept as it is drawn. */
    public void PDFSetTape(int code) {
        tool = code == 0 ? TOOL_TAPE : tool == TOOL_TAPE ? TOOL_NONE : tool;
    }

    /** Erasing: 0 starts it, anything else ends it. */
    public void PDFSetErase(int code) {
        tool = code == 0 ? TOOL_ERASE : tool == TOOL_ERASE ? TOOL_NONE : tool;
    }

    /** Clears the mark of the sentence read aloud. */
    public void eraseTTS() {
        searchMark = null;
        invalidate();
    }

    @Override
    protected void onTap(float x, float y) {
        if (selectionRange.end.isValid()) {
            clearCurPopup();
            return;
        }
        int pageno = pageAt(y);
        if (pageno >= 0) {
            float[] point = toPage(pageno, x, y);
            PdfHighlightManager.HighlightInfo info = highlightManager.find(pageno, text(pageno).ObjsGetCharIndex(point[0], point[1]));
            if (info != null) {
                highlightManager.currentHighlight = info;
                if (m_listener != null) {
                    m_listener.OnPDFAnnotTapped(x, y);
                }
                return;
            }
        }
        super.onTap(x, y);
    }

    /** A long press selects the word under the finger. */
    @Override
    protected void onHold(float x, float y) {
        int pageno = pageAt(y);
        if (pageno < 0) {
            return;
        }
        float[] point = toPage(pageno, x, y);
        Document.Page page = text(pageno);
        int index = page.ObjsGetCharIndex(point[0], point[1]);
        if (index < 0) {
            return;
        }
        String all = page.ObjsGetString(0, page.ObjsGetCharCount());
        int start = index;
        while (start > 0 && !Character.isWhitespace(all.charAt(start - 1))) {
            start--;
        }
        int end = index;
        while (end < all.length() && !Character.isWhitespace(all.charAt(end))) {
            end++;
        }
        selectionRange.begin.page = String.valueOf(pageno);
        selectionRange.begin.index = start;
        selectionRange.end.page = String.valueOf(pageno);
        selectionRange.end.index = Math.max(end, start + 1);
        selecting = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (m_doc == null) {
            return false;
        }
        if (tool != TOOL_NONE) {
            draw(event);
            return true;
        }
        if (selecting) {
            int pageno = Integer.parseInt(selectionRange.begin.page);
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float[] point = toPage(pageno, event.getX(), event.getY());
                int index = text(pageno).ObjsGetCharIndex(point[0], point[1]);
                if (index >= selectionRange.begin.index) {
                    selectionRange.end.index = index + 1;
                    invalidate();
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                selecting = false;
                if (m_listener != null) {
                    m_listener.OnPDFSelectEnd(event.getX(), event.getY());
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The pen, tape and eraser tools at work. */
    private void draw(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            drawingPage = pageAt(event.getY());
            drawing = new ArrayList<>();
            erased = false;
        }
        if (drawingPage < 0 || drawing == null) {
            return;
        }
        float[] point = toPage(drawingPage, event.getX(), event.getY());
        if (tool == TOOL_ERASE) {
            erased |= erase(drawingPage, point[0], point[1]);
        } else if (tool == TOOL_TAPE && !drawing.isEmpty()) {
            drawing.set(2, point[0]);
            drawing.set(3, tapeHorizontal ? drawing.get(1) : point[1]);
        } else {
            drawing.add(point[0]);
            drawing.add(point[1]);
            if (tool == TOOL_TAPE) {
                drawing.add(point[0]);
                drawing.add(point[1]);
            }
        }
        if (action == MotionEvent.ACTION_UP) {
            float[] points = new float[drawing.size()];
            for (int i = 0; i < points.length; i++) {
                points[i] = drawing.get(i);
            }
            drawing = null;
            String id = UUID.randomUUID().toString();
            if (tool == TOOL_INK && points.length >= 4) {
                pendingInk.add(new PdfInkManager.Stroke(id, drawingPage, false, inkColor, inkWidth, points));
            } else if (tool == TOOL_TAPE && (points[0] != points[2] || points[1] != points[3])) {
                inkManager.strokes.add(new PdfInkManager.Stroke(id, drawingPage, true, Color.rgb(0xE8, 0xD9, 0xA8), tapeWidth, points));
                modified(drawingPage);
            } else if (erased) {
                modified(drawingPage);
            }
        }
        invalidate();
    }

    /** Erases what lies within reach of the point: whole strokes and tapes, or in precision mode only the ink touched. */
    private boolean erase(int pageno, float x, float y) {
        boolean changed = false;
        for (PdfInkManager.Stroke stroke : new ArrayList<>(inkManager.strokes)) {
            if (stroke.page != pageno || !touches(stroke, x, y)) {
                continue;
            }
            int at = inkManager.strokes.indexOf(stroke);
            inkManager.strokes.remove(at);
            changed = true;
            if (inkEraseMode == EraserMode.PRECISION && !stroke.tape) {
                // the stroke falls apart into the runs of points out of reach
                ArrayList<Float> run = new ArrayList<>();
                for (int i = 0; i <= stroke.points.length; i += 2) {
                    boolean near = i < stroke.points.length && Math.hypot(stroke.points[i] - x, stroke.points[i + 1] - y) <= eraserWidth;
                    if (i < stroke.points.length && !near) {
                        run.add(stroke.points[i]);
                        run.add(stroke.points[i + 1]);
                    } else {
                        if (run.size() >= 4) {
                            float[] points = new float[run.size()];
                            for (int j = 0; j < points.length; j++) {
                                points[j] = run.get(j);
                            }
                            inkManager.strokes.add(at++, new PdfInkManager.Stroke(UUID.randomUUID().toString(), pageno, false, stroke.color, stroke.width, points));
                        }
                        run.clear();
                    }
                }
            }
        }
        return changed;
    }

    private boolean touches(PdfInkManager.Stroke stroke, float x, float y) {
        float reach = eraserWidth + (stroke.tape ? stroke.width / 2 : 0);
        for (int i = 0; i + 3 < stroke.points.length || i == 0; i += 2) {
            float x1 = stroke.points[i];
            float y1 = stroke.points[i + 1];
            float x2 = i + 3 < stroke.points.length ? stroke.points[i + 2] : x1;
            float y2 = i + 3 < stroke.points.length ? stroke.points[i + 3] : y1;
            float dx = x2 - x1;
            float dy = y2 - y1;
            float t = dx == 0 && dy == 0 ? 0 : Math.max(0, Math.min(1, ((x - x1) * dx + (y - y1) * dy) / (dx * dx + dy * dy)));
            if (Math.hypot(x - (x1 + t * dx), y - (y1 + t * dy)) <= reach) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawPageMarks(Canvas canvas, int pageno) {
        for (PdfHighlightManager.HighlightInfo info : highlightManager.highlights) {
            if (info.chapterNum == pageno) {
                markText(canvas, pageno, info.startIndex, info.endIndex, (info.color & 0xFFFFFF) | 0x80000000);
            }
        }
        if (searchMark != null && searchMark[0] == pageno) {
            markText(canvas, pageno, searchMark[1], searchMark[2], 0x80FF9800);
        }
        if (selectionRange.end.isValid() && selectionRange.begin.page.equals(String.valueOf(pageno))) {
            markText(canvas, pageno, selectionRange.begin.index, selectionRange.end.index, 0x602196F3);
        }
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
        ArrayList<PdfInkManager.Stroke> strokes = new ArrayList<>(inkManager.strokes);
        strokes.addAll(pendingInk);
        for (PdfInkManager.Stroke stroke : strokes) {
            if (stroke.page == pageno && !(stroke.tape && tapeHidden)) {
                markPaint.setColor(stroke.color);
                markPaint.setStrokeWidth(stroke.width);
                markPaint.setStrokeCap(stroke.tape ? Paint.Cap.BUTT : Paint.Cap.ROUND);
                Path path = new Path();
                path.moveTo(stroke.points[0], stroke.points[1]);
                for (int i = 2; i + 1 < stroke.points.length; i += 2) {
                    path.lineTo(stroke.points[i], stroke.points[i + 1]);
                }
                canvas.drawPath(path, markPaint);
            }
        }
        markPaint.setStyle(Paint.Style.FILL);
    }

    private void markText(Canvas canvas, int pageno, int start, int end, int color) {
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setColor(color);
        float[] box = new float[4];
        Document.Page page = text(pageno);
        for (int i = start; i < end; i++) {
            if (page.ObjsGetCharRect(i, box)) {
                canvas.drawRect(box[0], box[1], box[2], box[3], markPaint);
            }
        }
    }
}
