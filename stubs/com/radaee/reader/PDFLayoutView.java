package com.radaee.reader;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.radaee.pdf.Document;
import com.radaee.view.PDFLayout;
import com.radaee.view.VPage;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Radaee PDF SDK's document view (com.radaee.reader.PDFLayoutView). The pages lie
 * one below the other, each fitted to the view's width (m_layout); a drag scrolls them, a swipe
 * turns to the next or previous page. Pages are drawn by the document stand-in on a worker thread.
 * Taps and long presses go to the subclass.
 */
public class PDFLayoutView extends View {
    public final PDFLayout m_layout = new PDFLayout();
    protected Document m_doc;
    protected PDFLayoutListener m_listener;
    /** The page at the middle of the view. */
    protected int m_cur_page = -1;
    private final Paint pagePaint = new Paint();
    private final HashMap<Integer, Bitmap> pages = new HashMap<>();
    private final ExecutorService renderer = Executors.newSingleThreadExecutor();
    private int renderedWidth;
    protected final GestureDetector gestures;

    public PDFLayoutView(Context context) {
        this(context, null);
    }

    public PDFLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The engine reads its fonts and character maps from the app's assets.
        PDFBoxResourceLoader.init(context.getApplicationContext());
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                onHold(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                m_layout.vSetY(Math.min(m_layout.vGetY() + (int) dy, m_layout.vGetMaxY()));
                invalidate();
                pageMaybeChanged();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                float velocity = Math.abs(vx) > Math.abs(vy) ? vx : vy;
                int page = m_cur_page + (velocity < 0 ? 1 : -1);
                if (page >= 0 && page < m_layout.vGetPageCount()) {
                    PDFGotoPage(page);
                }
                return true;
            }
        });
    }

    /** Told when the page shown changes, and of taps, selections and annotation changes on the pages. */
    public interface PDFLayoutListener {
        void OnPDFPageChanged(int pageno);

        /** A tap on the page where there is no annotation. */
        void OnPDFBlankTapped();

        /** A tap on an annotation (the view's current highlight), at view coordinates x, y. */
        void OnPDFAnnotTapped(float x, float y);

        /** Text was selected; x, y is where the selection ended. */
        void OnPDFSelectEnd(float x, float y);

        /** The page's highlights, ink or tapes changed. */
        void OnPDFPageModified(int pageno);
    }

    /** Lays the document's pages out in the view; the listener hears of page changes. */
    public void PDFOpen(Document doc, PDFLayoutListener listener) {
        m_doc = doc;
        m_listener = listener;
        m_layout.vOpen(doc, getWidth(), getHeight());
        m_cur_page = -1;
        invalidate();
    }

    /** Shows the page (0-based) at the top of the view. */
    public void PDFGotoPage(int pageno) {
        if (m_doc == null || pageno < 0 || pageno >= m_doc.GetPageCount()) {
            return;
        }
        m_layout.vSetY(m_layout.vGetPage(pageno).GetY());
        invalidate();
        setCurrentPage(pageno);
    }

    /** The page shown; -1 before a document is open. */
    public int PDFGetCurrPage() {
        return m_cur_page;
    }

    private void setCurrentPage(int pageno) {
        if (pageno == m_cur_page) {
            return;
        }
        m_cur_page = pageno;
        if (m_listener != null) {
            m_listener.OnPDFPageChanged(pageno);
        }
    }

    private void pageMaybeChanged() {
        int page = pageAt(getHeight() / 2f);
        if (page >= 0) {
            setCurrentPage(page);
        }
    }

    /** The page lying at the view's y; -1 in a gap or outside the pages. */
    protected int pageAt(float y) {
        for (int i = 0; i < m_layout.vGetPageCount(); i++) {
            VPage page = m_layout.vGetPage(i);
            float top = page.GetY() - m_layout.vGetY();
            if (y >= top && y < top + page.GetHeight()) {
                return i;
            }
        }
        return -1;
    }

    /** Pixels per point of the page in the layout. */
    protected float scaleOf(int pageno) {
        return m_layout.vGetPage(pageno).GetWidth() / m_doc.GetPageWidth(pageno);
    }

    /** The page point (in points from the page's top left) under view point x, y of page pageno. */
    protected float[] toPage(int pageno, float x, float y) {
        float scale = scaleOf(pageno);
        return new float[]{x / scale, (y - m_layout.vGetPage(pageno).GetY() + m_layout.vGetY()) / scale};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (m_doc != null) {
            int page = Math.max(m_cur_page, 0);
            m_layout.vOpen(m_doc, w, h);
            m_layout.vSetY(m_layout.vGetPage(page).GetY());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        renderer.shutdownNow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return m_doc != null && gestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.GRAY);
        if (m_doc == null) {
            return;
        }
        if (renderedWidth != getWidth()) {
            pages.clear();
            renderedWidth = getWidth();
        }
        pagePaint.setColor(Color.WHITE);
        int top = m_layout.vGetY();
        for (int i = 0; i < m_layout.vGetPageCount(); i++) {
            VPage page = m_layout.vGetPage(i);
            int y = page.GetY() - top;
            if (y + page.GetHeight() < 0 || y > getHeight()) {
                pages.remove(i);
                continue;
            }
            Bitmap bitmap = pages.get(i);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, y, null);
            } else {
                canvas.drawRect(0, y, page.GetWidth(), y + page.GetHeight(), pagePaint);
                render(i);
            }
            canvas.save();
            canvas.translate(0, y);
            float scale = scaleOf(i);
            canvas.scale(scale, scale);
            drawPageMarks(canvas, i);
            canvas.restore();
        }
    }

    private void render(int pageno) {
        if (pages.containsKey(pageno)) {
            return;
        }
        pages.put(pageno, null);
        Document doc = m_doc;
        float scale = scaleOf(pageno);
        renderer.execute(() -> {
            try {
                Bitmap bitmap = doc.RenderPage(pageno, scale);
                post(() -> {
                    if (doc == m_doc && pages.containsKey(pageno)) {
                        pages.put(pageno, bitmap);
                        invalidate();
                    }
                });
            } catch (Exception e) {
                // the page stays blank
            }
        });
    }

    /** Draws what lies on the page (canvas in page points); the plain view draws nothing. */
    protected void drawPageMarks(Canvas canvas, int pageno) {
    }

    /** A tap at view point x, y. */
    protected void onTap(float x, float y) {
        if (m_listener != null) {
            m_listener.OnPDFBlankTapped();
        }
    }

    /** A long press at view point x, y. */
    protected void onHold(float x, float y) {
    }

    /** Makes the next tap at x, y (view coordinates) place a note; the stand-in places none. */
    public void prepareSetNote(float x, float y) {
    }

    /** Button handler of the view's annotation dialogs; closes the dialog. */
    public static void onAnnotDialogClick(PDFLayoutView view, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
