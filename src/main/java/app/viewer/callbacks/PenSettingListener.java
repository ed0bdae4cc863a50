package app.viewer.callbacks;

import app.util.AppPreferences;
import dialogs.PenSettingDialog;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

/** Listener of the PDF viewer's pen setting dialog. Kind 2: the pen tool of CremaPDFMainFragment. */
public final class PenSettingListener implements PenSettingDialog.Listener {
    public final CremaPDFMainFragment fragment;
    public final int kind;

    public PenSettingListener(CremaPDFMainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** The new width is stored and the pen draws with it. */
    @Override
    public final void onWidthChanged(int width) {
        AppPreferences.putInt(width, "PDF_DRAW_INK_WIDTH");
        fragment.refreshPenState();
    }

    /** The pen's colour is picked in the colour picker. */
    @Override
    public final void onColorClick() {
        fragment.showInkColorPicker();
    }

    @Override
    public final void onOptionChanged(String key, boolean on) {
        AppPreferences.putBoolean(key, on);
    }

    /** The dialog is let go, so a long click may open it again. */
    @Override
    public final void onDismiss() {
        fragment.penPopup = null;
        fragment.refreshPenState();
    }
}
