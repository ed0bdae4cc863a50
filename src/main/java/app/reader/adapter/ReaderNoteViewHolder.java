package app.reader.adapter;

import J1.n0_2;

import binding.ReaderNoteItemBinding;

/**
 * Holds one note row's binding and its adapter. The binding root becomes the item view.
 */
public final class ReaderNoteViewHolder extends n0_2 {
    public final ReaderNoteAdapter adapter;
    public final ReaderNoteItemBinding views;

    public ReaderNoteViewHolder(ReaderNoteAdapter readerNoteAdapter, ReaderNoteItemBinding readerNoteItemBinding) {
        super(readerNoteItemBinding.root);
        this.adapter = readerNoteAdapter;
        this.views = readerNoteItemBinding;
    }
}
