/*
 * Answers a tap on a note row's delete button by asking for confirmation. The row index comes from
 * the button's tag and the annotation from the NoteDialog's list. It then shows an alert with an
 * empty title and al_readers_note_delete_question. Confirm is handled by DialogClickListener with
 * this listener, the view, the annotation and 1; cancel is handled by DialogDismissListener(7).
 */
package app.note;

import android.app.Activity;
import android.view.View;

import com.keph.crema.module.db.object.BookAnnotation;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.lib.ui.Alert;

import app.reader.adapter.DialogDismissListener;
import app.viewer.callbacks.DialogClickListener;

/** 각 항목의 삭제 버튼 클릭을 처리해 확인 모달을 띄우는 리스너입니다. */
public final class NoteDeleteRequestListener implements View.OnClickListener {
    public final NoteListAdapter holder;

    public NoteDeleteRequestListener(final NoteListAdapter holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // 삭제 버튼 클릭 -> 삭제 확인 모달을 띄운다.
        final NoteDialog host = this.holder.owner;
        // The tag must be the row's Integer index set on the button; any other tag type fails the
        // cast.
        final int index = (Integer) v.getTag();
        final BookAnnotation data = (BookAnnotation) host.annotations.get(index);

        final Activity parentActivity = NoteDialog.getBaseActivity(host);

        final var alertActivity = NoteDialog.getOwnerActivity(host);
        final String message =
                alertActivity
                        .getResources()
                        .getString(R.string.al_readers_note_delete_question);

        final String title = "";
        var onYes = new DialogClickListener(this, v, data, 1);
        var onNo = new DialogDismissListener(7);

        Alert.alert(parentActivity, title, message, onYes, onNo);
    }
}
