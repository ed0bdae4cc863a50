package pager;

import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter that keeps the item made for each position in pageItems.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    public final SparseArray<Object> pageItems = new SparseArray<>();

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
