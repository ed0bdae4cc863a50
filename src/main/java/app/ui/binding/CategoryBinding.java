/*
 * Holds the category dialog's GridView and its shared header row in final fields, with the outer
 * LinearLayout as the root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

/**
 * View binding for the category dialog layout (fragmentdialog_category).
 */
public final class CategoryBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final GridView grid;
    public final HeaderBinding header;

    public CategoryBinding(LinearLayout rootView, GridView grid, HeaderBinding header) {
        this.rootView = rootView;
        this.grid = grid;
        this.header = header;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
