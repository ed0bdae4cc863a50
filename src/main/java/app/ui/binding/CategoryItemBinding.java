package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;

import kr.co.belrolor.library.common.AppResources;

public final class CategoryItemBinding implements c2.a_2 {
    public final TextView count;
    public final LinearLayout rootView;
    public final TextView title;

    /**
     * textView is count and textView2 is title. Both are TextView, so swapping them still
     * compiles.
     */
    public CategoryItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.count = textView;
        this.title = textView2;
    }

    public static CategoryItemBinding bind(View view) {
        int id = AppResources.id.categoryItem_count;
        TextView textView = (TextView) e_2.e(view, id);
        if (textView != null) {
            id = AppResources.id.categoryItem_title;
            TextView textView2 = (TextView) e_2.e(view, id);
            if (textView2 != null) {
                // The root is cast only after both children are found, and a wrong root type
                // throws here.
                return new CategoryItemBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
