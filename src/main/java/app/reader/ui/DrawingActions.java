package app.reader.ui;

import kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment;

/**
 * Item callback of the list dialog's adapters (contents, search results, drawings): gives the row
 * click handlers the dialog that owns the list.
 */
public final class DrawingActions {
    public final CommonListDialogFragment fragment;

    public DrawingActions(CommonListDialogFragment fragment) {
        this.fragment = fragment;
    }
}
