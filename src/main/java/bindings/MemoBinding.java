/*
 * Holds the views of the memo dialog, passed in already found, with the header kept as its own
 * nested binding; getRoot returns the dialog's LinearLayout.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.HeaderBinding;

/**
 * Memo / typo report dialog (layout reader_note_memo): header, memo field and the reported text.
 */
public final class MemoBinding implements ViewBinding {
    public final LinearLayout root;
    public final HeaderBinding header;
    public final AppCompatEditText memo;
    public final AppCompatTextView errorWordView;

    /**
     * Stores the arguments without checks, so a null view fails only where its field is used, such
     * as when reading memo's text.
     */
    public MemoBinding(LinearLayout root, HeaderBinding header, AppCompatEditText memo, AppCompatTextView errorWordView) {
        this.root = root;
        this.header = header;
        this.memo = memo;
        this.errorWordView = errorWordView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
