/*
 * Focus listener whose kind picks what a focus change updates. It can set the search-bar focus
 * flag of a list dialog, set the end icon visibility of a text input layout, set the activation of
 * such an end icon, or set the search focus flag of a search result dialog. target is a plain
 * Object that each case casts, so it must match the kind.
 */
package app.reader.ui;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.search.SearchResultDialog;

import kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int kind;
    /**
     * Holds a dialog fragment or a TextInputLayout, depending on kind.
     */
    public final Object target;

    public FocusChangeListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                CommonListDialogFragment commonListDialogFragment = (CommonListDialogFragment) target;
                if (hasFocus) {
                    // hasFocus is passed straight through as the focused flag.
                    commonListDialogFragment.setSearchBarFocused(true);
                    return;
                } else {
                    commonListDialogFragment.setSearchBarFocused(false);
                    return;
                }
            case 1:
                TextInputLayout iconLayout = (TextInputLayout) target;
                // Kind 1 ignores hasFocus: the clear-text icon shows while the field has focus
                // and text.
                EditText iconEdit = iconLayout.getEditText();
                // Example: a focused field holding "ab" shows the icon. An empty or unfocused
                // field hides it, and so does a layout with no EditText.
                iconLayout.setEndIconVisible(iconEdit != null && iconEdit.hasFocus() && iconEdit.getText().length() > 0);
                return;
            case 2:
                TextInputLayout menuLayout = (TextInputLayout) target;
                // Losing focus also unchecks the drop-down icon; the icon state is refreshed
                // either way.
                if (!hasFocus) {
                    menuLayout.setEndIconActivated(false);
                }
                // Runs on every focus change, not only on loss, so the icon drawable matches the
                // current state.
                menuLayout.refreshEndIconDrawableState();
                return;
            default:
                SearchResultDialog searchResultDialog = (SearchResultDialog) target;
                if (hasFocus) {
                    // Same pass-through as case 0, but for the search result dialog.
                    searchResultDialog.setSearchFocused(true);
                    return;
                } else {
                    searchResultDialog.setSearchFocused(false);
                    return;
                }
        }
    }
}
