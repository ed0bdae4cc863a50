/*
 * Function1 callback for the list dialog, with kind choosing what the argument means. Kind 0 takes
 * a search word, stores it on the fragment and shows it in the search field. Any other kind takes
 * a result list, switches the empty-list view and submits the results to the search adapter's
 * AsyncListDiffer. Both paths return Unit.
 */
package app.reader.ui;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.AsyncListDiffer;

import app.reader.adapter.SearchAdapter;
import databinding.CommonListBinding;

import kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment;

public final class SearchResultsCallback implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final CommonListDialogFragment fragment;

    public SearchResultsCallback(CommonListDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null word throws here, before the fragment is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                fragment.searchWord = str;
                ((CommonListBinding) fragment.getBinding()).searchWordText.setText(fragment.searchWord);
                return kotlin.Unit.INSTANCE;
            default:
                ArrayList arrayList = (ArrayList) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
                // The empty-list view gets one visibility when results exist and the other when
                // the list is empty.
                if (!arrayList.isEmpty()) {
                    ((CommonListBinding) fragment.getBinding()).noList.setVisibility(8);
                } else {
                    ((CommonListBinding) fragment.getBinding()).noList.setVisibility(0);
                }
                SearchAdapter searchAdapter = fragment.mSearchListAdapter;
                if (searchAdapter != null) {

                    AsyncListDiffer asyncDiffer = (AsyncListDiffer) searchAdapter.differ.getValue();
                    // The differ receives a List built from the results by toList, not the
                    // ArrayList itself.
                    List list = kotlin.collections.CollectionsKt.toList(arrayList);
                    // The first list is shown without a diff; later ones are diffed off the main
                    // thread. Submitting the same list instance again changes nothing.
                    asyncDiffer.submitList(list);
                    return kotlin.Unit.INSTANCE;
                } else {
                    // mSearchListAdapter must be set before results arrive; otherwise this throws
                    // and nothing is submitted.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSearchListAdapter");
                    throw null;
                }
        }
    }
}
