/*
 * Shows search results from an AsyncListDiffer that ActionHandler of kind 3 creates lazily on
 * first use. Each row shows a one-based page label, a title and a subtitle. A click on the row
 * passes the adapter and its result to a DialogActionListener of kind 2. onCreateViewHolder
 * inflates adapter_search_cell and checks each required child by id, and throws if one is missing.
 */
package app.reader.adapter;

import app.epubreader.actions.ActionHandler;
import app.reader.ui.DrawingActions;
import app.reader.ui.SearchResult;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import task.LoadTask;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.SearchCellBinding;

import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import java.util.Collection;
import java.util.List;

import kr.co.belrolor.ebook.cpviewer.R;

/**
 * Rows come from the current list of the differ. getItemCount and onBindViewHolder both read it
 * through getValue().
 */
public final class SearchAdapter extends RecyclerView.Adapter {

    public final DrawingActions callback;
    public final LoadTask pendingLoader;
    public final kotlin.Lazy differ;

    public SearchAdapter(String str, DrawingActions drawingActions) {
        super();
        this.callback = drawingActions;
        // Creating the differ is deferred until getItemCount or bind first calls getValue(), and
        // every later call returns that same instance.
        this.differ = LazyKt.lazy(new ActionHandler(3, this));
        this.pendingLoader = new LoadTask(1);
    }

    @Override
    public final int getItemCount() {
        kotlin.Lazy lazyValue = this.differ;
        // An empty list gives 0. Otherwise the count is the list's size, read through the same
        // differ.
        return !((List) ((AsyncListDiffer) lazyValue.getValue()).getCurrentList()).isEmpty() ? ((AsyncListDiffer) lazyValue.getValue()).getCurrentList().size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchResult model;
        SearchViewHolder holder = (SearchViewHolder) viewHolder;


        kotlin.Lazy lazyValue = this.differ;
        Collection currentList = (Collection) ((AsyncListDiffer) lazyValue.getValue()).getCurrentList();
        // Bind does nothing for an empty list or a null element, so the holder keeps any earlier
        // row's text.
        if (currentList != null && !currentList.isEmpty() && (model = (SearchResult) ((AsyncListDiffer) lazyValue.getValue()).getCurrentList().get(i)) != null) {
            SearchViewHolder holder2 = holder;
            SearchAdapter adapter = holder2.adapter;
            SearchCellBinding searchCellBinding = holder2.views;
            AppCompatTextView appCompatTextView = searchCellBinding.subText;
            appCompatTextView.setVisibility(View.VISIBLE);
            // Example: pageIndex 0 shows "1p".
            searchCellBinding.pageText.setText((model.pageIndex + 1) + "p");
            searchCellBinding.titleText.setText(model.title);
            appCompatTextView.setText(model.subtitle);
            searchCellBinding.cell.setOnClickListener(new DialogActionListener(2, adapter, model));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // r always holds the id being looked up, so the exception below names the missing view.
        int r = R.id.line;
        View c = LayoutInflater.from(viewGroup.getContext()).inflate( R.layout.adapter_search_cell, viewGroup, false);
        View l =  ViewBindings.findChildViewById(c, r);
        if (l != null) {
            r =  R.id.text_page;


            AppCompatTextView textPage = (AppCompatTextView) ViewBindings.findChildViewById(c, r);
            if (textPage != null) {
                r =  R.id.text_sub;


                AppCompatTextView textSub = (AppCompatTextView) ViewBindings.findChildViewById(c, r);
                if (textSub != null) {
                    r =  R.id.text_title;

                    AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(c, r);
                    if (textTitle != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) c;

                        // The root layout is passed twice, as the binding root and as cell, so the
                        // click listener covers the whole row.
                        SearchCellBinding searchCellBinding = new SearchCellBinding(constraintLayout, l, textPage, textSub, textTitle, constraintLayout);
                        return new SearchViewHolder(this, searchCellBinding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(c.getResources().getResourceName(r)));
    }
}
