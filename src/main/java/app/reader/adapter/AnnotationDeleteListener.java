package app.reader.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.keph.crema.module.db.object.BookAnnotation;

/**
 * Positive button of the "delete this note?" alert: removes the annotation at position through the
 * note host and drops its row. Kind 0 came from the left delete view, which is hidden again; any
 * other kind came from the row's delete button.
 */
public final class AnnotationDeleteListener implements DialogInterface.OnClickListener {
    public final ReaderNoteAdapter adapter;
    public final int position;
    public final View view;
    public final int kind;

    public AnnotationDeleteListener(ReaderNoteAdapter adapter, int position, View view, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReaderNoteAdapter adapter = this.adapter;
        BookAnnotation annotation = (BookAnnotation) adapter.annotations.get(position);
        if (kind == 0) {
            view.setVisibility(View.GONE);
        }
        adapter.bookData.deleteAnnotation(annotation);
        adapter.bookData.removeAt(position);
        adapter.annotations.remove(position);
        adapter.lastIndex = adapter.annotations.size() - 1;
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.annotations.size() - position);
        dialog.dismiss();
    }
}
