/*
 * Shows a dialog for writing a memo (mode 0) or a typo report (mode 1) on the reader_note_memo
 * layout. The constructor keeps the activity, mode, starting text and callback in final fields.
 * onCreate inflates and binds the layout, sets up the header buttons for the mode and installs a
 * MemoDialogListener. That listener later reads the memo field and passes its text to the
 * callback. getHostActivity gives the listener the dialog's mContext for hiding the keyboard.
 */
package app.note;

import app.ui.binding.HeaderBinding;
import bindings.MemoBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.lib.widget.MultiDialog;

// reader_note_memo 레이아웃 기준으로 구성한 메모/오타 신고 다이얼로그입니다.
public final class MemoDialog extends MultiDialog {
    public MemoBinding binding;
    public final Activity activity;
    public final int mode;
    public final String content;
    public final ContentCallback callback;

    public MemoDialog(
            Activity activity,
            int mode,
            String content,
            ContentCallback callback) {
        super(
                activity,
                MultiDialog.DIALOG_AL_EDITCLOSE_TXT,
                R.layout.reader_note_memo,
                R.string.memo_title,
                true,
                false,
                32,
                null);
        this.activity = activity;
        this.mode = mode;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // reader_note_memo 레이아웃을 직접 inflate해 바인딩을 만든다.
        View rootView = getLayoutInflater().inflate(kr.co.belrolor.ebook.ui2.R.layout.reader_note_memo, null, false);

        // 찾지 못한 뷰의 ID를 오류 메시지에 쓰기 위해 viewId를 이어서 재사용한다.
        int viewId = kr.co.belrolor.ebook.ui2.R.id.header_container;
        HeaderBinding headerBinding;
        // The four required views are looked up in a fixed order and nested, so the first missing
        // one skips straight to the throw below while viewId still holds its ID.
        View headerSection = ViewBindings.findChildViewById(rootView, viewId);
        if (headerSection != null) {
            headerBinding = HeaderBinding.bind(headerSection);

            viewId = kr.co.belrolor.ebook.ui2.R.id.memo;
            AppCompatEditText memoField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, viewId);
            if (memoField != null) {
                viewId = kr.co.belrolor.ebook.ui2.R.id.memo_container;
                ConstraintLayout memoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (memoContainer != null) {
                    viewId = kr.co.belrolor.ebook.ui2.R.id.memo_error_word_container;
                    AppCompatTextView warningView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (warningView != null) {
                        this.binding = new MemoBinding(
                                (LinearLayout) rootView,
                                headerBinding,
                                memoField,
                                warningView);

                        // The content view is set only after every required view was found, so a
                        // failed lookup never shows a partly bound layout.
                        setContentView((View) rootView);
                        MemoBinding activeBinding = this.binding;

                        AppCompatTextView warningTextView = activeBinding.errorWordView;
                        HeaderBinding headerActions = activeBinding.header;
                        Button confirmButton = headerActions.confirmButton;
                        Button cancelButton = headerActions.cancelButton;

                        confirmButton.setVisibility(View.VISIBLE);
                        // The confirm button gets font_black explicitly, and the cancel label is
                        // fixed Korean text rather than a string resource.
                        confirmButton.setTextColor(this.activity.getColor(R.color.font_black));
                        cancelButton.setText("취소");
                        cancelButton.setVisibility(View.VISIBLE);

                        String initialMemo = this.content;
                        // Mode 0 puts the existing memo into the editable field and hides the
                        // warning line. Mode 1 retitles the dialog, shows the given content in the
                        // warning line and leaves the field empty for the report. Any other mode
                        // changes neither view.
                        if (this.mode == 0) {
                            warningTextView.setVisibility(View.GONE);
                            memoField.setText(initialMemo);
                        } else if (this.mode == 1) {
                            setTitle("오타신고");
                            warningTextView.setVisibility(View.VISIBLE);
                            warningTextView.setText(initialMemo);
                        }

                        // The listener is attached only on this success path, and the method
                        // returns before reaching the error code.
                        setOnDialogListener(new MemoDialogListener(this, activeBinding));
                        return;
                    }
                }
            }
        }

        // If memo_container is absent, for instance, viewId was last set to its ID, so the message
        // names memo_container; a NullPointerException is thrown instead of going on with a null
        // view.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Lets listener classes get the dialog's mContext as an Activity, as MemoDialogListener does
     * for hiding the keyboard.
     */
    public static final Activity getHostActivity(MemoDialog holder) {
        return holder.mContext;
    }
}
