package app.reader.adapter;

import J1.n0_2;

import binding.SearchCellBinding;

/**
 * Holds one search cell's binding and its adapter. The binding root becomes the item view.
 */
public final class SearchViewHolder extends n0_2 {
    public final SearchAdapter adapter;
    public final SearchCellBinding views;

    public SearchViewHolder(SearchAdapter adapter, SearchCellBinding searchCellBinding) {
        super(searchCellBinding.root);
        this.adapter = adapter;
        this.views = searchCellBinding;
    }
}
