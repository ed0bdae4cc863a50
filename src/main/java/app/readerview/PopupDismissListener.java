/*
 * Popup dismissal callback whose mode decides the type of its target. In mode 0 the target is a
 * BookController: if its selection controller has a dismissal pending, the selection's owner
 * controller is marked dismissed and the reader activity is asked to hide the memo. Any other mode
 * closes the target as a PopupHelper.
 */
package app.readerview;

import android.widget.PopupWindow;

import app.fontsetting.ReaderController;
import popup.PopupHelper;
import config.AppConfig;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int mode;
    public final Object target;

    public PopupDismissListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                BookController queue = (BookController) target;
                SelectionController selection = (SelectionController) queue.selection;
                boolean dismissPending = selection.dismissPending;
                // The flag is set on the selection's own controller, which is read from the
                // selection and not taken from the target.
                BookController controller = selection.controller;
                int configValue = AppConfig.value;
                if (dismissPending) {
                    controller.dismissed = true;
                    ((ReaderController) controller.readerController).activity.showMemo(false);
                }
                return;
            }
            default:
                PopupHelper popupHelper = (PopupHelper) target;
                popupHelper.close();
                return;
        }
    }
}
