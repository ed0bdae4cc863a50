/*
 * Finds the six header views under a given root and holds them in final fields. bind looks them up
 * one by one in a fixed order and either returns a binding with all six or throws. The dialog
 * bindings here keep a HeaderBinding as their header field, so each dialog reaches the same
 * controls by the same names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import kr.co.belrolor.library.common.R;

/**
 * View binding for the shared dialog header layout: back button, title, icon button, cancel and
 * confirm text buttons, close button.
 */
public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView backButton;
    public final Button cancelButton;
    public final ImageView closeButton;
    public final Button confirmButton;
    public final ImageView iconButton;
    public final View rootView;
    public final TextView title;

    public HeaderBinding(View rootView, ImageView backButton, TextView title, ImageView iconButton, Button cancelButton,
                         Button confirmButton, ImageView closeButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
        this.iconButton = iconButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
    }

    /**
     * Each lookup runs only when the one before it found its view, so a failure stops at the first
     * missing id. The view passed in becomes rootView, not one of its children.
     */
    public static HeaderBinding bind(View view) {
        // id holds the last lookup tried, which names the missing view.
        int id = R.id.header_back;
        ImageView backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.header_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.header_icon;
                ImageView iconButton = ViewBindings.findChildViewById(view, id);
                if (iconButton != null) {
                    id = R.id.header_cancel;
                    Button cancelButton = ViewBindings.findChildViewById(view, id);
                    if (cancelButton != null) {
                        id = R.id.header_confirm;
                        Button confirmButton = ViewBindings.findChildViewById(view, id);
                        if (confirmButton != null) {
                            id = R.id.header_close;
                            ImageView closeButton = ViewBindings.findChildViewById(view, id);
                            if (closeButton != null) {
                                return new HeaderBinding(view, backButton, title, iconButton, cancelButton, confirmButton,
                                        closeButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached on any missing view. id still holds the last id tried, and getResourceName turns
        // it into its resource name for the message; for example, a missing close button names
        // header_close.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
