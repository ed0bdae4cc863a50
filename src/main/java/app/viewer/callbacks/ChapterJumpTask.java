package app.viewer.callbacks;

import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kr.co.belrolor.ebook.manager.HistoryEntry;

/** Task that moves the CPUB fragment to the stored position. */
public final class ChapterJumpTask implements HistoryEntry {
    public final CremaCPUBMainFragment fragment;
    public final int position;

    public ChapterJumpTask(CremaCPUBMainFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    /**
     * getId reports the same position that execute shows.
     */
    @Override public final int getId() { return position; }
    @Override public final void execute() { fragment.showPage(position); }
}
