/*
 * Runs one of two actions on the reader activity, chosen by actionCode: any nonzero code speaks
 * text through the activity's TextToSpeech. Code 0 treats the inherited result as an annotation id
 * and text as a new highlight color. It applies that color in the book controller and to the
 * stored annotation objects, writes it to the database, then refreshes the view.
 */
package app.fontsetting;

import android.speech.tts.TextToSpeech;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;

import java.util.ArrayList;

import app.core.TaskBase;
import app.readerview.BookController;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

// Dispatches annotation actions such as updating colors or speaking text.
public final class AnnotationTask extends TaskBase {
    public final int actionCode;
    public final ReadONBookRenderActivity activity;
    public final String text;

    public AnnotationTask(ReadONBookRenderActivity activity, String text, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so anything still being spoken is dropped in
        // favour of text; nothing happens when tts is null.
        if (this.actionCode != 0) {
            TextToSpeech textToSpeech = this.activity.tts;
            if (textToSpeech != null) {
                textToSpeech.speak(this.text, 0, this.activity.utteranceParams);
            }
        } else {
            String anotation = this.result;
            BookController bookController = this.activity.bookController;
            String color = this.text;
            bookController.changeHighlightColor(anotation, color);
            BookController bookController1 = this.activity.bookController;
            int page = bookController1.currentPage();
            ArrayList<String> marks = bookController1.pageAnnotations.get(page);
            // The stored annotation objects are changed only when the id is among those recorded
            // for the current page; otherwise only changeHighlightColor and refresh run.
            if (marks != null && marks.contains(anotation)) {
                for (BookAnnotation mark : bookController1.annotations) {
                    if (anotation.equals(mark.annotationId)) {
                        mark.backColor = color;
                    }
                }
                // The loop sets every list entry with that id, and the object findAnnotation
                // returns is set again and is the one passed to updateBookAnnotation.
                BookAnnotation annotation = bookController1.findAnnotation(anotation);
                if (annotation != null) {
                    annotation.backColor = color;
                    DBHelper.getInstance(this.activity).updateBookAnnotation(annotation);
                }
            }
            this.activity.bookController.refresh();
        }
    }
}
