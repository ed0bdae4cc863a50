package databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.belrolor.lib.widget.DropSelectview;
import kr.co.belrolor.lib.widget.SearchView;

/**
 * View binding for the shelf layout (fragment_shelf). ShelfFragment.getFragmentBinding finds the
 * views and builds it; the title text is checked there but not kept.
 */
public final class ShelfBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final DropSelectview sortSelect;
    public final GridView gridList;
    public final ImageButton searchButton;
    public final ImageButton viewModeButton;
    /** The sort and button row, shown while the search field is hidden. */
    public final LinearLayout linearSubmenu;
    public final SearchView searchView;
    public final SwipeRefreshLayout swipeRefresh;

    public ShelfBinding(LinearLayout rootView, Toolbar toolbar, DropSelectview sortSelect, GridView gridList,
            ImageButton searchButton, ImageButton viewModeButton, LinearLayout linearSubmenu, SearchView searchView,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.sortSelect = sortSelect;
        this.gridList = gridList;
        this.searchButton = searchButton;
        this.viewModeButton = viewModeButton;
        this.linearSubmenu = linearSubmenu;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
