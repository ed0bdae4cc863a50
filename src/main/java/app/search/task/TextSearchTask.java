package app.search.task;

import android.os.Handler;
import android.view.View;

import app.search.state.SearchState;

import kr.co.belrolor.epubreader.definition.ChapterDefinition;

/**
 * Fills list state.currentIndex off the main thread and marks in it the entry query names (its
 * href, and with a label also a label contained in query's); loadingView is hidden on handler's
 * thread afterwards. The run is com.bumptech.glide.l_2 kind 24; subclasses supply the entries.
 */
public abstract class TextSearchTask {
    public final SearchState state;
    public final ChapterDefinition query;
    public final Handler handler;
    public final View loadingView;

    public TextSearchTask(SearchState state, ChapterDefinition query, Handler handler, View loadingView) {
        this.state = state;
        this.query = query;
        this.handler = handler;
        this.loadingView = loadingView;
    }

    /** The entries of list index, or null when it has none. */
    public abstract ChapterDefinition[] search(int index);
}
