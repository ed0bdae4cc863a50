package app.reader;

import app.readerview.PopupDismissListener;

/**
 * What the book controller asks of the reader screen (implemented by
 * app.fontsetting.ReaderController).
 */
public interface ReaderActions {
    /** Read-aloud is running. */
    boolean isBusy();

    boolean isPopupShowing();

    void onBookPaused(boolean isPause);

    void setToolbarVisible(boolean toggle, boolean showLayout);

    void toggleMenuDialog(boolean show);

    void showChapterMenu(boolean isPageMove);

    void postRenderEvent(int type, int startRight, int startTop, int startBottom, int endLeft, int endTop, int endBottom,
                         int position, PopupDismissListener listener);
}
