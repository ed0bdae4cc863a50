/*
 * One touch listener class whose behaviour depends on the mode given at construction; each branch
 * casts target to the type it needs. Mode 0 toggles the PDF menu on each press. Mode 1 is the text
 * reader's main handler: it feeds the gesture and scale detectors, handles selection-handle grabs
 * and drags, auto-scrolls in scroll mode, settles the selection menu on release and sends taps to
 * the pager. Mode 2 rebinds the TTS button, mode 3 re-shows a list popup after a short press, mode
 * 4 dismisses a dialog, and any other mode forwards to a list's gesture detector. Mode 1 keeps
 * state across events in the TouchSession and in the selection controller's state number (1, 2, 4
 * or 6 here), so its events must arrive in order from down to up.
 */
package app.viewer.callbacks;

import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.Objects;

import androidx.appcompat.widget.ListPopupWindow;
import app.readerview.BookController;
import app.readerview.SelectionController;
import app.readerview.SelectionRectTask;
import app.readerview.TouchUpTask;
import app.core.TaskBase;
import app.epub.pagemap.ReaderCommandTask;
import app.fontsetting.ReaderController;
import app.reader.render.ChapterView;
import app.reader.render.HighlightResultCallback;
import app.reader.render.PlayerSession;
import android.widget.ListView;
import touch.TouchSession;
import config.AppConfig;
import dialogs.PopupDialog;
import app.epub.render.SelectionTask;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.toclist.EPListView;
import binding.PdfViewBinding;
import app.binding.ReaderBinding;
import app.fontsetting.TtsMenuClickListener;
import settings.EnvSetting;
import app.util.AppPreferences;
import app.util.BuildConstants;

public final class ReaderTouchListener implements View.OnTouchListener {

    /**
     * Chooses the branch in onTouch. The target must be of the type that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int mode;

    public final Object target;

    /** Mode 3: re-shows the list popup without the keyboard (ListPopupWindow's resize on touch). */
    private Runnable resizeRunnable;

    public ReaderTouchListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            // Mode 0: on each ACTION_DOWN the menu is asked to show when the overlay toolbar is
            // not shown, and to hide otherwise. Every event is consumed.
            case 0: {
                CremaPDFMainFragment cremaPDFMainFragment = (CremaPDFMainFragment) this.target;
                Intrinsics.checkNotNullParameter(event, "event");
                int level = BuildConstants.logLevel;
                if (event.getAction() == 0) {
                    PdfViewBinding pdfViewBinding = cremaPDFMainFragment.binding;
                    Intrinsics.checkNotNull(pdfViewBinding);
                    cremaPDFMainFragment.showMenu(!pdfViewBinding.menuOverlay.toolbar.isShown());
                }
                return true;
            }

