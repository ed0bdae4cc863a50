/*
 * Holds the pen tool bar and its pen and eraser header buttons, passed in already found. getRoot
 * returns the PenToolbar itself as a View.
 */
package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.lib.widget.ButtonHeader;
import pdf.PenToolbar;

/** The pen tool bar's pen and eraser buttons. */
public final class EraserMenuBinding implements ViewBinding {
    public final PenToolbar rootView;
    public final ButtonHeader penButton;
    public final ButtonHeader eraserButton;

    /**
     * Stores the views as given, with no lookup or null check.
     */
    public EraserMenuBinding(PenToolbar rootView, ButtonHeader penButton, ButtonHeader eraserButton) {
        this.rootView = rootView;
        this.penButton = penButton;
        this.eraserButton = eraserButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
