package app.fontsetting;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;

import app.core.TaskBase;
import app.readerview.BookController;
import app.util.AppPreferences;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Kind 1: gets the text of a widened annotation's range (result) and stores it with the annotation;
 * the other highlight memos it now covers (ids after the first in ids) are deleted, and the page is
 * drawn again with the stored annotations.
 */
public final class SelectionHandler extends TaskBase {
    public final BookAnnotation annotation;
    public final ReadONBookRenderActivity activity;
    public final BookAnnotation newAnnotation;
    public final String[] ids;
    public final int kind;

    public SelectionHandler(BookAnnotation annotation, ReadONBookRenderActivity activity, BookAnnotation newAnnotation,
                            String[] ids, int kind) {
        this.annotation = annotation;
        this.activity = activity;
        this.newAnnotation = newAnnotation;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DBHelper db = DBHelper.getInstance(this.activity);
        BookAnnotation target = this.newAnnotation;
        if (this.result != null) {
            target.selectedText = this.result;
        }
        target.lastUpdateDate = AppPreferences.annotationTimestamp();
        db.updateBookAnnotation(target);
        for (int i = 1; i < this.ids.length; i++) {
            String id = this.ids[i];
            if (id != null && !id.isEmpty() && !id.equals(target.annotationId)) {
                db.deleteBookAnnotation(target.ebookId, id);
            }
        }
        BookController controller = this.activity.bookController;
        controller.loadAnnotations();
        controller.refresh();
    }
}
