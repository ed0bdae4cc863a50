/*
 * Asks for confirmation before deleting the reader note at a fixed position, using the adapter's
 * context to load the alert text. Kind 0 hands delete kind 0 and dismiss kind 1 to the alert, and
 * any other kind hands delete kind 1 and dismiss kind 0. The clicked view is passed along to the
 * delete listener.
 */
package app.reader.adapter;

import android.content.Context;
import android.view.View;

import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.lib.ui.Alert;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final ReaderNoteAdapter adapter;
    public final int position;

    public DeleteConfirmClickListener(ReaderNoteAdapter readerNoteAdapter, int i, int i2) {
        this.kind = i2;
        this.adapter = readerNoteAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // ReaderNoteAdapter attaches kind 0 to the left delete layout and kind 1 to the delete
        // button.
        switch (this.kind) {
            case 0: {
                ReaderNoteAdapter adapter = this.adapter;
                Context context = adapter.context;
                Alert.alert(context, "", context.getResources().getString(R.string.al_readers_note_delete_question),
                        new AnnotationDeleteListener(adapter, this.position, view, 0), new DialogDismissListener(1));
                return;
            }
            default: {
                ReaderNoteAdapter adapter = this.adapter;
                Context context = adapter.context;
                Alert.alert(context, "", context.getResources().getString(R.string.al_readers_note_delete_question),
                        new AnnotationDeleteListener(adapter, this.position, view, 1), new DialogDismissListener(0));
                return;
            }
        }
    }
}
