package app.reader.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import app.reader.adapter.SearchAdapter;
import app.viewer.binding.CommonListBinding;

import kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment;

public final class SearchResultsCallback implements N6.l_2 {

    public final int kind;
    public final CommonListDialogFragment fragment;

    public SearchResultsCallback(CommonListDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                O6.i_2.c(str);
                // searchWord is stored first and then copied into the edit field.
                fragment.searchWord = str;
                ((CommonListBinding) fragment.getBinding()).searchEdit.setText(fragment.searchWord);
                return z6.q_2.a;
            default:
                ArrayList arrayList = (ArrayList) obj;
                O6.i_2.c(arrayList);
                if (!arrayList.isEmpty()) {
                    ((CommonListBinding) fragment.getBinding()).emptyView.setVisibility(8);
                } else {
                    ((CommonListBinding) fragment.getBinding()).emptyView.setVisibility(0);
                }
                SearchAdapter searchAdapter = fragment.searchListAdapter;
                if (searchAdapter != null) {

                    J1.e_2 asyncDiffer = (J1.e_2) searchAdapter.differ.getValue();
                    List list = A6.m_2.q0(arrayList);
                    T5.c_2 updateCallback = asyncDiffer.a;
                    // Every submit raises the generation, even one that changes nothing, and
                    // passing it to the diff task lets an older diff be told apart from the
                    // latest.
                    int newGeneration = asyncDiffer.g + 1;
                    asyncDiffer.g = newGeneration;
                    List list2 = asyncDiffer.e;
                    // Submitting the same list instance again only raises the generation.
                    if (list != list2) {
                        if (list2 == null) {
                            // 첫 목록은 비교 없이 바로 반영한다
                            asyncDiffer.e = list;
                            asyncDiffer.f = Collections.unmodifiableList(list);
                            // The callback receives start 0 and the full size; for example, 12
                            // items gives (0, 12).
                            updateCallback.l(0, list.size());
                            Iterator it = asyncDiffer.d.iterator();
                            if (it.hasNext()) {
                                throw A.f_2.f(it);
                            }
                        } else {
                            ((Executor) asyncDiffer.b.u0).execute(new J1.c_2(asyncDiffer, list2, list, newGeneration));
                        }
                    }
                    return z6.q_2.a;
                } else {
                    // searchListAdapter must exist before results arrive; otherwise this throws.
                    O6.i_2.o("mSearchListAdapter");
                    throw null;
                }
        }
    }
}
