/*
 * Debounces the library search: each text change cancels the pending filter task, and
 * afterTextChanged schedules a new one 500 ms later on the fragment's main handler, storing it in
 * libraryStore so the next change can cancel it.
 */
package app.library.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.lib.widget.SearchView;
import tasks.DelayedTask;

public final class SearchTextWatcher implements TextWatcher {
    public final LibraryDialogFragment fragment;
    public final SearchView searchView;

    public SearchTextWatcher(LibraryDialogFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Debounce filtering until typing pauses
        LibraryDialogFragment libraryDialogFragment = this.fragment;
        DelayedTask delayedTask = new DelayedTask(2, this.searchView, libraryDialogFragment);
        // Stored before posting so that onTextChanged, which runs before afterTextChanged, always
        // finds the latest task; typing a then b 200 ms apart cancels the first task and filters
        // once, 500 ms after b.
        libraryDialogFragment.libraryStore = delayedTask;
        libraryDialogFragment.mainHandler.postDelayed(delayedTask, 500L);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        LibraryDialogFragment libraryDialogFragment = this.fragment;
        if (libraryDialogFragment.libraryStore != null) {
            // Removing a task that already ran has no effect.
            libraryDialogFragment.mainHandler.removeCallbacks(libraryDialogFragment.libraryStore);
        }
    }
}
