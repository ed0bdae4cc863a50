package app.reader.adapter;

import android.view.View;

import com.keph.crema.module.db.object.BookAnnotation;

/**
 * Clicks on a reader note row; the clicked view carries its row position as tag. Kind 0 is the
 * annotation body, kind 1 the edit (pen) button, which opens the memo of that annotation.
 */
public final class ReaderNoteClickListener implements View.OnClickListener {
    public final ReaderNoteAdapter adapter;
    public final ReaderNoteViewHolder holder;
    public final int kind;

    public ReaderNoteClickListener(ReaderNoteAdapter adapter, ReaderNoteViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        BookAnnotation annotation = (BookAnnotation) adapter.annotations.get(position);
        switch (kind) {
            case 0:
                adapter.bookData.moveTo(annotation);
                return;
            default:
                // No memo editing while rows are in delete mode.
                if (!adapter.editMode) {
                    adapter.bookData.editAnnotation(annotation);
                }
                return;
        }
    }
}
