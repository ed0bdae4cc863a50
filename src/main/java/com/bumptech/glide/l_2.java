/*
 * Runs one of many small deferred jobs, chosen by an integer selector and applied to a single
 * stored target object. Each branch casts the target to its own type and works on it: reader page
 * counting and navigation, text search and link handling, menu and toolbar refreshes, an audio
 * countdown, a page-load loop and a task-runner loop. Some branches chain through new instances:
 * case 24 posts a case-23 instance wrapping itself, and case 26 reposts itself every tick. Several
 * branches block or loop on the running thread, so which thread runs an instance matters.
 */
package com.bumptech.glide;

import audio.AudioFooterHolder;
import bridge.CommandCallback;
import config.AppConfig;
import app.epub.pagemap.ChapterInfo;
import app.epub.pagemap.ReaderCommandTask;
import app.epub.pagemap.ReaderEngine;
import app.epub.render.PageEventListener;
import app.epub.render.SelectionTask;
import app.epub.render.TaskRunnable;
import app.fontsetting.EnvSettingDialog;
import app.fontsetting.ReaderController;
import app.fontsetting.SettingsPanel;
import app.reader.ReaderActions;
import common.AppHolder;
import engine.EngineHolder;
import app.util.AppPreferences;
import app.reader.PageLoader;
import app.reader.render.ChapterView;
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
import app.viewer.callbacks.ReaderGestureListener;
import app.viewer.callbacks.RenderTask;
import app.viewer.callbacks.ViewerTask;
import touch.TouchSession;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.biometric.FingerprintDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Calendar;
import java.util.concurrent.LinkedBlockingQueue;

import kr.co.belrolor.ebook.ui.module.XBaseDialogFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.definition.ChapterDefinition;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountListener;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountManager;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PagecountQueue;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountWorker;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCounter;
import kr.co.belrolor.nlibrary.AladinElibApplication;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskRunner;

import settings.EnvSetting;

import toolbar.ToolbarHost;

/**
 * An instance is a Runnable whose behaviour is fixed when it is built; run can be called again,
 * and case 26 does so through its own handler.
 */
public final class l_2 implements Runnable {

    /**
     * Picks the branch in run; any value outside 0 to 27 takes the default branch.
     */
    public final int t0;
    /**
     * Cast to a different type in each branch; a target that does not match the selector's type
     * throws ClassCastException when run executes.
     */
    public final Object u0;

    public l_2(int i, Object obj) {
        this.t0 = i;
        this.u0 = obj;
    }

