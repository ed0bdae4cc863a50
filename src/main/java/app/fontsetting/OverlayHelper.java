package app.fontsetting;

import android.view.View;

/**
 * The view laid over the pages while they are being prepared.
 */
public final class OverlayHelper {
    public View overlayView;
    /** The book being opened. */
    public app.entity.BookInfo bookInfo;

    public final void show() {
        if (this.overlayView != null) {
            this.overlayView.setVisibility(View.VISIBLE);
        }
    }

    public final void hide() {
        if (this.overlayView != null) {
            this.overlayView.setVisibility(View.GONE);
        }
    }

    /** Shows (true) or hides (false) the overlay. */
    public final void refresh(boolean visible) {
        if (visible) {
            show();
        } else {
            hide();
        }
    }
}
