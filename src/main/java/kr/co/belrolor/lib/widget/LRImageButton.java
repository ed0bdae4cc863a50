package kr.co.belrolor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button with an optional image left or right of its text. */
public class LRImageButton extends AppCompatTextView {
    public LRImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftImage(int drawableRes) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setRightImage(int drawableRes) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0);
    }
}
