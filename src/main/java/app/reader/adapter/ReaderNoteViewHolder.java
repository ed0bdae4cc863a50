/*
 * Holds one reader-note row's views together with its adapter, so listeners built in bind can
 * reach the adapter's state and the row's views.
 */
package app.reader.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.ReaderNoteItemBinding;

public final class ReaderNoteViewHolder extends RecyclerView.ViewHolder {
    public final ReaderNoteAdapter adapter;
    public final ReaderNoteItemBinding views;

    public ReaderNoteViewHolder(ReaderNoteAdapter readerNoteAdapter, ReaderNoteItemBinding readerNoteItemBinding) {
        super(readerNoteItemBinding.root);
        this.adapter = readerNoteAdapter;
        this.views = readerNoteItemBinding;
    }
}
