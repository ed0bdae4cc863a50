/*
 * Handles the clear and search buttons of the library list's search field. The constructor's
 * argument order picks the mode: fragment first gives mode 1, which filters the list by the
 * field's text, and search view first gives mode 0, which empties the field and reapplies the sort
 * order saved under KEY_LIBRARYLIST_SORT.
 */
package app.library.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.lib.widget.SearchView;
import kr.co.belrolor.nlibrary.AladinElibApplication;
import common.AppHolder;
import app.util.AppPreferences;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final LibraryDialogFragment fragment;
    public final SearchView searchView;

    public SearchClickListener(LibraryDialogFragment libraryDialogFragment, SearchView searchView) {
        this.mode = 1;
        this.fragment = libraryDialogFragment;
        this.searchView = searchView;
    }

    public SearchClickListener(SearchView searchView, LibraryDialogFragment libraryDialogFragment) {
        this.mode = 0;
        this.searchView = searchView;
        this.fragment = libraryDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Clear the search and restore the saved sort order
                this.searchView.setText("");
                // requireContext throws if the fragment is detached, so a tap after detach fails
                // here before the sort changes.
                this.fragment.requireContext();
                AladinElibApplication application = AppHolder.application;
                this.fragment.applySort(AppPreferences.getInt("KEY_LIBRARYLIST_SORT"));
                return;
            }
            default: {
                LibraryDialogFragment libraryDialogFragment = this.fragment;
                String text = this.searchView.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                libraryDialogFragment.filterLibraries(text);
                return;
            }
        }
    }
}
