package app.fontsetting;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Kind 20: shows the menu of the current text selection.
 */
public final class PopupTask implements Runnable {
    public final ReadONBookRenderActivity activity;
    public final int kind;

    public PopupTask(ReadONBookRenderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                this.activity.showPopup();
                return;
        }
    }
}
