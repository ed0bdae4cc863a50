package com.bumptech.glide;

import app.audio.AudioFooterHolder;
import app.bridge.ScriptCallback;
import app.config.AppConfig;
import app.epub.pagemap.CountState;
import app.epub.pagemap.ReaderCommandTask;
import app.epub.pagemap.ReaderEngine;
import app.epub.render.PageEventListener;
import app.epub.render.SelectionTask;
import app.epub.render.TaskRunnable;
import app.fontsetting.EnvSettingDialog;
import app.fontsetting.ReaderController;
import app.fontsetting.SettingsPanel;
import app.listener.ReaderListener;
import app.prefs.AppHolder;
import app.prefs.AppPreferences;
import app.reader.PageLoader;
import app.reader.PageMap;
import app.reader.render.ChapterView;
import app.reader.render.ContentView;
import app.reader.render.PlayerSession;
import app.readerview.BookController;
import app.readerview.DelayedNotifyTask;
import app.readerview.LinkClickTask;
import app.readerview.PageRenderer;
import app.readerview.PendingMove;
import app.search.SearchResultDialog;
import app.search.state.SearchState;
import app.search.task.TextSearchTask;
import app.sync.SyncTask;
import app.sync.Worker;
import app.util.PageLoadQueue;
import app.util.ScrollPositionHelper;
import app.viewer.callbacks.ReaderGestureListener;
import app.viewer.callbacks.RenderTask;
import app.viewer.callbacks.ViewerTask;
import app.viewer.touch.TouchSession;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.FingerprintDialogFragment;
import androidx.lifecycle.Y_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i.H;

import java.util.Calendar;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountCallback;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountManager;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountRunner;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountTask;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCounter;
import kr.co.belrolor.nlibrary.AladinElibApplication;

import o.s0_2;

/**
 * A Runnable whose action is chosen by t0. u0 holds the target, cast to a different type in each
 * case.
 */
public final class l_2 implements Runnable {

    public final int t0;
    public final Object u0;

    public l_2(int i, Object obj) {
        this.t0 = i;
        this.u0 = obj;
    }

    /**
     * Only i3 selects the action. i and i2 are ignored.
     */
    public l_2(Object obj, int i, int i2, int i3) {
        this.t0 = i3;
        this.u0 = obj;
    }

