package kr.co.belrolor.lib.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import kr.co.belrolor.library.common.R;

/**
 * A dialog with the shared header (res/layout/header.xml) above its content. dialogType picks the
 * header: DIALOG_AL_EDITCLOSE has the back/close and edit icons, DIALOG_AL_EDITCLOSE_TXT the
 * confirm and cancel text buttons. Back, close and confirm go to OnDialogListener.onBack, edit
 * and cancel to onEdit; without a listener back and close dismiss.
 */
public class MultiDialog extends Dialog {
    public static final int DIALOG_AL_EDITCLOSE = 1;
    public static final int DIALOG_AL_EDITCLOSE_TXT = 2;

    /** The dialog on screen, for dismissDialog. */
    private static MultiDialog current;

    public interface OnDialogListener {
        void onBack();

        void onEdit();
    }

    public Activity mContext;
    public final int dialogType;
    public final int titleRes;
    public OnDialogListener dialogListener;

    public MultiDialog(Activity activity, int dialogType, int layoutRes, int titleRes, boolean cancelable) {
        this(activity, dialogType, layoutRes, titleRes, cancelable, true, 0, null);
    }

    public MultiDialog(Activity activity, int dialogType, int layoutRes, int titleRes, boolean cancelable,
                       boolean fullScreen, int softInputMode, OnDialogListener listener) {
        super(activity, fullScreen ? android.R.style.Theme_DeviceDefault_Light_NoActionBar
                : android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        this.mContext = activity;
        this.dialogType = dialogType;
        this.titleRes = titleRes;
        this.dialogListener = listener;
        setCancelable(cancelable);
        Window window = getWindow();
        if (window != null && softInputMode != 0) {
            window.setSoftInputMode(softInputMode);
        }
        if (layoutRes != 0) {
            setContentView(layoutRes);
        }
    }

    public final void setOnDialogListener(OnDialogListener listener) {
        this.dialogListener = listener;
    }

    /** Fills the header of the current content: title and button handlers. */
    public final void initDialog() {
        TextView title = findViewById(R.id.header_title);
        // a title the dialog set itself (setTitle) is kept
        if (title != null && this.titleRes != 0 && title.length() == 0) {
            title.setText(this.titleRes);
        }
        boolean textButtons = this.dialogType == DIALOG_AL_EDITCLOSE_TXT;
        bind(R.id.header_back, true, !textButtons);
        bind(R.id.header_close, true, !textButtons);
        bind(R.id.header_icon, false, !textButtons);
        bind(R.id.header_confirm, true, textButtons);
        bind(R.id.header_cancel, false, textButtons);
        // the back and edit buttons of the reader's list dialogs, shown as the dialog sets them
        listen(R.id.alTempHeader_button_back, true);
        listen(R.id.alTempHeader_button_edit, false);
    }

    private void bind(int id, boolean back, boolean shown) {
        View button = findViewById(id);
        if (button != null) {
            button.setVisibility(shown ? View.VISIBLE : View.GONE);
            listen(id, back);
        }
    }

    private void listen(int id, boolean back) {
        View button = findViewById(id);
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            OnDialogListener listener = this.dialogListener;
            if (listener == null) {
                if (back) {
                    dismiss();
                }
            } else if (back) {
                listener.onBack();
            } else {
                listener.onEdit();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView titleView = findViewById(R.id.header_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initDialog();
        current = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (current == this) {
            current = null;
        }
    }

    @Override
    public void onBackPressed() {
        OnDialogListener listener = this.dialogListener;
        if (listener != null) {
            listener.onBack();
        } else {
            super.onBackPressed();
        }
    }

    /** Dismisses the MultiDialog on screen, if any. */
    public static void dismissDialog() {
        MultiDialog dialog = current;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** An option row of a dialog toggles its selected state when clicked. */
    public static void onOptionClick(View view) {
        view.setSelected(!view.isSelected());
    }
}
