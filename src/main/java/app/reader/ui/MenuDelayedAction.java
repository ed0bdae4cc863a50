/*
 * Runs deferred work on a MenuDialogFragment that was posted to the fragment's handler, usually by
 * MenuClickListener. Kind 0 refreshes the undo/redo state. Kinds 1, 2 and any value not listed
 * show a short series-end toast. Kinds 3 to 5 close the dialog.
 */
package app.reader.ui;

import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.lib.ui.ALToast;

public final class MenuDelayedAction implements Runnable {
    public final int kind;
    public final MenuDialogFragment fragment;

    @Override
    public final void run() {
        // Kinds 1 and 2 read their strings from the epubreader R, while the default branch reads
        // from the cpviewer R.
        switch (this.kind) {
            case 0:
                this.fragment.refreshUndoRedoState();
                return;
            case 1:
                ALToast.shortMSG(this.fragment.getMActivity(), R.string.viewerend_last_book);
                return;
            case 2:
                ALToast.shortMSG(this.fragment.getMActivity(), R.string.viewerend_latest_book);
                return;
            case 3:
                this.fragment.dismissDialog();
                return;
            case 4:
                this.fragment.dismissDialog();
                return;
            case 5:
                this.fragment.dismissDialog();
                return;
            // Reached by kind 6, which MenuClickListener posts when the previous series id is
            // non-null but invalid, and by any other unlisted kind.
            default:
                ALToast.shortMSG(this.fragment.getMActivity(), kr.co.belrolor.ebook.cpviewer.R.string.viewerend_first_book);
                return;
        }
    }

    public MenuDelayedAction(MenuDialogFragment menuDialogFragment, int i) {
        this.kind = i;
        this.fragment = menuDialogFragment;
    }
}