            // Mode 1 does nothing and returns false while touchDisabled is set. selectionArg is
            // the fixed argument given to every askSelectedWord call below.
            case 1: {
                Integer selectionArg = 1;
                TouchSession delegate = (TouchSession) this.target;
                BookController bookCtrl = delegate.bookController;
                boolean touchDisabled = delegate.touchDisabled;
                int appDebug = AppConfig.logLevel;
                if (!touchDisabled) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    EnvSetting env = EnvSetting.getInstance();
                    ReadONBookRenderActivity activity = bookCtrl.activity;
                    env.getClass();

                    int targetY;
                    // In scroll mode targetY is a position in the scrolled content: touch y 100
                    // with scrollOffset 500 gives 600. In page mode it is -1. Pager scrolling is
                    // allowed only while the reader is not busy and the event is not multi-touch.
                    if (EnvSetting.isScrollMode(activity)) {
                        targetY = bookCtrl.scrollOffset + y;
                        boolean enableScroll = !((ReaderController) bookCtrl.readerController).isBusy() && !AppPreferences.isMultiTouch(event);
                        bookCtrl.pager.setScrollEnabled(enableScroll);
                    } else {
                        targetY = -1;
                    }

                    int action = event.getAction();
                    // Both detectors see every event before the action branches. The gesture
                    // detector's result later decides whether the event can reach the tap path.
                    boolean descriptorResult = delegate.gestureDetector.onTouchEvent(event);
                    boolean gestureResult = delegate.scaleGestureDetector.onTouchEvent(event);
                    boolean tapAllowed;

                    // ACTION_DOWN resets the per-touch flags. tapConfirmed starts true, so a plain
                    // tap is sent to the pager as soon as it is released.
                    if (action == 0) {
                        delegate.multiTouch = Boolean.FALSE;
                        delegate.tapConfirmed = true;
                        delegate.touching = true;
                        delegate.longPressed = false;
                        delegate.dragging = false;

                        SelectionController searchHelper = bookCtrl.selection;
                        BookController controller = searchHelper.controller;
                        ((ReaderController) controller.readerController).isPopupShowing();

                        // Handle hit-testing is skipped while a selection exists and its popup is
                        // showing, and for touches with x or y of zero or less.
                        if (!controller.hasSelection || !((ReaderController) controller.readerController).isPopupShowing()) {
                            if (x > 0 && y > 0) {
                                Objects.toString(searchHelper.startRect);
                                Objects.toString(searchHelper.endRect);

                                Rect startRect = searchHelper.startRect;
                                int cursorMargin = y;
                                int startBottom = startRect.bottom;
                                // A press just below a handle, within handleOffset of its bottom,
                                // is pulled up to bottom - 1 so that it counts as inside. With
                                // bottom 200 and handleOffset 30, y 220 becomes 199. The start
                                // handle uses its own adjusted copy of y, while the end check
                                // overwrites y itself.
                                if (y >= startBottom && y - delegate.handleOffset <= startBottom) {
                                    cursorMargin = startBottom - 1;
                                }

                                int endBottom = searchHelper.endRect.bottom;
                                if (y >= endBottom && y - delegate.handleOffset <= endBottom) {
                                    y = endBottom - 1;
                                }

                                // When both rects contain the point, the start handle wins.
                                // Grabbing a handle marks the controller as selecting, pauses the
                                // book and sets state 4 for the start handle or 6 for the end
                                // handle.
                                if (startRect.contains(x, cursorMargin)) {
                                    controller.selecting = true;
                                    delegate.handleGrabbed = true;
                                    ((ReaderController) controller.readerController).onBookPaused(true);
                                    searchHelper.state = 4;
                                } else if (searchHelper.endRect.contains(x, y)) {
                                    controller.selecting = true;
                                    delegate.handleGrabbed = true;
                                    ((ReaderController) controller.readerController).onBookPaused(true);
                                    searchHelper.state = 6;
                                }
                            }
                        }
                        tapAllowed = true;

                    } else if ((action & MotionEvent.ACTION_MASK) == 5) {
                        if (event.getPointerCount() >= 2) {
                            delegate.multiTouch = Boolean.TRUE;
                            bookCtrl.resetPending();
                        }
                        tapAllowed = true;

                    } else {
                        // On ACTION_MOVE, state 1 turns into an end-handle drag once
                        // delegate.dragging is set.
                        if (action == 2) {
                            SelectionController searchHelper = bookCtrl.selection;
                            // During a move, state 4 drags the start handle and state 6 the end
                            // handle, both using the scrolled targetY; other states leave the
                            // selection alone.
                            switch (searchHelper.state) {
                                case 1:
                                    if (delegate.dragging) {
                                        searchHelper.state = 6;
                                    }
                                    break;
                                case 4:
                                    delegate.dragging = true;
                                    searchHelper.moveSelectionStick(x, y, targetY, true);
                                    break;
                                case 6:
                                    delegate.dragging = true;
                                    searchHelper.moveSelectionStick(x, y, targetY, false);
                                    break;
                            }

                            EnvSetting envCheck = EnvSetting.getInstance();
                            ReadONBookRenderActivity readonActivity = bookCtrl.activity;
                            envCheck.getClass();

                            // In scroll mode, a handle drag locks pager scrolling. Once targetY
                            // comes within half a handle size of the pager view's bottom, the list
                            // may scroll down by 30 dp over 10 ms.
                            if (EnvSetting.isScrollMode(readonActivity)) {
                                int stateCheck = bookCtrl.selection.state;
                                if (stateCheck == 4 || stateCheck == 6) {
                                    bookCtrl.pager.setScrollEnabled(false);
                                    if (targetY >= bookCtrl.pager.view.getHeight() - delegate.handleSize / 2) {
                                        // conditional scrolling
                                        ListView viewGroup = bookCtrl.engine.reader.bookView;
                                        boolean condition = false;

                                        if (viewGroup != null) {
                                            if (bookCtrl.getPageCount() > 1) {
                                                // The scroll is skipped when there is more than one
                                                // page and y is at least the negated top of the
                                                // list's first child.
                                                int top = -viewGroup.getChildAt(0).getTop();
                                                int i = BuildConstants.logLevel;
                                                if (y >= top) {
                                                    condition = true;
                                                }
                                            }
                                            if (!condition && delegate.autoScrollToggle) {
                                                viewGroup.smoothScrollBy((int) (bookCtrl.activity.getResources().getDisplayMetrics().density * 30.0f), 10);
                                            }
                                        }
                                        // The toggle flips on every move in the bottom zone, and a
                                        // scroll needs it true, so the list scrolls on at most
                                        // every other such move.
                                        delegate.autoScrollToggle = !delegate.autoScrollToggle;
                                    }
                                } else {
                                    bookCtrl.pager.setScrollEnabled(true);
                                }
                            }

                            // A move reaches the pager only when the controller and reader are
                            // idle and the event lies in the content area. Either way the method
                            // returns true here, skipping everything below.
                            if (!bookCtrl.busy && TouchSession.isInContentArea(delegate, event) && !((ReaderController) bookCtrl.readerController).isBusy()) {
                                bookCtrl.pager.dispatchTouch(event, false);
                            }
                            return true;
                        }

                        // ACTION_UP: a scale above 2 marks the touch as scaled.
                        if (action == 1) {
                            if (delegate.scale > 2.0f) {
                                delegate.scaled = Boolean.TRUE;
                            }

                            Boolean scaled = delegate.scaled;
                            // A zoomed scale gesture selects at the release point with false, and
                            // a multi-touch gesture selects with true. Both then clear pending
                            // controller work.
                            if (gestureResult && scaled) {
                                bookCtrl.selection.selectAt(x, y, false);
                                bookCtrl.resetPending();
                            } else if (delegate.multiTouch) {
                                bookCtrl.selection.selectAt(x, y, true);
                                bookCtrl.resetPending();
                            }

                            delegate.touching = false;
                            SelectionController searchHelper = bookCtrl.selection;
                            int state = searchHelper.state;
                            BookController controller = searchHelper.controller;

                            // While a selection is in progress and not yet in state 2, the release
                            // is settled by how the touch went. With no handle grabbed, a quick
                            // release, or a drag after a long press, asks the page for the
                            // selected word and then runs a ReaderCommandTask wrapping a
                            // SelectionRectTask. A long press without a drag stores a
                            // SelectionRectTask in pendingTask instead.
                            if (controller.selecting && state != 2) {
                                boolean handleGrabbed = delegate.handleGrabbed;
                                boolean longPressed = delegate.longPressed;
                                boolean dragging = delegate.dragging;
                                if (!handleGrabbed) {
                                    ReaderCommandTask callback = new ReaderCommandTask(7, new SelectionRectTask(searchHelper, targetY, 1));
                                    if (!longPressed) {
                                        ReadONBookRenderActivity renderActivity = controller.activity;
                                        int debugLevel = BuildConstants.logLevel;
                                        BookController activityBookCtrl = renderActivity.bookController;
                                        if (activityBookCtrl == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                            throw null;
                                        }
                                        askSelectedWord(activityBookCtrl, renderActivity, callback, selectionArg);
                                        searchHelper.state = 2;
                                    } else if (dragging) {
                                        ReadONBookRenderActivity renderActivity = controller.activity;
                                        int debugLevel = BuildConstants.logLevel;
                                        BookController activityBookCtrl = renderActivity.bookController;
                                        if (activityBookCtrl == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                            throw null;
                                        }
                                        askSelectedWord(activityBookCtrl, renderActivity, callback, selectionArg);
                                        searchHelper.state = 2;
                                    } else {
                                        controller.pendingTask = new SelectionRectTask(searchHelper, targetY, 0);
                                        // the word under the press is already selected: its menu shows now
                                        if (!controller.wordLookupPending) {
                                            controller.pager.handler.post(controller.pendingTask);
                                        }
                                    }

                                } else if (!longPressed || dragging) {
                                    Objects.toString(searchHelper.startRect);
                                    Objects.toString(searchHelper.endRect);
                                    Rect emptyRect = new Rect();
                                    if (searchHelper.startRect.equals(emptyRect) && searchHelper.endRect.equals(emptyRect)) {
                                        emptyRect.toString();
                                        controller.pendingTask = new SelectionRectTask(searchHelper, targetY, 1);
                                    } else {
                                        SelectionController ownHelper = controller.selection;
                                        Rect startRect = ownHelper.startRect;
                                        int right = startRect.right;
                                        int top = startRect.top;
                                        int bottom = startRect.bottom;
                                        Rect endRect = ownHelper.endRect;
                                        int left = endRect.left;
                                        int endTop = endRect.top;
                                        int endBottom = endRect.bottom;
                                        EnvSetting menuEnv = EnvSetting.getInstance();
                                        ReadONBookRenderActivity controllerActivity = controller.activity;
                                        menuEnv.getClass();
                                        if (!EnvSetting.isScrollMode(controllerActivity)) {
                                            // Outside scroll mode the menu uses the smaller top
                                            // and the smaller bottom of the two handles, so start
                                            // top 300 and end top 120 give top 120.
                                            if (top > endTop) {
                                                top = endTop;
                                            }
                                            if (bottom > endBottom) {
                                                bottom = endBottom;
                                            }
                                        }
                                        // When useMenuMargin is set, a margin of 10 is passed as
                                        // the first argument to postRenderEvent; otherwise 0.
                                        int menuMargin = delegate.useMenuMargin ? 10 : 0;
                                        // These copies are final locals because the anonymous task
                                        // below captures them.
                                        int menuTop = top;
                                        int menuBottom = bottom;
                                        // the handles moved the selection: the page is asked for
                                        // its text (pageInfo), then the menu shows again
                                        TaskBase showMenu = new TaskBase() {
                                            @Override
                                            public void run() {
                                                ((ReaderController) controller.readerController).postRenderEvent(menuMargin, right, menuTop, menuBottom, left, endTop, endBottom, targetY, null);
                                            }
                                        };
                                        askSelectedWord(controller, controllerActivity, showMenu, selectionArg);
                                    }
                                    searchHelper.state = 2;
                                } else {
                                    // A handle held through a long press without dragging only
                                    // stores pendingTask and leaves the state unchanged.
                                    controller.pendingTask = new SelectionRectTask(searchHelper, targetY, 0);
                                }
                            } else {
                                // With no selection in progress, or with one already in state 2,
                                // the state is set to 2.
                                searchHelper.state = 2;
                            }

                            EnvSetting upEnv = EnvSetting.getInstance();
                            ReadONBookRenderActivity upActivity = bookCtrl.activity;
                            upEnv.getClass();
                            // Pager scrolling, locked during a handle drag, is turned back on at
                            // release unless the reader is busy.
                            if (EnvSetting.isScrollMode(upActivity) && !((ReaderController) bookCtrl.readerController).isBusy()) {
                                bookCtrl.pager.setScrollEnabled(true);
                            }

                            // a long press swallows the tap that ends it, and so does the
                            // release of a handle dragged or held (a plain tap on one is a tap)
                            boolean handleHeld = event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout();
                            if (delegate.longPressed || delegate.handleGrabbed && (delegate.dragging || handleHeld)) {
                                delegate.longPressed = false;
                                tapAllowed = false;
                            } else {
                                tapAllowed = true;
                            }
                            // Per-touch flags are cleared only on release. Scale goes back to 1 so
                            // the next touch's scale test starts fresh.
                            bookCtrl.selecting = false;
                            delegate.handleGrabbed = false;
                            delegate.scale = 1.0f;

                        } else {
                            // ACTION_CANCEL only restores pager scrolling, and only in scroll
                            // mode.
                            if (action == 3) {
                                EnvSetting cancelEnv = EnvSetting.getInstance();
                                ReadONBookRenderActivity cancelActivity = bookCtrl.activity;
                                cancelEnv.getClass();
                                if (EnvSetting.isScrollMode(cancelActivity)) {
                                    bookCtrl.pager.setScrollEnabled(true);
                                }
                            }
                            tapAllowed = true;
                        }
                    }

                    TouchSession.isInContentArea(delegate, event);
                    // The tap path below runs only when the event is in the content area, the
                    // reader is idle, and the gesture detector handled the event or the event is a
                    // release. Otherwise the only effect is the down position recorded below.
                    if (!descriptorResult && action != 1 || !TouchSession.isInContentArea(delegate, event) || ((ReaderController) bookCtrl.readerController).isBusy()) {
                        if (action == 0) {
                            // Page-turn touch mode records where the swipe started.
                            if (bookCtrl.touchMode == 0) {
                                bookCtrl.activity.downX = event.getX();
                                bookCtrl.activity.downY = event.getY();
                            }
                        }
                    } else {
                        if (!bookCtrl.busy && !delegate.scaled && !delegate.multiTouch) {
                            if (action == 1) {
                                boolean tapConfirmed = delegate.tapConfirmed;
                                // consumeNextUp swallows exactly one release: it drops any pending
                                // touch-up and returns true before the scaled and multi-touch
                                // flags below are reset.
                                if (delegate.consumeNextUp) {
                                    delegate.consumeNextUp = false;
                                    bookCtrl.pendingTouchUp = null;
                                    return true;
                                }
                                // An allowed tap goes to the pager at once when tapConfirmed is
                                // set; otherwise it is kept as a TouchUpTask in pendingTouchUp. A
                                // disallowed tap clears any pending one.
                                if (tapAllowed) {
                                    if (tapConfirmed) {
                                        bookCtrl.pager.dispatchTouch(event, true);
                                    } else {
                                        float upX = event.getX();
                                        float upY = event.getY();
                                        bookCtrl.pendingTouchUp = new TouchUpTask(this, event, upX, upY);
                                    }
                                } else {
                                    bookCtrl.pendingTouchUp = null;
                                }
                            } else {
                                // Moves have already returned above, so this passes down, pointer
                                // and cancel events to the pager with false.
                                bookCtrl.pager.dispatchTouch(event, false);
                            }
                        }
                        // The scaled and multi-touch flags are cleared whenever this branch runs,
                        // even when a busy controller kept the event from the pager.
                        if (delegate.scaled) {
                            delegate.scaled = Boolean.FALSE;
                        }
                        if (delegate.multiTouch) {
                            delegate.multiTouch = Boolean.FALSE;
                        }
                    }

                    // a missing current page is ignored
                    try {
                        ChapterView pageFrame = bookCtrl.engine.reader.currentChapterView();
                        if (pageFrame != null) {
                            pageFrame.player.getClass();
                        }
                    } catch (NullPointerException e) {
                    }
                }
                // Mode 1 returns false here. It consumes only moves and swallowed releases, which
                // return true above.
                return false;
            }

            // Mode 2: any touch while ttsState.mode is 1 installs TtsMenuClickListener 8 on the
            // TTS button. Returning false lets the view's own touch handling run, including
            // clicks.
            case 2: {
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(event, "event");
                event.getAction();

                ReadONBookRenderActivity activity = (ReadONBookRenderActivity) this.target;
                int ttsMode = activity.ttsState.mode;
                int level = BuildConstants.logLevel;

                if (ttsMode == 1) {
                    ReaderBinding viewBinding = activity.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    viewBinding.ttsButton.setOnClickListener(new TtsMenuClickListener(activity, 8));
                }
                return false;
            }

            case 3: {
                ListPopupWindow listPopup = (ListPopupWindow) this.target;

                // The runnable is built once and reused, so removeCallbacks on release cancels the
                // same instance that was posted on press.
                if (resizeRunnable == null) {
                    resizeRunnable = () -> {
                        listPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
                        listPopup.show();
                    };
                }
                Handler handler = view.getHandler();
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();

                if (action == 0) {

                    // Only a press inside the popup's bounds while it is showing schedules the
                    // re-show, 250 ms later; a release before then cancels it. x must lie from 0
                    // to width - 1, and y likewise.
                    if (listPopup.isShowing() && x >= 0 && x < listPopup.getWidth() && y >= 0 && y < listPopup.getHeight()) {
                        handler.postDelayed(resizeRunnable, 250L);
                    }
                } else if (action == 1) {
                    handler.removeCallbacks(resizeRunnable);
                }

                return false;
            }

            case 4: {
                // Mode 4 dismisses the dialog on any touch event, down or otherwise, without
                // consuming it.
                PopupDialog dialog = (PopupDialog) this.target;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(event, "event");
                int level = BuildConstants.logLevel;
                dialog.dismiss();
                return false;
            }

            default:
                // Any other mode hands the event to the list's gesture detector and returns its
                // result.
                return ((EPListView) this.target).gestureDetector.onTouchEvent(event);
        }
    }

    /**
     * Asks the chapter shown for the selected word (script argument arg); SelectionTask 6 keeps it
     * as the reader's pageInfo, then runs next. Nothing is asked while no chapter view is shown.
     */
    private static void askSelectedWord(BookController book, ReadONBookRenderActivity activity, Object next, Integer arg) {
        ChapterView webView = book.engine.reader.currentChapterView();
        if (webView != null) {
            PlayerSession bridge = webView.player;
            bridge.channel.sendWithArgs("Eywa.selection.getSelectedWord", new HighlightResultCallback(bridge, new SelectionTask(6, activity, next, false), 3), arg);
        }
    }
}
