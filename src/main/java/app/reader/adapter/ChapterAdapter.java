/*
 * Binds outline entries to rows that show a one-based page label and a title indented by the
 * entry's level. Every row, selected or not, gets a DialogActionListener of kind 3 carrying the
 * adapter and its entry. A row whose title equals selectedHref gets a highlight background chosen
 * by night mode, and the other rows get a plain one.
 */
package app.reader.adapter;

import app.viewer.callbacks.OutlineItem;
import app.reader.ui.DrawingActions;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import binding.DrawingItemBinding;

import tracking.Tracker;

import java.util.ArrayList;

import kr.co.belrolor.epubreader.R;

/**
 * Outline rows. items, selectedHref and callback are set from outside. context is assigned only in
 * onCreateViewHolder, so onBindViewHolder needs a holder to have been created first.
 */
public final class ChapterAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public String selectedHref;
    public DrawingActions callback;
    public Context context;

    @Override
    public final int getItemCount() {
        // items must be set before the RecyclerView first asks for a count, or this call has no
        // list to read.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChapterViewHolder chapterViewHolder = (ChapterViewHolder) viewHolder;
        OutlineItem outlineItem = (OutlineItem) this.items.get(i);
        DrawingItemBinding views = chapterViewHolder.views;
        // A null entry returns before any view is touched, so a recycled holder keeps whatever it
        // last showed.
        if (outlineItem == null) return;
        String str = outlineItem.title;
        ChapterAdapter adapter = chapterViewHolder.adapter;
        // A page of -1 is written back to the shared entry as 0, so the label reads "1p" and later
        // binds see 0. Example: page 4 shows "5p".
        if (outlineItem.page == -1) outlineItem.page = 0;
        TextView textView = views.pageText;
        textView.setText((outlineItem.page + 1) + "p");
        TextView pageText = views.titleText;
        pageText.setText(str);
        Context context = adapter.context;
        pageText.setTextColor(context.getColor(R.color.font_black));
        Context context2 = adapter.context;
        // indent by outline depth
        pageText.setPadding((int) (context2.getResources().getDimension(R.dimen.layout_1dp) * outlineItem.level * 20), 0, 0, 0);
        // Selection is matched on the title text, so two entries with the same title are both
        // highlighted.
        if (!str.equals(adapter.selectedHref)) {
            Context context3 = adapter.context;
            View layout = views.background;
            layout.setBackgroundColor(context3.getColor(R.color.back_ff_16));
            // Both branches attach the same kind of listener. The early return only skips the
            // highlight code below.
            layout.setOnClickListener(new DialogActionListener(3, adapter, outlineItem));
            return;
        }
        // Night mode sets the highlight as a background resource. Day mode resolves the colour
        // through the context first.
        boolean zIsNightMode = Tracker.isNightMode();
        View layout2 = views.background;
        if (zIsNightMode) {
            layout2.setBackgroundResource(R.color.back_ff_33);
        } else {
            Context context5 = adapter.context;
            layout2.setBackgroundColor(context5.getColor(R.color.back_cc));
        }
        layout2.setOnClickListener(new DialogActionListener(3, adapter, outlineItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        DrawingItemBinding drawingItemBindingInflate = DrawingItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        Context context = viewGroup.getContext();
        // Stores the parent's context so bind can resolve colours and dimensions. Each created
        // holder overwrites it.
        this.context = context;
        return new ChapterViewHolder(this, drawingItemBindingInflate);
    }

}
