package com.radaee.view;

import com.radaee.pdf.Document;

/**
 * Stand-in for the Radaee PDF SDK's page layout (com.radaee.view.PDFLayout): the document's pages
 * one below the other, each fitted to the view width, with m_page_gap between them.
 */
public class PDFLayout {
    public int m_page_gap = 10;
    private Document doc;
    private int viewWidth;
    private int viewHeight;
    private int y;

    public void vOpen(Document doc, int width, int height) {
        this.doc = doc;
        this.viewWidth = width;
        this.viewHeight = height;
    }

    /** Pages laid out; 0 before vOpen. */
    public int vGetPageCount() {
        return doc == null ? 0 : doc.GetPageCount();
    }

    public VPage vGetPage(int pageno) {
        int top = 0;
        for (int i = 0; i < pageno; i++) {
            top += pageHeight(i) + m_page_gap;
        }
        return new VPage(top, viewWidth, pageHeight(pageno));
    }

    private int pageHeight(int pageno) {
        return Math.round(doc.GetPageHeight(pageno) * viewWidth / doc.GetPageWidth(pageno));
    }

    /** Height of the view showing the layout. */
    public int vGetHeight() {
        return viewHeight;
    }

    /** The largest y: the last page's bottom at the view's bottom. */
    public int vGetMaxY() {
        int count = vGetPageCount();
        if (count == 0) {
            return 0;
        }
        VPage last = vGetPage(count - 1);
        return Math.max(0, last.GetY() + last.GetHeight() - viewHeight);
    }

    /** Scrolls the layout so y is at the top of the view. */
    public void vSetY(int y) {
        this.y = Math.max(0, y);
    }

    public int vGetY() {
        return y;
    }
}
