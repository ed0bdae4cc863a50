package listeners;

import kr.co.belrolor.elibrary.ui.ShelfBooksKt;
import kr.co.belrolor.elibrary.ui.ShelfFragment;

/**
 * Handed to the shelf's book-info loader (ShelfFragment.bookLoader), which runs it on the main
 * thread when loading ends: the shelf is brought up to date with the library and read again, then
 * the loading dialog closes.
 */
public final class ShelfLoadCallback implements Runnable {
    public final ShelfFragment fragment;

    public ShelfLoadCallback(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ShelfBooksKt.launchLoadShelfBooks(this.fragment);
    }
}
