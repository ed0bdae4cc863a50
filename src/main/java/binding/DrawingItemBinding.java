/*
 * Inflates the table of contents row, then finds its title and page text views by id. It fails at
 * once if either view is absent. The row's root LinearLayout fills both root and background.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.belrolor.epubreader.R;

/**
 * Table of contents row (layout adapter_toc_cell); background is the clickable root.
 */
public final class DrawingItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout background;
    public final TextView titleText;
    public final TextView pageText;

    public DrawingItemBinding(LinearLayout root, LinearLayout background, TextView titleText, TextView pageText) {
        this.root = root;
        this.background = background;
        this.titleText = titleText;
        this.pageText = pageText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Since attachToRoot is false, parent only supplies layout params, and the caller must add the
     * view itself.
     */
    public static DrawingItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.adapter_toc_cell, parent, false);
        // id holds the last id looked up, so the error names whichever view was missing:
        // toc_cell_page when the title was found but the page was not.
        int id = R.id.toc_cell_title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.toc_cell_page;
            TextView page = ViewBindings.findChildViewById(view, id);
            if (page != null) {
                LinearLayout root = (LinearLayout) view;
                // The same inflated view is passed twice, so background and root refer to one
                // view.
                return new DrawingItemBinding(root, root, title, page);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
