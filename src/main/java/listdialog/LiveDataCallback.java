/*
 * Reacts to the list dialog's observed values, but only while its view binding exists; with no
 * binding, a value is dropped, and a kind 0 word is not even stored. Kind 0 saves the search word
 * on the fragment and copies it into the search field. Kind 1 takes a finished hit list, hides the
 * progress indicator, gives the list to the search adapter's AsyncListDiffer and switches between
 * the list and the no-result view.
 */
package listdialog;

import android.view.View;

import androidx.recyclerview.widget.AsyncListDiffer;

import java.util.List;

import databinding.CommonListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kr.co.belrolor.ebook.cpviewer.dialog.CommonListDialogFragment;

/** Values the list dialog observes: kind 0 the search word, kind 1 the search hits. */
public final class LiveDataCallback implements Function1<Object, Object> {
    public final CommonListDialogFragment fragment;
    public final int kind;

    public LiveDataCallback(CommonListDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        CommonListBinding binding = (CommonListBinding) fragment.getBinding();
        if (binding == null) {
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            String word = (String) value;
            fragment.searchWord = word;
            // The text is set only when it differs, so a word equal to what the field already
            // shows leaves the field alone.
            if (!word.equals(binding.searchWordText.getText().toString())) {
                binding.searchWordText.setText(word);
            }
            return Unit.INSTANCE;
        }
        // null means a search is running; its results arrive later.
        List results = (List) value;
        if (results == null || fragment.mSearchListAdapter == null) {
            return Unit.INSTANCE;
        }
        binding.allListProgress.setVisibility(View.GONE);
        ((AsyncListDiffer) fragment.mSearchListAdapter.differ.getValue()).submitList(results);
        // Zero hits hide the list and show noList; any hit does the reverse.
        binding.list.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
        binding.noList.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
