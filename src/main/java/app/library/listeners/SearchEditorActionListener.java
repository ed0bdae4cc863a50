/*
 * Filters the library list by the search field's text when the keyboard's search or done action
 * fires, and returns true to mark those actions consumed.
 */
package app.library.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;
import kr.co.belrolor.lib.widget.SearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final LibraryDialogFragment fragment;
    public final SearchView searchView;

    public SearchEditorActionListener(LibraryDialogFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search (3) and done (6) IME actions trigger filtering
        if (i != 3 && i != 6) {
            // Other actions return false, so the text view's default handling still runs.
            return false;
        }
        LibraryDialogFragment libraryDialogFragment = this.fragment;
        String text = this.searchView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        libraryDialogFragment.filterLibraries(text);
        return true;
    }
}
