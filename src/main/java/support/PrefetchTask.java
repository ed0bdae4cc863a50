package support;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One prefetch job of a list, as RecyclerView's prefetcher orders them: jobs with a list first,
 * then immediate ones, then faster scrolling lists, then items nearer the viewport.
 */
public final class PrefetchTask {
    public RecyclerView view;
    public boolean immediate;
    public int velocity;
    public int distance;
}
