package app.reader.ui;

import android.view.View;

import app.search.SearchResultDialog;

import kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusChangeListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // target's type depends on kind, and a mismatch fails at the cast.
        switch (kind) {
            case 0:
                CommonListDialogFragment commonListDialogFragment = (CommonListDialogFragment) target;
                if (hasFocus) {
                    commonListDialogFragment.updateSearchBarBackground(true);
                    return;
                } else {
                    commonListDialogFragment.updateSearchBarBackground(false);
                    return;
                }
            case 1:
                F4.c_2 iconDelegate = (F4.c_2) target;
                // Kind 1 ignores hasFocus and recomputes the state from iconDelegate.u().
                iconDelegate.t(iconDelegate.u());
                return;
            case 2:
                F4.j menuDelegate = (F4.j) target;
                // The focus flag is stored before q() so that q sees the new value. Losing focus
                // also calls t(false) and clears m.
                menuDelegate.l = hasFocus;
                menuDelegate.q();
                if (!hasFocus) {
                    menuDelegate.t(false);
                    menuDelegate.m = false;
                    return;
                }
                return;
            default:
                SearchResultDialog searchResultDialog = (SearchResultDialog) target;
                if (hasFocus) {
                    searchResultDialog.setSearchFocused(true);
                    return;
                } else {
                    searchResultDialog.setSearchFocused(false);
                    return;
                }
        }
    }
}
