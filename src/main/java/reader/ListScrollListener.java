package reader;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;

/** Scroll listener of a list; kind 0: the CPUB scroll list, which takes its page when scrolling stops. */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ListScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind == 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            ((CremaCPUBMainFragment) target).syncPageFromScroll();
        }
    }
}
