package listeners;

import kr.co.belrolor.elibrary.ui.ShelfFragment;

/**
 * Handed to the shelf's book-info loader (ShelfFragment.bookLoader), which runs it on the main
 * thread when loading ends: the loading dialog closes and the shelf list is read again.
 */
public final class ShelfLoadCallback implements Runnable {
    public final ShelfFragment fragment;

    public ShelfLoadCallback(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.getMainActivity().dismissLoadingDialog();
        this.fragment.fetchShelfBooks();
    }
}
