package app.reader.adapter;

import app.epubreader.actions.ActionHandler;
import app.reader.ui.DrawingActions;
import app.reader.ui.SearchResult;

import J1.N;
import J1.n0_2;
import task.LoadTask;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.SearchCellBinding;

import j5.u0_2;

import com.bumptech.glide.e_2;

import java.util.Collection;
import java.util.List;

import kr.co.belrolor.ebook.cpviewer.ViewerResourceIds;

/**
 * Rows come from list f of the value held by differ. Both a() and d() read that list through
 * getValue().
 */
public final class SearchAdapter extends N {

    public final DrawingActions callback;
    public final LoadTask pendingLoader;
    public final z6.j differ;

    public SearchAdapter(String str, DrawingActions drawingActions) {
        super();
        this.callback = drawingActions;
        this.differ = u0_2.n(new ActionHandler(3, this));
        this.pendingLoader = new LoadTask(1);
    }

    @Override
    public final int a() {
        z6.j lazyValue = this.differ;
        return !((List) ((J1.e_2) lazyValue.getValue()).f).isEmpty() ? ((J1.e_2) lazyValue.getValue()).f.size() : 0;
    }

    @Override
    public final void d(n0_2 viewHolder, int i) {
        SearchResult model;
        SearchViewHolder holder = (SearchViewHolder) viewHolder;


        z6.j lazyValue = this.differ;
        Collection currentList = (Collection) ((J1.e_2) lazyValue.getValue()).f;
        // An empty list or a null item leaves the reused cell as it was last bound.
        if (currentList != null && !currentList.isEmpty() && (model = (SearchResult) ((J1.e_2) lazyValue.getValue()).f.get(i)) != null) {
            SearchViewHolder holder2 = holder;
            SearchAdapter adapter = holder2.adapter;
            SearchCellBinding searchCellBinding = holder2.views;
            AppCompatTextView appCompatTextView = searchCellBinding.subText;
            // The sub text is made visible on every bind, because cells are reused.
            appCompatTextView.setVisibility(View.VISIBLE);
            // page is zero-based, so page 9 shows "10p".
            searchCellBinding.pageText.setText((model.page + 1) + "p");
            searchCellBinding.titleText.setText(model.title);
            appCompatTextView.setText(model.subtitle);
            searchCellBinding.cell.setOnClickListener(new DialogActionListener(2, adapter, model));
        }
    }

    @Override
    public final n0_2 e(ViewGroup viewGroup) {
        int r = ViewerResourceIds.id.line;
        View c = LayoutInflater.from(viewGroup.getContext()).inflate( ViewerResourceIds.layout.adapter_search_cell, viewGroup, false);
        View l =  e_2.e(c, r);
        if (l != null) {
            r =  ViewerResourceIds.id.text_page;


            AppCompatTextView textPage = (AppCompatTextView) e_2.e(c, r);
            if (textPage != null) {
                r =  ViewerResourceIds.id.text_sub;


                AppCompatTextView textSub = (AppCompatTextView) e_2.e(c, r);
                if (textSub != null) {
                    r =  ViewerResourceIds.id.text_title;

                    AppCompatTextView textTitle = (AppCompatTextView) e_2.e(c, r);
                    if (textTitle != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) c;

                        SearchCellBinding searchCellBinding = new SearchCellBinding(constraintLayout, l, textPage, textSub, textTitle, constraintLayout);
                        return new SearchViewHolder(this, searchCellBinding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(c.getResources().getResourceName(r)));
    }
}
