package kr.co.belrolor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the chosen entry of a list with a drop-down arrow. Choosing is left to the click listener,
 * which sets the new text.
 */
public class DropSelectview extends TextView {
    public DropSelectview(Context context) {
        this(context, null);
    }

    public DropSelectview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setSingleLine(true);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.arrow_down_float, 0);
    }
}
