package app.fontsetting;

import android.app.Activity;
import android.content.Context;

import kr.co.belrolor.lib.widget.MultiDialog;

/**
 * A reader dialog whose content can be scrolled by the page keys (e-ink devices).
 */
public abstract class BaseDialog extends MultiDialog {
    public final Context context;
    /** A dialog opened over this one; null when there is none. */
    public android.app.Dialog subDialog;

    public BaseDialog(Activity activity, int dialogType, int layoutRes, int titleRes, boolean cancelable) {
        super(activity, dialogType, layoutRes, titleRes, cancelable);
        this.context = activity;
    }

    public BaseDialog(Activity activity, int dialogType, int layoutRes, boolean cancelable, int titleRes) {
        this(activity, dialogType, layoutRes, titleRes, cancelable);
    }

    public void scrollStepUp() {
    }

    public void scrollStepDown() {
    }

    public abstract void scrollToTop();

    public abstract void scrollToBottom();
}
