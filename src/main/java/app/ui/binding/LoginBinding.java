/*
 * Holds the login dialog's views in final fields: the shared header, the id and password fields, a
 * check box next to the password and a register button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * View binding for the login dialog layout (fragmentdialog_login). LoginDialogFragment finds the
 * views and builds it.
 */
public final class LoginBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final HeaderBinding header;
    public final Button registButton;
    public final CheckBox passwordViewCheckBox;
    public final EditText idEdit;
    public final EditText passwordEdit;

    /**
     * Stores the six views as given without null checks, so each must be found before this call.
     */
    public LoginBinding(LinearLayout rootView, HeaderBinding header, Button registButton, CheckBox passwordViewCheckBox,
            EditText idEdit, EditText passwordEdit) {
        this.rootView = rootView;
        this.header = header;
        this.registButton = registButton;
        this.passwordViewCheckBox = passwordViewCheckBox;
        this.idEdit = idEdit;
        this.passwordEdit = passwordEdit;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
