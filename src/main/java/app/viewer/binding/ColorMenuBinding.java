/*
 * Holds the already-built views of a colour menu so callers reach the five colour buttons as
 * fields instead of looking them up. The constructor only stores what it is given, and getRoot
 * hands back the layout that holds them, so building and attaching the views is up to the caller.
 */
package app.viewer.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

/** Views of the PDF highlight colour menu (pdf_context_colorchange_menu). */
public final class ColorMenuBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageButton blueButton;
    public final AppCompatImageButton greenButton;
    public final AppCompatImageButton pinkButton;
    public final AppCompatImageButton purpleButton;
    public final AppCompatImageButton yellowButton;

    /**
     * Stores each argument as given with no checks, so a null view only fails when that field is
     * used.
     */
    public ColorMenuBinding(LinearLayout root, AppCompatImageButton blueButton, AppCompatImageButton greenButton,
                            AppCompatImageButton pinkButton, AppCompatImageButton purpleButton, AppCompatImageButton yellowButton) {
        this.root = root;
        this.blueButton = blueButton;
        this.greenButton = greenButton;
        this.pinkButton = pinkButton;
        this.purpleButton = purpleButton;
        this.yellowButton = yellowButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
