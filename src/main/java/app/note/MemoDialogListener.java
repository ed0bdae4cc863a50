/*
 * Handles the memo dialog's header actions. onBack submits: it hides the keyboard, refuses an
 * empty typo report, passes the memo text to the dialog's ContentCallback and dismisses. onEdit
 * only hides the keyboard and dismisses without calling back.
 */
package app.note;

import app.util.AppPreferences;
import bindings.MemoBinding;

import androidx.appcompat.widget.AppCompatEditText;

import kr.co.belrolor.lib.ui.ALToast;
import kr.co.belrolor.lib.widget.MultiDialog;

/** 메모 다이얼로그의 확인/취소 동작을 처리하는 리스너입니다. */
public final class MemoDialogListener implements MultiDialog.OnDialogListener {
    public final MemoDialog dialog;

    public final MemoBinding binding;

    public MemoDialogListener(
            final MemoDialog outer,
            final MemoBinding binding) {
        this.dialog = outer;
        this.binding = binding;
    }

    @Override
    public void onBack() {
        final AppCompatEditText editTextMemo = this.binding.memo;
        final MemoDialog holderRef = this.dialog;
        final ContentCallback cb = holderRef.callback;

        // 키보드가 떠 있다면 먼저 감춘다.
        if (holderRef.getCurrentFocus() != null) {
            AppPreferences.hideKeyboard(MemoDialog.getHostActivity(holderRef), editTextMemo);
        }

        // With no callback the method returns here, so the dialog stays open after the keyboard is
        // hidden.
        if (cb == null) {
            return;
        }

        // The empty check applies only in mode 1; in mode 0 an empty memo is still submitted.
        if (holderRef.mode == 1
                && String.valueOf(editTextMemo.getText()).length() == 0) {
            // 오타신고 모드에서 내용이 비어 있으면 전송할 수 없으므로 경고한다.
            ALToast.shortMSG(holderRef.getContext(), "신고내용 필요합니다.");
            return;
        }

        // The callback runs before dismiss, while the dialog and its views still exist.
        cb.onSubmit(String.valueOf(editTextMemo.getText()));
        holderRef.dismiss();
    }

    @Override
    public void onEdit() {
        // 키보드를 감춘 뒤 내용을 전달하지 않고 닫는다.
        final MemoDialog holderRef = this.dialog;
        if (holderRef.getCurrentFocus() != null) {
            AppPreferences.hideKeyboard(
                    MemoDialog.getHostActivity(holderRef),
                    this.binding.memo);
        }
        holderRef.dismiss();
    }
}