    /**
     * The selector comes from the last int argument, i3.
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
                // Case 27 never returns normally: take blocks until a loader arrives and
                // interrupts are swallowed, so the thread that runs it stays tied to this queue.
                while (true) {
                    try {
                        PageLoader pageLoader = (PageLoader) ((LinkedBlockingQueue) loadQueue.queue).take();
                        int i = AppConfig.logLevel;
                        // Skips the request while the queue is backed up.
                        if (((LinkedBlockingQueue) loadQueue.queue).size() >= 4) {
                            continue;
                        } else {
                            // Example: with five loaders queued, take leaves four behind and the
                            // taken one is dropped; once take leaves three or fewer, the taken
                            // loader is loaded.
                            pageLoader.load();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            case 6:
                try {
                    RenderTask renderTask = (RenderTask) this.u0;
                    PageCountListener countTask = (PageCountListener) renderTask.payload;
                    // Passes the task's chapter index and the listener's threaded flag to the
                    // owning counter; any exception ends the run with nothing reported.
                    countTask.owner.loadChapterForCount(renderTask.index, countTask.threaded);
                    return;
                } catch (Exception e4) {
                    e4.getMessage();
                    int i2 = AppConfig.logLevel;
                    return;
                }
            case 14:
                try {
                    // Blocks the running thread for half a second before clearing pendingTask, so
                    // the controller keeps seeing a pending task for at least that long.
                    Thread.sleep(500L);
                } catch (InterruptedException unused2) {
                }
                ((DelayedNotifyTask) this.u0).controller.pendingTask = null;
                return;
            case 3:
                ToolbarHost host = (ToolbarHost) this.u0;
                Window.Callback callback = host.windowCallback;
                Menu menu = host.toolbar.getMenu();
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    // Change dispatch is held off while the menu is rebuilt so observers get one
                    // update; the finally turns it back on even if a panel callback throws.
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If either panel callback returns false, the menu is left empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 16:
                SelectionTask selectionTask = (SelectionTask) this.u0;
                LinkClickTask linkClickTask = (LinkClickTask) selectionTask.target;
                BookController linkController = linkClickTask.session.bookController;
                int l = linkController.activeIndex();
                // -1 means no active index; only a real index is pushed onto the page history
                // before the link opens from the current page.
                if (l != -1) {
                    linkController.activity.pageRangeHelper.pushPage(l);
                }
                linkController.openLink(linkController.currentPage(), (String) selectionTask.arg);
                return;
            case 24:
                TextSearchTask searchTask = (TextSearchTask) this.u0;
                // Results for the current index are stored on that index's listener, and pending
                // is set, before the matching loop advances its index.
                ChapterDefinition[] results = searchTask.search(searchTask.state.currentIndex);
                SearchState state = searchTask.state;
                int i4 = state.currentIndex;
                PageEventListener pageEventListener = ((PageEventListener[]) state.pageListeners)[i4];
                pageEventListener.pending = true;
                pageEventListener.extra = results;
                ChapterDefinition pageMap = searchTask.query;
                String str = pageMap.href;
                String str2 = pageMap.label;
                if (results != null) {
                    int i5 = 0;
                    while (true) {
                        ChapterDefinition[] pageMapArr = (ChapterDefinition[]) pageEventListener.extra;
                        // The listener's index moves up once per skipped entry, from its existing
                        // value. Example: entries A, B, C with no query label and the query href
                        // equal to C's: A and B are skipped, index grows by 2 and the loop stops
                        // at C. Null results leave the index unchanged.
                        if (i5 >= pageMapArr.length || (str2 == null && str.equals(pageMapArr[i5].href))) {
                            break;
                        }
                        ChapterDefinition[] pagemaps3 = (ChapterDefinition[]) pageEventListener.extra;
                        // With a query label, an entry matches only when its href equals the
                        // query's and the query label contains the entry's label, ignoring case.
                        // Without a query label, the href alone decides.
                        if (str2 == null || !str2.toLowerCase().contains(pagemaps3[i5].label.toLowerCase()) || !str.equals(((ChapterDefinition[]) pageEventListener.extra)[i5].href)) {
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
                    // Case 23 unwraps u0 twice to reach this search task and hides its loading
                    // view; with no handler, the loading view is left as it is.
                    handler.post(new l_2(23, this));
                    return;
                }
                return;
            case 15:
                // The controller is reached through three nested targets: the command task, the
                // viewer task's gesture listener, and that listener's touch session.
                ViewerTask viewerTask = (ViewerTask) ((ReaderCommandTask) this.u0).target;
                BookController touchController = ((TouchSession) ((ReaderGestureListener) viewerTask.target).owner).bookController;
                // the press is on text: the word at it is selected
                touchController.selection.selectAt(viewerTask.index, viewerTask.offset, false);
                touchController.refresh();
                return;
            case 23:
                ((TextSearchTask) ((l_2) this.u0).u0).loadingView.setVisibility(8);
                return;
            case 7:
                // Cases 7 and 4 do the same steps from different holders: the page range is always
                // notified, but navigation, progress bars and page info refresh only while the
                // menu dialog exists, reports isSafe and is showing.
                PageRenderer pageRenderer = ((PageCountWorker) this.u0).queue.pageRenderer;
                int i6 = AppConfig.logLevel;
                ReaderActions readerListener = pageRenderer.controller.readerController;
                if (readerListener != null) {
                    ReadONBookRenderActivity readONBookRenderActivity = (ReadONBookRenderActivity) ((ReaderController) readerListener).activity;
                    readONBookRenderActivity.pageRangeHelper.notifyChanged();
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
                RequestManager requestManager = (RequestManager) this.u0;
                // Adds the manager to its own lifecycle's listeners so it receives lifecycle
                // callbacks from then on.
                requestManager.lifecycle.addListener(requestManager);
                return;
            case 12:
                PendingMove request = (PendingMove) this.u0;
                boolean animate = request.animated;
                BookController bookController = request.controller;
                EngineHolder positionHelper = bookController.engine;
                View contentView = positionHelper.reader.contentView;
                int i7 = AppConfig.logLevel;
                String xpath = (String) request.target;
                // Goes straight to goTo unless both the xpath and the content view are null.
                // Example: a null xpath with a content view still calls goTo with null; with
                // neither, non-scroll mode also calls goTo with null, and only scroll mode asks
                // the page for its current xpath.
                if (xpath != null || contentView != null) {
                    bookController.goTo(xpath, animate);
                    return;
                }
                if (!EnvSetting.isScrollMode(bookController.activity)) {
                    bookController.goTo(null, animate);
                    return;
                }
                EngineHolder positionHelper2 = bookController.engine;
                ReaderCommandTask readerCommandTask = new ReaderCommandTask(3, this);
                ReaderEngine engine = positionHelper2.reader;
                ReaderCommandTask readerCommandTask1 = new ReaderCommandTask(0, readerCommandTask);
                // getChildAt(0) returns null on an empty list, so this path expects bookView
                // to hold at least one child.
                engine.bookView.getChildCount();
                // Converts the first child's top into a positive scroll offset in dpi units.
                // Example: top -300 with dpi 2.0 gives an offset of 150.
                int offset = -(int) (engine.bookView.getChildAt(0).getTop() / engine.dpi);
                ChapterView chapterView = positionHelper2.chapterAt(engine.currentIndex);
                if (chapterView != null) {
                    PlayerSession playerSession = chapterView.player;
                    // The reply goes to readerCommandTask1, which wraps readerCommandTask, which
                    // wraps this instance; scrollRequestChapter records which chapter was asked.
                    // If no chapter view exists for the current index, nothing is sent.
                    playerSession.channel.sendWithArgs("Eywa.onGetCurrentScrollXPath", new CommandCallback(readerCommandTask1, 0), offset);
                    engine.scrollRequestChapter = engine.currentIndex;
                    return;
                }
                return;
            case 1: {
                // Runs ready tasks on this thread until none is left. Each task runs under its own
                // thread name, and the original name is restored after it.
                TaskRunner taskRunner = (TaskRunner) this.u0;
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                while (true) {
                    Task task;
                    synchronized (taskRunner) {
                        // awaitTaskToRun is called while holding the runner's monitor; the task
                        // itself runs after the lock is released, so other threads can take tasks
                        // meanwhile. A null result ends the loop.
                        task = taskRunner.awaitTaskToRun();
                    }
                    if (task == null) {
                        return;
                    }
                    try {
                        currentThread.setName(task.getName());
                        task.runOnce();
                    } finally {
                        currentThread.setName(name);
                    }
                }
            }
            case 8:
                try {
                    RenderTask renderTask2 = (RenderTask) this.u0;
                    PagecountQueue countManager = (PagecountQueue) renderTask2.payload;
                    int i8 = renderTask2.index;
                    // A cancelled queue skips the count. Failures are dropped as in case 6.
                    if (!countManager.cancelled) {
                        countManager.countPage(i8, false);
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
                // A fragment that is not attached has no context; in that case only the warning is
                // logged.
                if (context == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                    return;
                }
                // Putting the icon and help text back is the fragment's own (package-private) work,
                // which it does itself.
                return;
            case 11:
                int i9 = AppConfig.logLevel;
                BookController bookController2 = ((PendingMove) this.u0).controller;
                // The move is read from the controller's current pendingMove at run time, not from
                // the request in u0, so the most recently stored move is the one applied.
                PendingMove pendingMove = bookController2.pendingMove;
                bookController2.goTo((String) pendingMove.target, pendingMove.animated);
                return;
            case 9:
                PageCountManager countManager2 = (PageCountManager) this.u0;
                ChapterInfo countState = countManager2.state;
                int i10 = countState.pageCount;
                int i11 = AppConfig.logLevel;
                // The listener receives the chapter index before it is reset to -1, with the page
                // count, a null third argument and the stored result.
                countManager2.listener.onPageCounted(countState.chapterIndex, i10, null, countManager2.result);
                countManager2.state.chapterIndex = -1;
                return;
            case 4:
                PageRenderer pageRenderer2 = ((PageCounter) ((TaskRunnable) this.u0).target).pageRenderer;
                int i12 = AppConfig.logLevel;
                ReaderActions readerListener2 = pageRenderer2.controller.readerController;
                if (readerListener2 != null) {
                    ReadONBookRenderActivity readONBookRenderActivity2 = (ReadONBookRenderActivity) ((ReaderController) readerListener2).activity;
                    readONBookRenderActivity2.pageRangeHelper.notifyChanged();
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
                // Navigation is refreshed only while a reader controller is attached; otherwise
                // nothing happens.
                ReaderActions readerListener3 = ((PageRenderer) this.u0).controller.readerController;
                if (readerListener3 != null) {
                    ((ReaderController) readerListener3).refreshNavigation();
                    return;
                }
                return;
            case 2:
                // The worker runs while holding the task's lock, so any other code synchronizing
                // on that lock waits until processing ends.
                synchronized (((SyncTask) this.u0).lock) {
                    ((Worker) ((SyncTask) this.u0).worker).process();
                }
                return;
            case 21:
                ((Toolbar) this.u0).showOverflowMenu();
                return;
            case 19:
                View popupView = (View) this.u0;
                popupView.refreshDrawableState();
                return;
            case 10:
                PageEventListener pageEventListener2 = (PageEventListener) this.u0;
                pageEventListener2.pending = false;
                BottomSheetBehavior owner = (BottomSheetBehavior) pageEventListener2.target;
                // While the sheet is still settling, it is sent on to the stored state: setState
                // keeps it settling there, or puts it in that state once the view has arrived.
                if (owner.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    owner.setState(pageEventListener2.index);
                }
                return;
            case 20:
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.u0;
                // Shows the keyboard for the search field once it is attached and focused.
                if (autoComplete.hasFocus()) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                }
                return;
            case 5:
                PageCounter pageCounter = ((PageCountListener) this.u0).owner;
                TaskRunnable taskRunnable = pageCounter.pendingTask;
                // The stored task runs on this thread and is then cleared; with nothing stored,
                // nothing happens.
                if (taskRunnable != null) {
                    taskRunnable.run();
                    pageCounter.pendingTask = null;
                    return;
                }
                return;
            case 22:
                SearchResultDialog searchResultDialog = (SearchResultDialog) this.u0;
                try {
                    AladinElibApplication application = AppHolder.application;
                    int i13 = AppPreferences.getInt("viewer_dic_select");
                    // A stored 0 falls back to 2, and any exception while reading also selects 2,
                    // so the selector is always given a value.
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
                // In timer mode 1, the remaining time is recomputed each tick from the stored end
                // time minus the current clock; other modes count down by their own decrement
                // below.
                if (audioFooterHolder.timerMode == 1) {
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    AladinElibApplication application2 = AppHolder.application;
                    audioFooterHolder.remainingMillis = AppPreferences.getPreferences().getLong("audio_timer", 0L) - timeInMillis;
                }
                // A tick still runs until remaining drops to -1000 or below. Example, non-clock
                // mode starting at 500: 1500 > 0 so a message is sent and remaining becomes -500;
                // next tick 500 > 0 sends again and remaining becomes -1500; the tick after that
                // stops the timer.
                if (audioFooterHolder.remainingMillis + 1000 > 0) {
                    Handler handler2 = audioFooterHolder.handler;
                    // The message carries the remaining and total durations as ints, so values
                    // beyond the int range are truncated.
                    handler2.sendMessage(handler2.obtainMessage(1205, (int) audioFooterHolder.remainingMillis, (int) audioFooterHolder.duration));
                    if (audioFooterHolder.player.isPlaying()) {
                        if (audioFooterHolder.timerMode == 1) {
                            audioFooterHolder.handler.postDelayed(this, 1000L);
                        } else {
                            audioFooterHolder.remainingMillis -= 1000;
                            // The delay shrinks with playback speed so the countdown tracks real
                            // playback. Example: speed 1.5 gives 1000 / 1.5 = 666.7, cast to 666
                            // ms.
                            audioFooterHolder.handler.postDelayed(this, (long) (1000.0f / audioFooterHolder.playbackSpeed));
                        }
                    }
                    // These flags are set even when the player is paused; in that case no tick is
                    // reposted, so the countdown halts until something posts it again.
                    audioFooterHolder.timerStarted = true;
                    audioFooterHolder.player.timerRunning = true;
                    return;
                }
                audioFooterHolder.stopTimer();
                // Removes any repeats of this instance still queued on the handler after the timer
                // is stopped.
                audioFooterHolder.handler.removeCallbacks(this);
                return;
            default:
                ((PlayerSession) this.u0).webView.invalidate();
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
