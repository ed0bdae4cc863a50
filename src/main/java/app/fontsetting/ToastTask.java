/*
 * Runs on the thread it is posted to; ALToast does the display.
 */
package app.fontsetting;

import android.content.Context;

import kr.co.belrolor.lib.ui.ALToast;

/**
 * Shows a short toast: the string resource messageId, or message when messageId is -1.
 */
public final class ToastTask implements Runnable {
    public final String message;
    public final Context context;
    public final int messageId;

    public ToastTask(String message, Context context, int messageId) {
        this.message = message;
        this.context = context;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        // Only -1 means "use message"; any other value, 0 included, is taken as a resource id.
        if (this.messageId != -1) {
            ALToast.shortMSG(this.context, this.messageId);
        } else {
            ALToast.shortMSG(this.context, this.message);
        }
    }
}
