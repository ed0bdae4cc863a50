/*
 * Search callback that holds the PDF viewer fragment and the raw results list it was given, both
 * fixed at construction.
 */
package app.viewer.callbacks;

import java.util.ArrayList;

import app.search.SearchCallback;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;

public final class SearchResultsCallback implements SearchCallback {
    public final ArrayList results;
    public final CremaPDFMainFragment fragment;

    public SearchResultsCallback(CremaPDFMainFragment fragment, ArrayList results) {
        this.results = results;
        this.fragment = fragment;
    }
}
