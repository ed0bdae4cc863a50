package app.viewer.callbacks;

import com.keph.crema.module.db.object.BookDrawing;

import java.util.ArrayList;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

/** The post-it drawings of the page the PDF screen shows, as stored. */
public final class DrawingSession {
    public final CremaPDFMainFragment fragment;
    public final ArrayList<BookDrawing> drawings = new ArrayList<>();

    public DrawingSession(CremaPDFMainFragment fragment) {
        this.fragment = fragment;
    }
}
