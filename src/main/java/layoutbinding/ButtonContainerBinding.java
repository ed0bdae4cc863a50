/*
 * Holds the root LinearLayout of a four-button row and its four Buttons, looked up once in bind so
 * that callers reach them as fields. getRoot returns that root.
 */
package layoutbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import kr.co.belrolor.ebook.cpviewer.R;

/** View binding of the list dialog's row of four buttons (button_container). */
public final class ButtonContainerBinding implements ViewBinding {
    public final LinearLayout container;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;

    public ButtonContainerBinding(LinearLayout container, Button firstButton, Button secondButton, Button thirdButton, Button fourthButton) {
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    public static ButtonContainerBinding bind(View view) {
        // The root is cast to LinearLayout and throws ClassCastException for any other view type.
        // findViewById returns null for an id it cannot find, and that null is stored in the
        // field.
        return new ButtonContainerBinding((LinearLayout) view, view.findViewById(R.id.button_first), view.findViewById(R.id.button_second),
                view.findViewById(R.id.button_third), view.findViewById(R.id.button_fourth));
    }

    @Override
    public View getRoot() {
        return container;
    }
}
