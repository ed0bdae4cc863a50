/*
 * FrameLayout that accepts a visibility listener without storing it; visibility changes get only
 * the default FrameLayout handling.
 */
package kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import visibility.OnVisibilityChangedListener;

public class MyView extends FrameLayout {
    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener argument is not kept anywhere.
     */
    public void setOnVisibilityChangedListener(OnVisibilityChangedListener l) {
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }
}
