/*
 * Operations a reader note screen offers: edit, delete or jump to an annotation, replace the list,
 * remove by position, read the count, and close.
 */
package app.reader.ui;

import com.keph.crema.module.db.object.BookAnnotation;

import java.util.ArrayList;

public interface ReaderNoteView {

    void editAnnotation(BookAnnotation bookAnnotation);

    void deleteAnnotation(BookAnnotation bookAnnotation);

    void setAnnotations(ArrayList arrayList);

    void removeAt(int i);

    int getCount();

    void dismiss();

    /** Shows the reader at the note's place. */
    void moveTo(BookAnnotation bookAnnotation);
}
