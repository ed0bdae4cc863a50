/*
 * Runs one of many small deferred jobs, chosen by a kind code, on whatever thread or handler
 * receives it. The jobs cover PDF scrolling, EPUB chapter display and preloading, page counting
 * over chapters and curl page cache eviction. Others forward an index to sync, alert, calendar,
 * emoji and page-navigation callbacks. payload holds the kind's target object and index its page,
 * chapter or result number. Several kinds chain: kind 4 starts a thread with a kind 3 task
 * carrying itself, and kind 6 posts a kind 16 task to the engine's handler; unknown kinds do
 * nothing.
 */
package app.viewer.callbacks;

import android.os.Handler;
import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;
import com.radaee.reader.PDFLayoutView;
import com.radaee.view.VPage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.epub.curl.CurlPage;
import app.epub.curl.PageProvider;
import app.epub.pagemap.ReaderEngine;
import app.epub.render.BookRenderer;
import app.epub.render.PageEventListener;
import app.log.LogConfig;
import app.reader.render.ChapterView;
import app.reader.render.ContentSource;
import app.readerview.BookController;
import app.readerview.PageRenderer;
import app.fontsetting.ReaderController;
import app.util.BuildConstants;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCounter;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountListener;
import kr.co.belrolor.lib.ui.Alert;
import app.reader.ReaderActions;
import sync.SyncListener;
import androidx.emoji2.text.EmojiCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Runnable for deferred reader work; the kind selects the action. */
public final class RenderTask implements Runnable {
    /**
     * Selects the branch of run; the specialised constructors set 11, 14 or 15 themselves, and the
     * first one takes it as given.
     */
    public final int kind;
    public final Object payload;
    public final int index;
    /** Kind 11: why loading failed, handed to the callbacks. */
    public final Throwable error;

    public RenderTask(int index, int kind, Object payload) { this.kind = kind; this.payload = payload; this.index = index; this.error = null; }
    /**
     * The two int arguments are ignored; only the host and index are kept for kind 14.
     */
    public RenderTask(PlaybackHost host, int unusedFirst, int unusedSecond, int index) { this.kind = 14; this.payload = host; this.index = index; this.error = null; }
    public RenderTask(PageRenderer host, int index, int unusedArg) { this.kind = 15; this.payload = host; this.index = index; this.error = null; }
    public RenderTask(List initCallbacks, int filterType, Throwable caughtError) {
        this.kind = 11;
        androidx.core.util.Preconditions.checkNotNull(initCallbacks, "initCallbacks cannot be null");
        // A copy is kept, so changes to the caller's list after construction do not change who is
        // notified.
        this.payload = new ArrayList(initCallbacks);
        this.index = filterType;
        this.error = caughtError;
    }

