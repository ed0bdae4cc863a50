/*
 * Holds the views of one search result row, handed in already found, and returns root as the row's
 * view.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One search result row (layout adapter_search_cell); the root is also the clickable cell.
 */
public final class SearchCellBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View line;
    public final AppCompatTextView pageText;
    public final AppCompatTextView subText;
    public final AppCompatTextView titleText;
    public final ConstraintLayout cell;

    /**
     * Stores the given views as they are, with no null check, so a missing view shows up only when
     * a caller uses its field.
     */
    public SearchCellBinding(ConstraintLayout root, View line, AppCompatTextView pageText, AppCompatTextView subText,
            AppCompatTextView titleText, ConstraintLayout cell) {
        this.root = root;
        this.line = line;
        this.pageText = pageText;
        this.subText = subText;
        this.titleText = titleText;
        this.cell = cell;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
