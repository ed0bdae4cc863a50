/*
 * Drives the header buttons of the note list dialog. onBack leaves edit mode through resetEditMode
 * when the dialog's public isEditMode flag is set, and dismisses the dialog otherwise. onEdit
 * reads the edit button's current label to choose what to do. It either enters edit mode or shows
 * an alert asking whether to delete every note. The confirm action of that alert is an
 * actions.ActionListener built with 4 and this listener.
 */
package app.note;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.lib.ui.Alert;
import kr.co.belrolor.lib.widget.MultiDialog;

/** 메모 삭제 다이얼로그의 편집 모드 토글과 뒤로가기를 처리하는 리스너입니다. */
public final class DeleteNoteListener implements MultiDialog.OnDialogListener {
    public final NoteDialog fragment;

    public DeleteNoteListener(final NoteDialog outer) {
        this.fragment = outer;
    }

    @Override
    public void onBack() {
        // 뒤로가기 : 편집 모드 중이면 편집모드 해제, 편집 모드가 아니면 다이얼로그 닫기 수행
        final NoteDialog holderRef = this.fragment;
        if (holderRef.isEditMode) {
            holderRef.resetEditMode();
        } else {
            holderRef.dismiss();
        }
    }

    @Override
    public void onEdit() {
        // 편집 버튼 : 버튼 텍스트에 따라 편집 모드 시작/전체 삭제 확인을 전환한다.
        final NoteDialog holderRef = this.fragment;

        // The state is read from the button label itself, so the label set below must differ from
        // al_readernote_edit_text. If it matched, a second tap would enter edit mode again instead
        // of asking to delete everything.
        boolean isEditState = holderRef.editButton.getText().equals(
                holderRef.getContext().getString(R.string.al_readernote_edit_text));

        if (isEditState) {
            holderRef.isEditMode = true;

            String deleteText = NoteDialog.getDialogActivity(holderRef)
                    .getString(R.string.al_readernote_entire_delete_text);
            holderRef.editButton.setText(" ".concat(deleteText));

            android.view.ViewGroup.LayoutParams layoutParams = holderRef.editButton.getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the button can widen for the longer
            // delete-all label; requestLayout makes the new width take effect.
            layoutParams.width = -2;
            holderRef.editButton.requestLayout();

            holderRef.findViewById(R.id.al_readernote_view_edit)
                    .setVisibility(View.VISIBLE);
        } else {
            Activity parentRef = NoteDialog.getWindowActivity(holderRef);
            Activity alertRef = NoteDialog.getSourceActivity(holderRef);

            String alertMessage = alertRef.getResources()
                    .getString(R.string.al_readers_note_delete_question_all);
            String emptyTitle = "";

            DialogInterface.OnClickListener confirmListener = new actions.ActionListener(4, this);
            DialogInterface.OnClickListener dismissListener = new DismissClickListener();

            Alert.alert(parentRef, emptyTitle, alertMessage, confirmListener, dismissListener);
        }
    }
}