    @Override public final void run() {
        switch (kind) {
            case 0: {
            int logLevel = BuildConstants.level;
            PDFLayoutView view = (PDFLayoutView) payload;
            VPage page = view.m_layout.vGetPage(index);
            // Moves the layout so the bottom edge of page index sits at the viewport bottom, then
            // shifts by half the page gap: page Y 1000, height 800 and view height 600 give 1200,
            // and a gap of 20 sets Y to 1210.
            int i = page.GetY() + page.GetHeight() - view.m_layout.vGetHeight();
            int gap = view.m_layout.m_page_gap;
            view.m_layout.vSetY(i + (gap / 2));
            return;
            }
            case 1: {
            try {
                BookRenderer activity = (BookRenderer) payload;
                // The chapter at index is shown from its first page. Any failure is swallowed, and
                // the pages stay unchanged.
                activity.cursor.set(index, 0);
                // Records the chapter in pageState.capacity and resets its cursor, matching the
                // cursor set above.
                activity.pageState.capacity = index;
                activity.pageState.cursor = 0;
                activity.bookView.display(index, 0, activity.pageListener, activity.useTwoPage);
            } catch (Exception e) {

            }

            return;
            }
            case 2: {
            PageEventListener listener = (PageEventListener) payload;
            BookRenderer activity = (BookRenderer) listener.target;
            try {
                ((ReaderEngine) activity.bookView.engine).load(
                        this.index,
                        -1,
                        new ContentSource((String) listener.extra),
                        null,
                        null,
                        activity.pageListener,
                        activity.useTwoPage,
                        false
                );
            } catch (NullPointerException e) {
            }

            // The pending chapter request is cleared whether or not the load ran, so the listener
            // keeps no stale index or content; a NullPointerException from the load is ignored.
            listener.index = -1;
            listener.extra = null;
            return;
            }
            case 3: {
            try {
                // The payload is the kind 4 task that started this thread, so the counter is that
                // task's payload; failures of the count are caught and dropped.
                PageCounter counter = (PageCounter) ((RenderTask) payload).payload;
                counter.loadChapterForCount(index, true);
            } catch (Exception e) {
                String message = e.getMessage();
                int logLevel = LogConfig.level;
            }

            return;
            }
            case 4: {
            PageCounter counter = (PageCounter) payload;
            // Advances to the next chapter: with 5 chapters, index 4 gives 5 and the finish is
            // posted to the counter's handler, while index 2 gives 3, counted on a new thread by a
            // kind 3 task.
            int i = index + 1;
            try {
                if (i >= counter.bookChapters.getChapterCount()) {
                    if (counter.listener != null) {
                        // Copied to a local so the posted lambda calls the listener present now,
                        // even if the field changes before the handler runs.
                        PageCountListener listener = counter.listener;
                        counter.handler.post(() -> listener.finishPageCount(counter.pageRenderer));
                    }
                } else {
                    new Thread(new RenderTask(i, 3, this)).start();
                }
            } catch (Exception e) {

            }

            return;
            }
            case 5: {
            try {
                int logLevel = LogConfig.level;
                PageCounter counter = ((PageCountListener) payload).owner;
                // Counts chapter index with false where kind 3 passes true; exceptions are caught
                // and dropped.
                counter.loadChapterForCount(index, false);
            } catch (Exception e) {
                String message = e.getMessage();
                int logLevel = LogConfig.level;
            }

            return;
            }
            case 6: {
            // Chapter preloader: the engine showed chapter index when it posted this; the chapter
            // before it is laid out ahead. The engine's current chapter is left as it is now.
            ReaderEngine engine = (ReaderEngine) payload;
            // The preload is handed to the engine's handler rather than run here, so it happens on
            // that handler's thread.
            engine.handler.post(new RenderTask(index, 16, engine));
            return;
            }
            case 7: {
            // Curl page cache (GL thread): evicts page index, its bitmap going back to the page
            // source's pool, unless it is one of the kept pages.
            PageProvider holder = (PageProvider) payload;
            holder.refresh();
            int[] keptPages = holder.keptPages;
            boolean contains = false;
            for (int kept : keptPages) {
                if (index == kept) {
                    contains = true;
                }
            }
            if (!contains) {
                // The lookup and eviction happen under the holder's lock, so they do not
                // interleave with other code locking the same holder.
                synchronized (holder) {
                    CurlPage page = holder.pages.get(index);
                    if (page != null) {
                        holder.evict(page);
                    }
                }
            }
            return;
            }
            case 8: ((SyncListener) payload).onPosition(index); return;
            case 9: {
            // The reference's element is read only now, so the listener set after posting is the
            // one called; a null element means no call.
            Alert.ResultListener callback = (Alert.ResultListener) ((kotlin.jvm.internal.Ref.ObjectRef) payload).element;
            if (callback != null) {
                callback.onResult(index);
            }

            return;
            }
            case 10: {
            // Scrolls the calendar's month list to index.
            ((RecyclerView) ((MaterialCalendar) payload).requireView().findViewById(com.google.android.material.R.id.mtrl_calendar_months)).smoothScrollToPosition(index);
            return;
            }
            case 11: {
            List list = (ArrayList) payload;
            int size = list.size();
            // An index of 1 means success and calls onInitialized on each callback; any other
            // value calls onFailed with the stored error.
            if (index != 1) {
                for (int i = 0; i < size; i++) {
                    ((EmojiCompat.InitCallback) list.get(i)).onFailed(error);
                }
            } else {
                for (int i = 0; i < size; i++) {
                    ((EmojiCompat.InitCallback) list.get(i)).onInitialized();
                }
            }

            return;
            }
            case 12: {
            PageCountListener counter = (PageCountListener) payload;
            // At or past the chapter count the counting finishes on this thread; otherwise a new
            // thread runs an l_2 task with code 6 and this task.
            if (index >= counter.owner.bookChapters.getChapterCount()) {
                int logLevel = LogConfig.level;
                counter.finishPageCount(counter.renderer);
            } else {
                new Thread(new com.bumptech.glide.l_2(6, this)).start();
            }
            return;
            }
            // Starts a new thread running an l_2 task with code 8 and this task.
            case 13: new Thread(new com.bumptech.glide.l_2(8, this)).start(); return;
            case 14: {
            int logLevel = LogConfig.level;
            // The host's controller must be a BookController, or the cast throws
            // ClassCastException.
            BookController bookController = (BookController) ((PlaybackHost) payload).controller;
            // The pages are measured again.
            bookController.measurePages();
            return;
            }
            case 15: {
            ReaderActions listener = ((PageRenderer) payload).controller.readerController;
            // Nothing happens when the page renderer has no reader actions; a missing
            // bookController throws UninitializedPropertyAccessException. With 10 pages, index 9
            // skips the refresh and index 3 refreshes.
            if (listener != null) {
                ReadONBookRenderActivity activity = ((ReaderController) listener).activity;
                BookController bookController = activity.bookController;
                if (bookController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookController");
                }
                // The navigation is refreshed unless index is the last page.
                if (bookController.getPageCount() - 1 != index) {
                    ((ReaderController) listener).refreshNavigation();
                }
            }

            return;
            }
            case 16: {
            // Lays the chapter before index out in a spare chapter view unless one holds it.
            ((ReaderEngine) payload).preload(index - 1);
            return;
            }
            // Kinds outside 0 to 16 are ignored.
            default:
            return;
        }
    }
}
