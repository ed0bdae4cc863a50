package kr.co.belrolor.lib.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.note.DismissClickListener;
import app.note.NoteDeleteClickListener;
import app.note.NoteDialog;
import app.note.NoteListAdapter;

import kr.co.belrolor.epubreader.R;

/** Click on a view, chosen by kind. Kind 1: a note row's delete panel asks before deleting the row. */
public final class ViewClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final View view;
    public final int kind;

    public ViewClickListener(Object owner, int position, View view, int kind) {
        this.owner = owner;
        this.position = position;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 1) {
            return;
        }
        NoteListAdapter adapter = (NoteListAdapter) owner;
        String message = NoteDialog.getOwnerActivity(adapter.owner).getResources()
                .getString(R.string.al_readers_note_delete_question);
        // An empty title shows only the question; confirming deletes the row at position.
        Alert.alert(NoteDialog.getBaseActivity(adapter.owner), "", message,
                new NoteDeleteClickListener(adapter, position, (ConstraintLayout) view),
                new DismissClickListener());
    }
}
