package app.reader.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.canhub.cropper.CropImageActivity;

import common.BuildConstants;
import epubmenu.ReaderMenuController;
import epubmenu.ReaderMenuListener;
import kr.co.belrolor.ebook.cpviewer.CpViewerResourceIds;
import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment;
import kr.co.belrolor.epubreader.ResourceIds;

/**
 * Dispatches key events by `kind`: 0 for the cpviewer MenuDialogFragment, 1 for the epubreader
 * MenuDialogFragment, and any other value for a CropImageActivity.
 */
public final class MenuKeyListener implements DialogInterface.OnKeyListener {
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
                // Key code 4 is KEYCODE_BACK. Back closes the menu and is forwarded as the
                // previous button. Every other key returns false and keeps default handling.
                if (i == 4) {
                    fragment.dismiss();
                    MenuEventListener menuEventListener = fragment.menuEventListener;
                    if (menuEventListener == null) {
                        O6.i_2.o("menuEventListener");
                        throw null;
                    }
                    menuEventListener.onMenuButtonClick(CpViewerResourceIds.id.viewer_pre_btn);
                    handled = true;
                }
                return handled;
            }
            case 1: {
                kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment fragment = (kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment) target;
                if (i == 4) {
                    fragment.dismissDialog();
                    ReaderMenuListener listener = fragment.getMenuEventListener();
                    ((ReaderMenuController) listener).onMenuButtonClick(ResourceIds.id.viewer_pre_btn);
                    handled = true;
                }
                return handled;
            }
            default: {
                CropImageActivity activity = (CropImageActivity) target;
                int requestDecodeWidth = CropImageActivity.A0;
                O6.i_2.f(activity, "this$0");
                // Action 1 is ACTION_UP, so the activity finishes only when Back is released.
                if (i == 4 && keyEvent.getAction() == 1) {
                    activity.i();
                    activity.finish();
                }
                // Returns true for every key, so this dialog consumes all key events, including
                // the Back press itself.
                return true;
            }
        }
    }
}
