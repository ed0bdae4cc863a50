package task;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.reader.ui.SearchResult;

/**
 * Item diff of a list adapter, chosen by kind. Kind 1 compares search results: the same hit is the
 * same page and range, and it is unchanged when its texts are equal too.
 */
public final class LoadTask extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public LoadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        SearchResult a = (SearchResult) oldItem;
        SearchResult b = (SearchResult) newItem;
        return a.pageIndex == b.pageIndex && a.start == b.start && a.end == b.end;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        SearchResult a = (SearchResult) oldItem;
        SearchResult b = (SearchResult) newItem;
        return areItemsTheSame(a, b) && Objects.equals(a.title, b.title) && Objects.equals(a.subtitle, b.subtitle);
    }
}
