/*
 * Runnable that hands a stored annotation to the render activity's handleAnnotation, always with 2
 * as the first argument. Mode 0 passes 0 as the second argument; every other mode passes 1.
 */
package app.fontsetting;

import com.keph.crema.module.db.object.BookAnnotation;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class AnnotationMemoTask implements Runnable {
    public final int mode;
    public final ReadONBookRenderActivity activity;
    public final BookAnnotation annotation;

    public AnnotationMemoTask(ReadONBookRenderActivity readONBookRenderActivity, BookAnnotation bookAnnotation, int i10) {
        this.mode = i10;
        this.activity = readONBookRenderActivity;
        this.annotation = bookAnnotation;
    }

    @Override
    public final void run() {
        BookAnnotation bookAnnotation = this.annotation;
        ReadONBookRenderActivity readONBookRenderActivity = this.activity;
        switch (this.mode) {
            case 0:
                readONBookRenderActivity.handleAnnotation(2, 0, bookAnnotation);
                return;
            // Any mode other than 0 lands here, including negative values.
            default:
                readONBookRenderActivity.handleAnnotation(2, 1, bookAnnotation);
                return;
        }
    }
}
