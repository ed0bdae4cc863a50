package app.fontsetting;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Runs a reader action on a text. Kind 3 selects the annotation with that id, kind 4 searches the
 * book for the text.
 */
public final class ActivityStringTask implements Runnable {
    public final ReadONBookRenderActivity activity;
    public final String text;
    public final int kind;

    public ActivityStringTask(ReadONBookRenderActivity activity, String text, int kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                // the highlight memo with id text becomes the selected annotation
                this.activity.bookController.selectAnnotation(this.text);
                return;
            default:
                this.activity.showSearchDialog(this.text);
                return;
        }
    }
}
