/*
 * LinearLayout that holds a size-change listener, DefaultSizeChangedListener until replaced; size
 * changes neither reach the base class nor invoke the listener.
 */
package kr.co.belrolor.epubreader.readonbook.bookrender.contextmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import sizechange.DefaultSizeChangedListener;
import sizechange.OnSizeChangedListener;

public class ReadOnView extends LinearLayout {
    public OnSizeChangedListener sizeChangedListener = new DefaultSizeChangedListener();

    public ReadOnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener l) {
        sizeChangedListener = l;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // getClass throws NullPointerException if the listener was replaced with null.
        sizeChangedListener.getClass();
    }
}
