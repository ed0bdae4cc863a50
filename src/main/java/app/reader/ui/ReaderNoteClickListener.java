/*
 * Click handler for the reader note dialog, with kind choosing the button. Kind 0 leaves edit mode
 * if it is on, otherwise it closes the dialog. Any other kind, outside edit mode, turns edit mode
 * on by changing the header text, showing the edit panel and setting the edit flags of both the
 * fragment and the adapter. Inside edit mode, it asks the user to confirm deleting all notes
 * instead.
 */
package app.reader.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.reader.adapter.DialogDismissListener;
import app.reader.adapter.ReaderNoteAdapter;
import app.viewer.binding.ReaderNoteBinding;
import app.viewer.callbacks.DialogClickListener2;

import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.ebook.cpviewer.dialog.ReaderNoteFragment;
import kr.co.belrolor.lib.ui.Alert;

public final class ReaderNoteClickListener implements View.OnClickListener {

    public final int kind;
    public final ReaderNoteFragment fragment;

    public ReaderNoteClickListener(ReaderNoteFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ReaderNoteFragment readerNoteFragment = fragment;
                if (readerNoteFragment.isEditMode) {
                    readerNoteFragment.exitEditMode();
                    return;
                } else {
                    readerNoteFragment.dismiss();
                    return;
                }
            default:
                ReaderNoteFragment readerNoteFragment2 = fragment;
                if (readerNoteFragment2.isEditMode) {
                    // mContext and mAdapter are late-set fields. Reading one before it is set
                    // raises UninitializedPropertyAccessException naming the field.
                    Context context = readerNoteFragment2.mContext;

                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    } else {
                        // The confirmation has an empty title. Its click is handled by
                        // DialogClickListener2 built with kind 2 and this fragment, and its
                        // dismiss by DialogDismissListener kind 2.
                        Alert.alert(
                                context,
                                "",
                                context.getString(R.string.al_readers_note_delete_question_all),
                                new DialogClickListener2(2, readerNoteFragment2),
                                new DialogDismissListener(2)
                        );
                        return;
                    }
                } else {
                    TextView headerText = ((ReaderNoteBinding) readerNoteFragment2.getBinding()).headerText;
                    Context context = readerNoteFragment2.mContext;
                    if (context == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    headerText.setText(context.getString(R.string.al_readernote_entire_delete_text));
                    ((ReaderNoteBinding) readerNoteFragment2.getBinding()).editPanel.setVisibility(View.VISIBLE);
                    // Set after the view changes, so the next click on this button takes the
                    // confirm-delete branch.
                    readerNoteFragment2.isEditMode = true;
                    ReaderNoteAdapter mAdapter = readerNoteFragment2.mAdapter;
                    if (mAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    } else {
                        mAdapter.editMode = true;
                        // notifyDataSetChanged rebinds every row, so the adapter's new editMode
                        // shows on the visible items.
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
        }
    }
}
