/*
 * Holds one outline row's views together with its adapter, so bind code can reach the adapter's
 * context and selection through the holder.
 */
package app.reader.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.DrawingItemBinding;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {
    public final ChapterAdapter adapter;
    public final DrawingItemBinding views;

    public ChapterViewHolder(ChapterAdapter chapterAdapter, DrawingItemBinding drawingItemBinding) {
        super(drawingItemBinding.root);
        this.adapter = chapterAdapter;
        this.views = drawingItemBinding;
    }
}
