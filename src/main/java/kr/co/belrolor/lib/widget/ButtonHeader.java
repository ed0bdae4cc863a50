package kr.co.belrolor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.viewer.callbacks.ViewTouchListener;

/** Image button of the screen headers and menus; it dims while pressed or disabled. */
public class ButtonHeader extends AppCompatImageButton {
    private static final float DIMMED = 0.4f;

    public ButtonHeader(Context context) {
        this(context, null);
    }

    public ButtonHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setOnTouchListener(new ViewTouchListener(3, this));
    }

    /** Press feedback; the touch still goes on to the click handling. */
    public static boolean onHeaderTouch(ButtonHeader button, View view, MotionEvent event) {
        if (!button.isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                button.setAlpha(DIMMED);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                button.setAlpha(1.0f);
                break;
            default:
                break;
        }
        return false;
    }

    public final void setEnable() {
        setEnabled(true);
        setAlpha(1.0f);
    }

    public final void setDisable() {
        setEnabled(false);
        setAlpha(DIMMED);
    }

    /** Shows the button as the chosen one. */
    public final void setSelected() {
        setSelected(true);
    }

    public final void setNoneSelect() {
        setSelected(false);
    }
}
