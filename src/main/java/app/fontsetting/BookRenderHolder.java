package app.fontsetting;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import settings.EnvSetting;

/**
 * The reader as the settings and timer dialogs see it.
 */
public final class BookRenderHolder implements listener.OnSizedListener {
    public final ReadONBookRenderActivity activity;

    public BookRenderHolder(ReadONBookRenderActivity activity) {
        this.activity = activity;
    }

    /** Opens chapter at an annotation's range ("path:offset" start and end) with the annotation chosen. */
    public final void openAnnotationRange(int chapter, String start, String end, String annotationId) {
        app.readerview.BookController controller = this.activity.bookController;
        controller.selectedAnnotationId = annotationId;
        controller.chapterIndex = chapter;
        controller.goTo(start + "@" + end, false);
    }

    /**
     * Deletes an annotation from the book (only marked deleted when it was synced) and from the
     * reader's list; refresh shows the page again without it.
     */
    public final void removeAnnotation(com.keph.crema.module.db.object.BookAnnotation annotation, boolean refresh) {
        app.readerview.BookController controller = this.activity.bookController;
        com.keph.crema.module.db.DBHelper.getInstance(this.activity).deleteBookAnnotation(controller.ebookId, annotation.annotationId);
        controller.loadAnnotations();
        if (refresh) {
            controller.refresh();
        }
    }

    /** Takes the settings edited in the environment dialog; changed says whether any was edited. */
    public final void applySettings(EnvSetting setting, boolean changed) {
        this.activity.applyEnvSetting(setting, changed);
    }
}
