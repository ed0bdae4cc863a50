/*
 * Holds one drawing row's binding, with its root as the item view, and the adapter whose callbacks
 * the row's delete button uses.
 */
package app.reader.adapter;

import databinding.DrawingItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class DrawingViewHolder extends RecyclerView.ViewHolder {
    public final DrawingListAdapter adapter;
    public final DrawingItemBinding binding;

    public DrawingViewHolder(DrawingListAdapter adapter, DrawingItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
