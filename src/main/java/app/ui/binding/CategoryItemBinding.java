/*
 * Holds the two text views of a category row and builds itself from an inflated row view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import kr.co.belrolor.library.common.R;

public final class CategoryItemBinding implements androidx.viewbinding.ViewBinding {
    public final TextView count;
    public final LinearLayout rootView;
    public final TextView title;

    public CategoryItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.count = textView;
        this.title = textView2;
    }

    /**
     * Looks up the count view, then the title; id always holds the last ID tried, so the exception
     * names the first missing view, e.g. a found count but absent title reports
     * categoryItem_title.
     */
    public static CategoryItemBinding bind(View view) {
        int id = R.id.categoryItem_count;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.categoryItem_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The root is cast only after both children are found; a root that is not a
                // LinearLayout throws ClassCastException.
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
