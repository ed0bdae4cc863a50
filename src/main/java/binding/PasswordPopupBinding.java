/*
 * Pairs the password popup's LinearLayout root with its EditText; the caller supplies both, and
 * getRoot hands back the root for the popup to show.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of pdf_popup_password: the PDF password field. */
public final class PasswordPopupBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText passwordEdit;

    public PasswordPopupBinding(LinearLayout rootView, EditText passwordEdit) {
        this.rootView = rootView;
        this.passwordEdit = passwordEdit;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
