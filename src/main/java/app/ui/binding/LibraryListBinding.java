/*
 * Holds the library picker's views in final fields, all set once by the constructor: the shared
 * header, a sort dropdown, a search field and a grid.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import kr.co.belrolor.lib.widget.DropSelectview;
import kr.co.belrolor.lib.widget.SearchView;

/**
 * View binding for the library picker layout (fragmentdailog_librarylist).
 */
public final class LibraryListBinding implements androidx.viewbinding.ViewBinding {
    public final GridView grid;
    public final HeaderBinding header;
    public final LinearLayout rootView;
    public final SearchView searchView;
    public final DropSelectview sortSelectView;

    public LibraryListBinding(LinearLayout rootView, HeaderBinding header, DropSelectview sortSelectView, GridView grid, SearchView searchView) {
        this.rootView = rootView;
        this.header = header;
        this.sortSelectView = sortSelectView;
        this.grid = grid;
        this.searchView = searchView;
    }

    /**
     * Returns the root as a LinearLayout rather than View, a covariant return the interface
     * permits, so callers get the concrete type without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
