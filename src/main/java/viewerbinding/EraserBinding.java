/*
 * Holds the three views of the eraser settings popup: the outer layout, the container for the
 * eraser mode rows and the width radio group.
 */
package viewerbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.lib.widget.RadioGridGroup;

/** Views of popup_eraser_setting: the eraser mode rows and the width group. */
public final class EraserBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout optionContainer;
    public final RadioGridGroup widthGroup;

    public EraserBinding(LinearLayout root, LinearLayout optionContainer, RadioGridGroup widthGroup) {
        this.root = root;
        this.optionContainer = optionContainer;
        this.widthGroup = widthGroup;
    }

    /**
     * ViewBinding's root is the outer layout, so whoever attaches this binding adds root and not
     * either child.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
