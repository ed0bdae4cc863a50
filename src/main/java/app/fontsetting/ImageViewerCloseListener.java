/*
 * A Runnable that sets the activity's imageViewerDialog field to null, so the reader keeps no
 * reference to the closed viewer.
 */
package app.fontsetting;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/** Forgets the reader's image viewer once it is closed. */
public final class ImageViewerCloseListener implements Runnable {
    public final ReadONBookRenderActivity activity;

    public ImageViewerCloseListener(ReadONBookRenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.imageViewerDialog = null;
    }
}
