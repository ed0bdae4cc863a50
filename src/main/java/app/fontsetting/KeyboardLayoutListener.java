/*
 * Resizes the font settings dialog's window when the soft keyboard opens or closes, checking on
 * each global layout pass of the dialog's root view.
 */
package app.fontsetting;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FontSettingDialog dialog;

    public KeyboardLayoutListener(FontSettingDialog readerController) {
        this.dialog = readerController;
    }

    @Override
    public final void onGlobalLayout() {
        FontSettingDialog readerController = this.dialog;
        Rect rect = new Rect();
        readerController.rootView.getWindowVisibleDisplayFrame(rect);
        int height = readerController.rootView.getRootView().getHeight();
        int bottom = rect.bottom;
        // Keyboard height is the root height minus the visible frame's bottom. For example, 2000 -
        // 1200 = 800, which is above 2000 * 0.15 = 300, so the keyboard counts as open.
        int keyboardHeight = Math.abs(height - bottom);
        // Acting only on a change stops repeated layout passes from resetting the window each
        // time.
        if (readerController.keyboardHeight != keyboardHeight) {
            WindowManager.LayoutParams attributes = readerController.getWindow().getAttributes();
            double screenHeight = height;
            // The soft keyboard is considered open when it covers more than 15% of the screen
            if (keyboardHeight > screenHeight * 0.15d) {
                // The height from before the keyboard opened is kept so the else branch can
                // restore it; -1 and -2 in setLayout are MATCH_PARENT and WRAP_CONTENT.
                readerController.savedWindowHeight = attributes.height;
                attributes.height = -keyboardHeight;
                readerController.getWindow().setAttributes(attributes);
                readerController.getWindow().setLayout(-1, -2);
            } else {
                attributes.height = readerController.savedWindowHeight;
                readerController.getWindow().setAttributes(attributes);
                readerController.getWindow().setLayout(-1, -1);
            }
            readerController.keyboardHeight = keyboardHeight;
        }
    }
}
