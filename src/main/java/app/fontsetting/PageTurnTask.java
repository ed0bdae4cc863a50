/*
 * Runnable with three modes, all working through the render activity's BookController. Mode 0
 * waits one second, then, if a highlight-memo id is saved, posts a UI task and adds that
 * annotation at the given position under stateLock. Mode 1 moves the reader: backward by position
 * while TTS is active, otherwise forward, skipping positions that hasPage rejects and setting
 * pendingTask before reloadPage. Other modes replace pendingTask with a render task and post it
 * when redraw reports true. A null bookController raises Kotlin's uninitialized-property
 * exception.
 */
package app.fontsetting;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.readerview.BookController;
import app.playback.TtsState;
import app.readerview.PageRenderer;
import common.AppHolder;
import app.util.AppPreferences;
import app.util.BuildConstants;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class PageTurnTask implements Runnable {
    public final int mode;
    public final ReadONBookRenderActivity activity;
    public final int position;

    /**
     * The second parameter is the position and the third is the mode.
     */
    public PageTurnTask(ReadONBookRenderActivity readONBookRenderActivity, int i10, int i11) {
        this.mode = i11;
        this.activity = readONBookRenderActivity;
        this.position = i10;
    }

    @Override
    public final void run() {
        final ReadONBookRenderActivity activity = this.activity;
        int i10 = this.position;
        switch (this.mode) {
            case 0:
                try {
                    // Blocks the running thread for 1000 ms; an interrupt only ends the wait
                    // early.
                    Thread.sleep(1000);
                } catch (InterruptedException unused) {
                }
                if (activity.context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                AladinElibApplication application = AppHolder.application;
                // Read under key AL_PATH_HILIGHTMEMO_ID; without a saved id the task ends without
                // touching the page.
                String highlightMemoId = AppPreferences.getString("AL_PATH_HILIGHTMEMO_ID");
                int debugLevel = BuildConstants.debugLevel;
                if (highlightMemoId != null) {
                    // The UI part is posted to the UI thread. addAnnotationToPage runs here while holding
                    // stateLock, so it cannot interleave with other code that holds that lock.
                    activity.runOnUiThread(new ActivityStringTask(activity, highlightMemoId, 3));
                    synchronized (activity.stateLock) {
                        BookController bookCtrl = activity.bookController;
                        if (bookCtrl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                            throw null;
                        }
                        bookCtrl.addAnnotationToPage(i10, highlightMemoId);
                    }
                    return;
                }
                return;
            case 1:
                // Cleared first; every path below either leaves it null or puts a new task in it.
                activity.pendingTask = null;
                BookController bookCtrl2 = activity.bookController;
                if (bookCtrl2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                int currentSpinePosition = bookCtrl2.getCurrentPosition();
                Objects.toString(activity.ttsState.state);
                int ttsDebugLevel = BuildConstants.debugLevel;
                TtsState ttsState = activity.ttsState;
                if (ttsState.state != TtsState.NONE) {
                    // At position 0 or 1 the TTS state is reset to NONE and run() re-enters. That
                    // second pass takes the forward branch below.
                    if (currentSpinePosition == 0 || currentSpinePosition == 1) {
                        ttsState.state = TtsState.NONE;
                        run();
                        return;
                    }
                    // -1 stops the move and leaves no pending task.
                    if (currentSpinePosition == -1) {
                        activity.pendingTask = null;
                        return;
                    }
                    BookController bookCtrl3 = activity.bookController;
                    if (bookCtrl3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                    // This steps back by position, then keeps moving back until a rendered
                    // position is found. For example, current 10 and position 2 try 8, then 7, 6
                    // and so on. No lower bound is checked; the loop ends only when hasPage
                    // returns true.
                    int targetPosition = currentSpinePosition - i10;
                    boolean allRendered = bookCtrl3.hasPage(targetPosition);
                    // The pending task is set before reloadPage, so it is already in place when the
                    // move starts.
                    activity.pendingTask = new ReaderTask(activity, 25);
                    if (!allRendered) {
                        BookController bookCtrl4;
                        do {
                            bookCtrl4 = activity.bookController;
                            if (bookCtrl4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                throw null;
                            }
                            targetPosition--;
                        } while (!bookCtrl4.hasPage(targetPosition));
                        // With position 2 and a skipped gap, the target steps back one more:
                        // current 10 tries 8, finds 7 and reloads 6.
                        if (i10 == 2) {
                            targetPosition--;
                        }
                    }
                    activity.bookController.reloadPage(targetPosition, 0);
                    return;
                }
                BookController bookCtrl5 = activity.bookController;
                if (bookCtrl5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                // When the current position equals getPageCount(), continueReading is called
                // instead of a reload, if pageNavigator is set.
                if (currentSpinePosition == bookCtrl5.getPageCount()) {
                    ReaderController controller = activity.pageNavigator;
                    if (controller != null) {
                        controller.continueReading();
                    }
                } else if (currentSpinePosition != -1) {
                    BookController bookCtrl6 = activity.bookController;
                    if (bookCtrl6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                    int targetPosition2 = currentSpinePosition + i10;
                    // Forward search has no upper bound: current 4 with position 1 tries 5, then
                    // 6, 7 and so on until hasPage is true.
                    if (!bookCtrl6.hasPage(targetPosition2)) {
                        BookController bookCtrl7;
                        do {
                            targetPosition2++;
                            bookCtrl7 = activity.bookController;
                            if (bookCtrl7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                throw null;
                            }
                        } while (!bookCtrl7.hasPage(targetPosition2));
                    }
                    // The pending task and the page range are set before reloadPage, so both already
                    // match the target when the move runs.
                    activity.pendingTask = new BookRenderTask(activity, 0, (byte) 0);
                    activity.pageRangeHelper.pushPage(targetPosition2);
                    BookController bookCtrl8 = activity.bookController;
                    if (bookCtrl8 != null) {
                        bookCtrl8.reloadPage(targetPosition2, 0);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                } else {
                    activity.pendingTask = null;
                    return;
                }
                return;
            default:
                BookController bookCtrl9 = activity.bookController;
                if (bookCtrl9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                // Finds the first page hasPage accepts after position: position 3 checks 4, then
                // 5, 6 and so on, with no upper bound.
                if (!bookCtrl9.hasPage(i10 + 1)) {
                    int step = 1;
                    BookController bookCtrl10;
                    do {
                        step++;
                        bookCtrl10 = activity.bookController;
                        if (bookCtrl10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                            throw null;
                        }
                    } while (!bookCtrl10.hasPage(i10 + step));
                }
                int renderDebugLevel = BuildConstants.debugLevel;
                Runnable runnable = activity.pendingTask;
                // A task still queued on ttsDelayHandler is removed before it is replaced, so only
                // the new render task can be posted from here.
                if (runnable != null) {
                    activity.ttsDelayHandler.removeCallbacks(runnable);
                    activity.pendingTask = null;
                }
                activity.pendingTask = new BookRenderTask(activity, 4, (byte) 0);
                BookController bookCtrl11 = activity.bookController;
                if (bookCtrl11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                PageRenderer renderer = bookCtrl11.engine.reader.pageRenderer;
                if (renderer != null) {
                    // This first redraw result is ignored; only the second call below decides
                    // whether to post.
                    renderer.redraw();
                }
                BookController bookCtrl12 = activity.bookController;
                if (bookCtrl12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                PageRenderer renderer2 = bookCtrl12.engine.reader.pageRenderer;
                // A missing renderer counts as true, so pendingTask is posted.
                if (renderer2 != null ? renderer2.redraw() : true) {
                    Runnable runnable2 = activity.pendingTask;
                    if (runnable2 != null) {
                        activity.ttsDelayHandler.post(runnable2);
                        return;
                    }
                    return;
                }
                TtsState ttsState2 = activity.ttsState;
                // When redraw returns false and TTS is stopped, pendingTask is dropped; otherwise
                // it stays set but is not posted.
                if (ttsState2.stopped) {
                    activity.pendingTask = null;
                    return;
                }
                return;
        }
    }
}