    // Runs one of several deferred actions, selected by t0.
    @Override
    public final void run() {
        switch (this.t0) {
            case 27:
                PageLoadQueue loadQueue = (PageLoadQueue) this.u0;
                while (true) {
                    try {
                        PageLoader pageLoader = (PageLoader) ((LinkedBlockingQueue) loadQueue.queue).take();
                        int i = AppConfig.logLevel;
                        // Skips the request while the queue is backed up.
                        if (((LinkedBlockingQueue) loadQueue.queue).size() >= 4) {
                            // The taken loader is dropped, not requeued. With five waiting, the
                            // first taken leaves four and is skipped, and the next leaves three
                            // and is loaded, so a burst is thinned from its oldest end.
                            continue;
                        } else {
                            pageLoader.load();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            case 6:
                try {
                    RenderTask renderTask = (RenderTask) this.u0;
                    PageCountTask countTask = (PageCountTask) renderTask.payload;
                    countTask.counter.calculate(renderTask.index, countTask.source);
                    return;
                } catch (Exception e4) {
                    // Exceptions from counting are read and dropped, so a failed count does not
                    // reach the thread running this.
                    e4.getMessage();
                    int i2 = AppConfig.logLevel;
                    return;
                }
            case 14:
                try {
                    // The sleep blocks whichever thread runs this for 500 ms. An interrupt only
                    // shortens the wait; the request is still cleared.
                    Thread.sleep(500L);
                } catch (InterruptedException unused2) {
                }
                ((DelayedNotifyTask) this.u0).controller.pendingRequest = null;
                return;
            case 3:
                H host = (H) this.u0;
                Window.Callback callback = host.b;
                Menu menu = host.s();
                n.m_2 menuBuilder = menu instanceof n.m_2 ? (n.m_2) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                try {
                    menu.clear();
                    // If either panel callback declines, the menu is left empty rather than partly
                    // built.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.v();
                    }
                }
            case 16:
                SelectionTask selectionTask = (SelectionTask) this.u0;
                LinkClickTask linkClickTask = (LinkClickTask) selectionTask.target;
                int l = ((BookController) linkClickTask.holder.controller).getSelectedIndex();
                // -1 means nothing is selected. The link opens on the current page whether or not
                // a range was selected.
                if (l != -1) {
                    ((BookController) linkClickTask.holder.controller).activity.pageRangeHelper.select(l);
                }
                ((BookController) linkClickTask.holder.controller).openLink(((BookController) linkClickTask.holder.controller).pageTracker.getCurrentPage(), (String) selectionTask.arg);
                return;
            case 24:
                TextSearchTask searchTask = (TextSearchTask) this.u0;
                PageMap[] results = searchTask.search(searchTask.state.currentIndex);
                SearchState state = searchTask.state;
                int i4 = state.currentIndex;
                PageEventListener pageEventListener = ((PageEventListener[]) state.pageListeners)[i4];
                pageEventListener.pending = true;
                pageEventListener.payload = results;
                PageMap pageMap = searchTask.query;
                String str = (String) pageMap.id;
                String str2 = (String) pageMap.text;
                if (results != null) {
                    int i5 = 0;
                    while (true) {
                        PageMap[] pageMapArr = (PageMap[]) pageEventListener.payload;
                        // The listener's index is incremented, not reset, so it grows from its
                        // earlier value by the number of entries passed. If the match is at
                        // position 2 of three, it grows by 2. If nothing matches, it grows by the
                        // full array length.
                        if (i5 >= pageMapArr.length || (str2 == null && str.equals((String) pageMapArr[i5].id))) {
                            break;
                        }
                        PageMap[] pagemaps3 = (PageMap[]) pageEventListener.payload;
                        // With query text, an entry matches only when its id equals the query id
                        // and the query text contains the entry's text, ignoring case. Without
                        // query text, the id alone decides.
                        if (str2 == null || !str2.toLowerCase().contains(((String) pagemaps3[i5].text).toLowerCase()) || !str.equals((String) ((PageMap[]) pageEventListener.payload)[i5].id)) {
                            pageEventListener.index++;
                            i5++;
                        } else {
                            break;
                        }
                    }
                }
                int i42 = AppConfig.logLevel;
                Handler handler = searchTask.handler;
                if (handler != null) {
                    // Posting wraps this runnable in a case 23 runnable, which reaches the search
                    // task through this runnable's u0 and hides the loading view on the handler's
                    // thread.
                    handler.post(new l_2(23, this));
                    return;
                }
                return;
            case 15:
                ViewerTask viewerTask = (ViewerTask) ((ReaderCommandTask) this.u0).target;
                ((BookController) ((TouchSession) ((ReaderGestureListener) viewerTask.target).owner).controller).pageNavigator.moveTo(viewerTask.index, viewerTask.offset, false);
                ((BookController) ((TouchSession) ((ReaderGestureListener) viewerTask.target).owner).controller).refresh();
                return;
            // u0 is the runnable posted by case 24, so the task sits two u0 levels down. 8 is
            // View.GONE.
            case 23:
                ((TextSearchTask) ((l_2) this.u0).u0).loadingView.setVisibility(8);
                return;
            case 7:
                PageRenderer pageRenderer = ((PageCountRunner) this.u0).owner.renderer;
                int i6 = AppConfig.logLevel;
                ReaderListener readerListener = pageRenderer.host.readerListener;
                // The menu dialog's controls are refreshed only while the fragment reports isSafe
                // and its dialog is showing. Otherwise only the page range is updated.
                if (readerListener != null) {
                    ReadONBookRenderActivity readONBookRenderActivity = (ReadONBookRenderActivity) ((ReaderController) readerListener).activity;
                    readONBookRenderActivity.pageRangeHelper.update();
                    XBaseDialogFragment dialogFragment = readONBookRenderActivity.menuDialogFragment;
                    if (dialogFragment != null && dialogFragment.isSafe()) {
                        MenuDialogFragment menuDialogFragment = readONBookRenderActivity.menuDialogFragment;
                        if (menuDialogFragment != null) {
                            Dialog dialog = menuDialogFragment.getDialog();
                            if (dialog != null && dialog.isShowing()) {
                                ((MenuDialogFragment) menuDialogFragment).updateNavigationEnabled();
                                ((MenuDialogFragment) menuDialogFragment).updateProgressBars(false);
                                ((MenuDialogFragment) menuDialogFragment).updatePageInfoText();
                                return;
                            }
                        }
                    }
                }
                return;
            case 17:
                ((EnvSettingDialog) this.u0).clickDebounceTicks = 0;
                return;
            case 18:
                ((SettingsPanel) this.u0).clickCount = 0;
                return;
            case 0:
                n_2 requestManager = (n_2) this.u0;
                requestManager.v0.g(requestManager);
                return;
            case 12:
                Y_2 request = (Y_2) this.u0;
                boolean animate = request.u0;
                BookController bookController = (BookController) request.w0;
                ScrollPositionHelper positionHelper = bookController.positionHelper;
                ContentView contentView = ((ReaderEngine) positionHelper.engine).contentView;
                int i7 = AppConfig.logLevel;
                String xpath = (String) request.v0;
                // A known xpath, or an existing content view, moves directly. Only when both are
                // absent does paging or a script query decide the target.
                if (xpath != null || contentView != null) {
                    positionHelper.moveTo(xpath, animate);
                    return;
                }
                if (bookController.activity.pagingOption.isEnabled()) {
                    bookController.positionHelper.moveTo(null, animate);
                    return;
                }
                ScrollPositionHelper positionHelper2 = bookController.positionHelper;
                ReaderCommandTask readerCommandTask = new ReaderCommandTask(3, this);
                ReaderEngine engine = (ReaderEngine) positionHelper2.engine;
                ReaderCommandTask readerCommandTask1 = new ReaderCommandTask(0, readerCommandTask);
                // getChildAt(0) returns null on an empty layout, so this path expects pageLayout
                // to hold at least one child.
                engine.pageLayout.getChildCount();
                // The first child's top, divided by the scale, gives the scroll offset in unscaled
                // units. A top of -300 px at scale 1.5 gives 200. The int cast truncates toward
                // zero.
                int offset = -(int) (engine.pageLayout.getChildAt(0).getTop() / engine.scale);
                ChapterView chapterView = engine.chapterViews.findChapterView(engine.currentChapter);
                if (chapterView != null) {
                    PlayerSession playerSession = chapterView.session;
                    playerSession.callback = readerCommandTask1;
                    // The current XPath is asked of the chapter's script. The reply goes through
                    // the ReaderCommandTask chain built above, which wraps this runnable.
                    playerSession.bridge.evaluate("Eywa.onGetCurrentScrollXPath", new ScriptCallback(playerSession, 0), offset);
                    // This records the chapter that the pending query was issued for. When no
                    // chapter view is found, nothing moves.
                    engine.scrollRequestChapter = engine.currentChapter;
                    return;
                }
                return;
            case 1: {
                // Runs ready tasks on this thread until none is left.
                e9.c_2 taskRunner = (e9.c_2) this.u0;
                e9.a_2 task;
                synchronized (taskRunner) {
                    taskRunner.g++;
                    task = taskRunner.b();
                }
                if (task == null) {
                    return;
                }
                // Each task runs under its own thread name. The original name is restored on every
                // exit: normal end, failure and interrupt.
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                while (true) {
                    e9.a_2 runningTask = task;
                    try {
                        currentThread.setName(runningTask.a);
                        Logger logger = taskRunner.b;
                        e9.b_2 queue = runningTask.c;
                        boolean isLoggable = logger.isLoggable(Level.FINE);
                        // Timing is taken only when FINE logging is enabled. Otherwise start stays
                        // -1 and is never read.
                        long start = -1L;
                        if (isLoggable) {
                            start = System.nanoTime();
                            c_2.a(logger, runningTask, queue, "starting");
                        }
                        long delay;
                        try {
                            delay = runningTask.a();
                        } catch (Throwable runError) {
                            if (isLoggable) {
                                c_2.a(logger, runningTask, queue, "failed a run in " + c_2.j(System.nanoTime() - start));
                            }
                            throw runError;
                        }
                        if (isLoggable) {
                            c_2.a(logger, runningTask, queue, "finished run in " + c_2.j(System.nanoTime() - start));
                        }
                        // Handing back the finished task with its returned delay and fetching the
                        // next one happen under one lock, so no other runner thread sees the gap
                        // between them.
                        synchronized (taskRunner) {
                            e9.c_2.a(taskRunner, runningTask, delay, true);
                            task = taskRunner.b();
                        }
                    } catch (Throwable failure) {
                        try {
                            synchronized (taskRunner) {
                                e9.c_2.a(taskRunner, runningTask, -1L, false);
                            }
                            // An interrupt ends the loop quietly and restores the thread's
                            // interrupt flag. Any other failure propagates after the task has been
                            // handed back to the runner with -1.
                            if (!(failure instanceof InterruptedException)) {
                                // sneakyThrow never returns. The throw statement only ends this
                                // branch.
                                throw sneakyThrow(failure);
                            }
                            Thread.currentThread().interrupt();
                        } finally {
                            currentThread.setName(name);
                        }
                        return;
                    }
                    if (task == null) {
                        currentThread.setName(name);
                        return;
                    }
                }
            }
            case 8:
                try {
                    RenderTask renderTask2 = (RenderTask) this.u0;
                    PageCountManager countManager = (PageCountManager) renderTask2.payload;
                    int i8 = renderTask2.index;
                    // A cancelled manager skips the count. Failures are dropped as in case 6.
                    if (!countManager.cancelled) {
                        countManager.count(i8, false);
                        return;
                    }
                    return;
                } catch (Exception e72) {
                    e72.getMessage();
                    int i62 = AppConfig.logLevel;
                    return;
                }
            case 25:
                FingerprintDialogFragment fingerprintDialogFragment = (FingerprintDialogFragment) this.u0;
                Context context = fingerprintDialogFragment.getContext();
                // A null context means the fragment is detached, so the dialog is not reset.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                } else {
                    fingerprintDialogFragment.v0.h(1);
                    fingerprintDialogFragment.v0.g(context.getString(androidx.biometric.R.string.fingerprint_dialog_touch_sensor));
                    return;
                }
            case 11:
                int i9 = AppConfig.logLevel;
                BookController bookController2 = ((PendingMove) this.u0).controller;
                // The move performed is the controller's current pendingMove, which can differ
                // from the PendingMove this runnable was built with.
                PendingMove pendingMove = bookController2.pendingMove;
                bookController2.goTo(pendingMove.target, pendingMove.animated);
                return;
            case 9:
                PageCountCallback countCallback = (PageCountCallback) this.u0;
                PageCountManager countManager2 = (PageCountManager) countCallback.manager;
                CountState countState = countManager2.state;
                int i10 = countState.count;
                int i11 = AppConfig.logLevel;
                // The chapter is reset to -1 only after the listener call, so the listener still
                // sees the counted chapter in state.
                countManager2.listener.onPageCounted(countState.chapter, i10, null, countManager2.result);
                countManager2.state.chapter = -1;
                return;
            case 4:
                PageRenderer pageRenderer2 = ((PageCounter) ((TaskRunnable) this.u0).target).pageRenderer;
                int i12 = AppConfig.logLevel;
                ReaderListener readerListener2 = pageRenderer2.host.readerListener;
                // This is the same update as case 7, reached through a PageCounter's renderer.
                if (readerListener2 != null) {
                    ReadONBookRenderActivity readONBookRenderActivity2 = (ReadONBookRenderActivity) ((ReaderController) readerListener2).activity;
                    readONBookRenderActivity2.pageRangeHelper.update();
                    XBaseDialogFragment dialogFragment2 = readONBookRenderActivity2.menuDialogFragment;
                    if (dialogFragment2 != null && dialogFragment2.isSafe()) {
                        MenuDialogFragment menuDialogFragment2 = readONBookRenderActivity2.menuDialogFragment;
                        if (menuDialogFragment2 != null) {
                            Dialog dialog2 = menuDialogFragment2.getDialog();
                            if (dialog2 != null && dialog2.isShowing()) {
                                ((MenuDialogFragment) menuDialogFragment2).updateNavigationEnabled();
                                ((MenuDialogFragment) menuDialogFragment2).updateProgressBars(false);
                                ((MenuDialogFragment) menuDialogFragment2).updatePageInfoText();
                                return;
                            }
                        }
                    }
                }
                return;
            case 13:
                ReaderListener readerListener3 = ((PageRenderer) this.u0).host.readerListener;
                if (readerListener3 != null) {
                    ((ReaderController) readerListener3).notifyChanged();
                    return;
                }
                return;
            case 2:
                // process() runs under the task's lock, so runs from different threads never
                // overlap.
                synchronized (((SyncTask) this.u0).lock) {
                    ((Worker) ((SyncTask) this.u0).worker).process();
                }
                return;
            case 21:
                ((Toolbar) this.u0).v();
                return;
            case 19:
                s0_2 popupView = (s0_2) this.u0;
                popupView.E0 = null;
                popupView.drawableStateChanged();
                return;
            case 10:
                PageEventListener pageEventListener2 = (PageEventListener) this.u0;
                pageEventListener2.pending = false;
                BottomSheetBehavior owner = (BottomSheetBehavior) pageEventListener2.owner;
                Y.d_2 dragHelper = owner.O;
                // While the drag helper's h() is true, the state change is rescheduled with the
                // stored index. Otherwise it is applied only when N equals 2, and any other value
                // drops it.
                if (dragHelper != null && dragHelper.h()) {
                    pageEventListener2.scheduleState(pageEventListener2.index);
                    return;
                } else if (owner.N == 2) {
                    owner.I(pageEventListener2.index);
                    return;
                } else {
                    return;
                }
            case 20:
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.u0;
                // The flag is cleared once the keyboard is requested, so a repeated post does not
                // show it again.
                if (autoComplete.y0) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.y0 = false;
                    return;
                }
                return;
            case 5:
                PageCounter pageCounter = ((PageCountTask) this.u0).counter;
                TaskRunnable taskRunnable = pageCounter.pendingTask;
                if (taskRunnable != null) {
                    taskRunnable.run();
                    // pendingTask is cleared after run(), so a task set during that run is also
                    // cleared.
                    pageCounter.pendingTask = null;
                    return;
                }
                return;
            case 22:
                SearchResultDialog searchResultDialog = (SearchResultDialog) this.u0;
                try {
                    AladinElibApplication application = AppHolder.application;
                    int i13 = AppPreferences.getInt("viewer_dic_select");
                    // A stored 0 counts as unset and selects 2. Any failure reading the preference
                    // also falls back to 2.
                    if (i13 == 0) {
                        i13 = 2;
                    }
                    searchResultDialog.dictionarySelector.setSelect(i13, true);
                    return;
                } catch (Exception unused3) {
                    searchResultDialog.dictionarySelector.setSelect(2, true);
                    return;
                }
            case 26:
                AudioFooterHolder audioFooterHolder = (AudioFooterHolder) this.u0;
                if (audioFooterHolder.timerMode == 1) {
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    AladinElibApplication application2 = AppHolder.application;
                    // In mode 1, the remaining time is the stored "audio_timer" deadline minus
                    // now. It is recomputed on every tick, not decremented.
                    audioFooterHolder.remainingMillis = AppPreferences.getPreferences().getLong("audio_timer", 0L) - timeInMillis;
                }
                // Ticks continue while remaining is above -1000 ms, so a tick that lands up to 999
                // ms late still sends one last update before stopping.
                if (audioFooterHolder.remainingMillis + 1000 > 0) {
                    Handler handler2 = audioFooterHolder.handler;
                    // Remaining and duration are cast to int for the message, which holds at most
                    // about 24.8 days of milliseconds.
                    handler2.sendMessage(handler2.obtainMessage(1205, (int) audioFooterHolder.remainingMillis, (int) audioFooterHolder.duration));
                    // Rescheduling happens only while the player is playing. The started flags are
                    // still set when paused, so a later post resumes from the current remaining
                    // value.
                    if (audioFooterHolder.player.isPlaying()) {
                        if (audioFooterHolder.timerMode == 1) {
                            audioFooterHolder.handler.postDelayed(this, 1000L);
                        } else {
                            audioFooterHolder.remainingMillis -= 1000;
                            // In countdown mode each tick removes 1000 ms but is spaced by
                            // playback speed. At 1.5x the next tick comes after 666 ms (1000 /
                            // 1.5, truncated), so the timer tracks media time rather than wall
                            // time.
                            audioFooterHolder.handler.postDelayed(this, (long) (1000.0f / audioFooterHolder.playbackSpeed));
                        }
                    }
                    audioFooterHolder.timerStarted = true;
                    audioFooterHolder.player.timerRunning = true;
                    return;
                }
                audioFooterHolder.stopTimer();
                audioFooterHolder.handler.removeCallbacks(this);
                return;
            default:
                ((PlayerSession) this.u0).view.invalidate();
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable, checked or not,
        // leaves unchanged. A RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
