/*
 * Holds fixed references to the store screen's views, all passed to the constructor, which looks
 * nothing up and checks nothing for null. getRoot returns the outer LinearLayout and is final.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import kr.co.belrolor.lib.widget.DropSelectview;
import kr.co.belrolor.lib.widget.SearchView;

/**
 * View binding for the store layout (fragment_store). StoreFragment finds the views and builds it.
 */
public final class StoreBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    /**
     * Three separate dropdowns are kept; the binding does not tie one to another, so any link
     * between their choices lives in the caller.
     */
    public final DropSelectview selectDropdown;
    public final DropSelectview sortDropdown;
    public final DropSelectview subDropdown;
    public final GridView gridView;
    public final ImageButton categoryButton;
    public final Button categoryCancelButton;
    public final ImageButton searchButton;
    public final SearchView searchView;
    /**
     * Both submenu rows are held at once; the binding does not show or hide either of them.
     */
    public final LinearLayout submenuCategory;
    public final LinearLayout submenuDefault;
    public final TextView categoryText;
    public final Toolbar toolbar;

    /**
     * Arguments are stored in the order given. With thirteen views of overlapping types, such as
     * three DropSelectviews and three LinearLayouts, two arguments swapped at a call site still
     * compile and go unnoticed until the wrong view reacts.
     */
    public StoreBinding(LinearLayout rootView, DropSelectview selectDropdown, DropSelectview sortDropdown,
            DropSelectview subDropdown, GridView gridView, ImageButton categoryButton, Button categoryCancelButton,
            ImageButton searchButton, SearchView searchView, LinearLayout submenuCategory,
            LinearLayout submenuDefault, TextView categoryText, Toolbar toolbar) {
        this.rootView = rootView;
        this.selectDropdown = selectDropdown;
        this.sortDropdown = sortDropdown;
        this.subDropdown = subDropdown;
        this.gridView = gridView;
        this.categoryButton = categoryButton;
        this.categoryCancelButton = categoryCancelButton;
        this.searchButton = searchButton;
        this.searchView = searchView;
        this.submenuCategory = submenuCategory;
        this.submenuDefault = submenuDefault;
        this.categoryText = categoryText;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
