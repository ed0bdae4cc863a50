package app.viewer.callbacks;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

/** Where the list dialog (contents, search results) sends the reader: the PDF viewer; the kind tells apart who opened it. */
public final class ViewerListener {
    public final CremaPDFMainFragment pdfFragment;
    public final int kind;

    public ViewerListener(CremaPDFMainFragment pdfFragment, int kind) {
        this.pdfFragment = pdfFragment;
        this.kind = kind;
    }
}
