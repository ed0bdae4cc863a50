package com.radaee.reader;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.radaee.view.PDFLayout;
import com.radaee.view.VPage;

/**
 * Stand-in for the Radaee PDF SDK's document view (com.radaee.reader.PDFLayoutView). It keeps the
 * page layout and draws each page as a blank white page of the page's size.
 */
public class PDFLayoutView extends View {
    public final PDFLayout m_layout = new PDFLayout();
    private final Paint pagePaint = new Paint();

    public PDFLayoutView(Context context) {
        this(context, null);
    }

    public PDFLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.GRAY);
        pagePaint.setColor(Color.WHITE);
        int top = m_layout.vGetY();
        for (int i = 0; i < m_layout.vGetPageCount(); i++) {
            VPage page = m_layout.vGetPage(i);
            canvas.drawRect(0, page.GetY() - top, page.GetWidth(), page.GetY() - top + page.GetHeight(), pagePaint);
        }
    }

    /** Told when the page at the top of the view changes. */
    public interface PDFLayoutListener {
        void OnPDFPageChanged(int pageno);
    }

    private PDFLayoutListener listener;

    /** Lays the document's pages out in the view; the listener hears of page changes. */
    public void PDFOpen(com.radaee.pdf.Document doc, PDFLayoutListener listener) {
        this.listener = listener;
        m_layout.vOpen(doc, getWidth(), getHeight());
        invalidate();
    }

    /** Shows the page (0-based) at the top of the view. */
    public void PDFGotoPage(int pageno) {
        m_layout.vSetY(m_layout.vGetPage(pageno).GetY());
        invalidate();
        if (listener != null) {
            listener.OnPDFPageChanged(pageno);
        }
    }

    /** Makes the next tap at x, y (view coordinates) place a note; the stand-in places none. */
    public void prepareSetNote(float x, float y) {
    }

    /** Button handler of the view's annotation dialogs; closes the dialog. */
    public static void onAnnotDialogClick(PDFLayoutView view, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
