package popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import app.readerview.PopupDismissListener;

/**
 * The popup window of an activity: one at a time, shown under an anchor view. Companion.get gives
 * the activity's helper. close runs once the window is gone (PopupDismissListener).
 */
public final class PopupHelper {
    public static final Companion Companion = new Companion();
    private static final WeakHashMap<Activity, WeakReference<PopupHelper>> helpers = new WeakHashMap<>();

    public final Activity activity;
    public final int kind;
    public PopupWindow popupWindow;

    public PopupHelper(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        helpers.put(activity, new WeakReference<>(this));
    }

    /** Shows content under anchor, in place of what the popup showed before. */
    public void show(View anchor, View content) {
        dismiss();
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupDismissListener(1, this));
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** The window is gone: the helper forgets it. */
    public void close() {
        popupWindow = null;
    }

    public static final class Companion {
        /** The activity's helper, made on first use. */
        public PopupHelper get(Activity activity) {
            WeakReference<PopupHelper> ref = helpers.get(activity);
            PopupHelper helper = ref != null ? ref.get() : null;
            return helper != null ? helper : new PopupHelper(activity, 0);
        }
    }
}
