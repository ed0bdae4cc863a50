/*
 * Holds one search row's views together with its adapter, so bind can hand the adapter to the
 * row's click listener.
 */
package app.reader.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.SearchCellBinding;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public final SearchAdapter adapter;
    public final SearchCellBinding views;

    public SearchViewHolder(SearchAdapter adapter, SearchCellBinding searchCellBinding) {
        super(searchCellBinding.root);
        this.adapter = adapter;
        this.views = searchCellBinding;
    }
}
