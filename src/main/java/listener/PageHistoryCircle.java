package listener;

import androidx.recyclerview.widget.RecyclerView;

import databinding.StoreStatusBinding;
import kr.co.belrolor.elibrary.ui.StoreStatusFragment;

/**
 * Scroll listener of a paged list; kind picks the list. 2: the lending status list
 * (StoreStatusFragment), which loads the next page of the checked tab when scrolled to its end.
 */
public final class PageHistoryCircle extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public PageHistoryCircle(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind != 2) {
            return;
        }
        StoreStatusFragment fragment = (StoreStatusFragment) target;
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            fragment.loadStatus(((StoreStatusBinding) fragment.getBinding()).radioGroup.getCheckedRadioButtonIndex(), false);
        }
    }
}
