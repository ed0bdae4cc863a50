package pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kr.co.belrolor.lib.widget.ButtonHeader;

/** The PDF viewer's pen tool bar; currentButton is the tool button last selected. */
public class PenToolbar extends LinearLayout {
    public ButtonHeader currentButton;

    public PenToolbar(Context context) {
        this(context, null);
    }

    public PenToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks button as the selected tool. */
    public final void select(ButtonHeader button) {
        if (currentButton != null) {
            currentButton.setSelected(false);
        }
        currentButton = button;
        button.setSelected(true);
    }
}
