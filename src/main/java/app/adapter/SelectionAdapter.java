/*
 * Shows an array of labels as single-choice rows in a RecyclerView. A row is checked when its
 * label equals selected. A tap stores that label as selected, rebinds every row so the check
 * moves, then reports the tapped position to listener.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemSelectListener;

/**
 * A single-choice list of labels; the selected one is checked and a tapped row goes to listener.
 */
public final class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.Holder> {
    public final CharSequence[] items;
    public CharSequence selected;
    public final ItemSelectListener listener;

    public SelectionAdapter(CharSequence[] items, CharSequence selected, ItemSelectListener listener) {
        this.items = items;
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params are set explicitly next, at full width.
        CheckedTextView view = (CheckedTextView) View.inflate(parent.getContext(),
                android.R.layout.simple_list_item_single_choice, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CharSequence item = this.items[position];
        holder.textView.setText(item);
        // Compared with equals, so equal labels are all checked, and a selected value not in items
        // checks none.
        holder.textView.setChecked(item.equals(this.selected));
        holder.textView.setOnClickListener(v -> {
            // The position is read at tap time, since the bound position can be stale after
            // changes; RecyclerView gives NO_POSITION (-1) while the row is being removed.
            int row = holder.getBindingAdapterPosition();
            this.selected = item;
            notifyDataSetChanged();
            this.listener.onItemSelected(row);
        });
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckedTextView textView;

        public Holder(CheckedTextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
