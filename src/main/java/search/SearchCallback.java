package search;

/** Ties the chapter steps of one search to the searcher running it. */
public final class SearchCallback {
    public final SearchView searchView;

    public SearchCallback(SearchView searchView) {
        this.searchView = searchView;
    }
}
