/*
 * Handles dialog key events for three unrelated targets, selected by kind: the cpviewer menu
 * fragment, the epubreader menu fragment, and an image-crop activity. The back key closes the menu
 * dialogs and forwards viewer_pre_btn, or cancels and finishes the crop activity.
 */
package app.reader.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.canhub.cropper.CropImageActivity;

import app.util.BuildConstants;
import app.fontsetting.MenuEventPresenter;
import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment;
import kr.co.belrolor.epubreader.R;

public final class MenuKeyListener implements DialogInterface.OnKeyListener {
    /**
     * 0 means target is the cpviewer MenuDialogFragment, 1 the epubreader MenuDialogFragment, and
     * any other value a CropImageActivity; a target of another type fails the cast with
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MenuKeyListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int kind = this.kind;
        boolean handled = false;
        Object target = this.target;
        switch (kind) {
            case 0: {
                MenuDialogFragment fragment = (MenuDialogFragment) target;
                int logLevel = BuildConstants.logLevel;
                // Key code 4 is KEYCODE_BACK. The key action is not checked here, and other keys
                // return false so the dialog handles them normally.
                if (i == 4) {
                    fragment.dismiss();
                    MenuEventListener menuEventListener = fragment.getMenuEventListener();
                    if (menuEventListener == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                        throw null;
                    }
                    menuEventListener.onMenuButtonClick(kr.co.belrolor.ebook.cpviewer.R.id.viewer_pre_btn);
                    handled = true;
                }
                return handled;
            }
            case 1: {
                kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment fragment = (kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment) target;
                if (i == 4) {
                    fragment.dismissDialog();
                    // The listener is cast to MenuEventPresenter without a null check, so the
                    // epubreader fragment must have its listener set before the back key arrives.
                    app.fontsetting.MenuEventListener listener = fragment.getMenuEventListener();
                    ((MenuEventPresenter) listener).onMenuButtonClick(R.id.viewer_pre_btn);
                    handled = true;
                }
                return handled;
            }
            default: {
                CropImageActivity activity = (CropImageActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 1 is ACTION_UP, so the crop is cancelled only when the back key is
                // released.
                if (i == 4 && keyEvent.getAction() == 1) {
                    activity.setResultCancel();
                    activity.finish();
                }
                // Returns true for every key, so this dialog consumes all key events, including
                // the back key's ACTION_DOWN.
                return true;
            }
        }
    }
}
