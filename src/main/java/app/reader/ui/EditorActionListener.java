/*
 * Editor action listener whose kind sends a text field's IME action to one of four fragments. It
 * can run a list-dialog search, hide the keyboard and attempt login, reload shelf books, or reload
 * store books. Each case casts target, so it must be the fragment type that its kind expects.
 * Returning true marks the action as consumed; any other action id returns false so default
 * handling goes on.
 */
package app.reader.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding.LoginBinding;
import app.util.AppPreferences;
import databinding.CommonListBinding;

import kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment;
import kr.co.belrolor.elibrary.ui.LoginDialogFragment;
import kr.co.belrolor.elibrary.ui.ShelfFragment;
import kr.co.belrolor.elibrary.ui.StoreFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    /**
     * 0 selects the list dialog, 1 the login dialog, 2 the shelf and any other value the store.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment target;

    public EditorActionListener(int i, androidx.fragment.app.Fragment target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                CommonListDialogFragment commonListDialogFragment = (CommonListDialogFragment) target;
                boolean handledSearch = false;
                if (actionId == 3) {
                    // Searches with whatever text the dialog's search field holds at that moment.
                    commonListDialogFragment.search(((CommonListBinding) commonListDialogFragment.getBinding()).searchWordText.getText().toString());
                    handledSearch = true;
                }
                return handledSearch;
            case 1:
                LoginDialogFragment loginDialogFragment = (LoginDialogFragment) target;
                boolean handledLogin = false;
                if (actionId == 6) {
                    // The keyboard is hidden from the password field before the login attempt
                    // starts. Only action id 6 reaches this step.
                    AppPreferences.hideKeyboard(loginDialogFragment.requireContext(), ((LoginBinding) loginDialogFragment.getBinding()).passwordEdit);
                    loginDialogFragment.attemptLogin();
                    handledLogin = true;
                }
                return handledLogin;
            case 2:
                ShelfFragment shelfFragment = (ShelfFragment) target;
                boolean handledShelf = false;
                // This case accepts both action id 3 and 6, while the search case reacts only to 3
                // and the login case only to 6.
                if (actionId == 3 || actionId == 6) {
                    shelfFragment.fetchShelfBooks();
                    handledShelf = true;
                }
                return handledShelf;
            default:
                StoreFragment storeFragment = (StoreFragment) target;
                boolean handledStore = false;
                if (actionId == 3 || actionId == 6) {
                    storeFragment.loadBooks(true);
                    handledStore = true;
                }
                return handledStore;
        }
    }
}
