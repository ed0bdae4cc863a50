/*
 * Shows the activity's memo popup with a stored wheel type, seven values and the current TTS
 * enabled flag, then attaches the stored dismiss listener to the popup's window. Nothing happens
 * when the activity has no memo popup.
 */
package app.fontsetting;

import android.widget.PopupWindow;

import app.memo.MemoPopup;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class PopupShowRunnable implements Runnable {
    public final ReadONBookRenderActivity activity;
    public final int wheelType;
    public final int value1;
    public final int value2;
    public final int value3;
    public final int value4;
    public final int value5;
    public final int value6;
    public final int value7;
    public final PopupWindow.OnDismissListener listener;

    public PopupShowRunnable(
            ReadONBookRenderActivity activity,
            int wheelType, int value1, int value2, int value3,
            int value4, int value5, int value6, int value7,
            PopupWindow.OnDismissListener listener
    ) {
        this.activity = activity;
        this.wheelType = wheelType;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.listener = listener;
    }

    @Override
    public final void run() {
        MemoPopup popup = activity.memoPopup;
        if (popup != null) {
            boolean ttsEnabled = activity.ttsState.isTtsEnabled();
            // The last argument is false here; DelayedPageRunnable passes true.
            popup.show(wheelType, ttsEnabled, value1, value2, value3, value4, value5, value6, value7, false);
            // The window is read after show(), and the listener is set only when that window is
            // not null.
            PopupWindow popupWindow = popup.popupWindow;
            if (popupWindow != null) {
                popupWindow.setOnDismissListener(listener);
            }
        }
    }
}
