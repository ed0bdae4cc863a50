/*
 * Gives the popup's code direct fields for its title, time and message texts and its confirm
 * button, all set once by the constructor; getRoot returns the LinearLayoutCompat holding them.
 */
package dialogbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** Binding of custom_system_popup_dialog (the maintenance notice popup). */
public final class SystemPopupBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatButton confirmButton;
    public final AppCompatTextView message;
    public final AppCompatTextView time;
    public final AppCompatTextView title;

    /**
     * Arguments go into fields unchecked, in the order root, button, message, time, title.
     */
    public SystemPopupBinding(LinearLayoutCompat rootView, AppCompatButton confirmButton, AppCompatTextView message, AppCompatTextView time, AppCompatTextView title) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.message = message;
        this.time = time;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
