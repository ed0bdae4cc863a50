package app.fontsetting;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Kind 20: the text selected overlaps no annotation: it is stored as a highlight in the colour
 * chosen (annotationColor).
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
                this.activity.bookController.saveSelection(this.activity.annotationColor.themeName, null);
                return;
        }
    }
}
