package kr.co.belrolor.lib.viewer.comicview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** Pager of comic pages; with the swipe effect off, page changes jump without sliding. */
public class ComicViewPager extends ViewPager {
    public boolean swipeEffect = true;

    public ComicViewPager(Context context) {
        this(context, null);
    }

    public ComicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setSwipeEffect(boolean on) {
        swipeEffect = on;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, swipeEffect);
    }
}
