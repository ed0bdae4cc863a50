package actions;

import android.content.DialogInterface;
import android.widget.BaseAdapter;

import com.keph.crema.module.db.object.BookAnnotation;

import app.note.DeleteNoteListener;
import app.note.NoteDialog;
import app.note.NoteListAdapter;

/** Confirm button of an alert, chosen by kind. Kind 4: the reader note list deletes every note. */
public final class ActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind != 4) {
            return;
        }
        NoteDialog host = ((DeleteNoteListener) target).fragment;
        // Row 0 is the book header; it stays, every note after it is deleted.
        while (host.annotations.size() > 1) {
            BookAnnotation annotation = (BookAnnotation) host.annotations.remove(1);
            host.dataSource.removeAnnotation(annotation, true);
        }
        NoteListAdapter adapter = (NoteListAdapter) host.listView.getAdapter();
        adapter.indexChapterStarts();
        adapter.notifyDataSetChanged();
        host.resetEditMode();
    }
}
