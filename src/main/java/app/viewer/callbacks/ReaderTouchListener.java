package app.viewer.callbacks;

import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.Objects;

import appcompat.ListPopupWindow;
import appcompat.ResizePopupRunnable;
import app.readerview.BookController;
import book.SelectionCallback;
import app.readerview.SelectionController;
import book.SelectionRectTaskB;
import book.TapRunnable;
import bookevents.BookListener;
import config.AppConfig;
import dialogs.PopupDialog;
import app.epub.render.SelectionTask;
import gesture.SwipeTracker;
import gesture.TouchDispatcher;
import jvminternal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.epubreader.readonbook.bookrender.inpagemenu.toclist.EPListView;
import pdfui.PdfViewBinding;
import render.RenderViewController;
import renderbinding.ReaderBinding;
import rendering.RenderActivityListener;
import app.fontsetting.TtsMenuClickListener;
import settings.EnvSetting;
import tasks.DeferredRunnable;
import touch.BookTouchDelegate;
import util.AppPreferences;
import util.BuildConstants;
import webview.EpubWebView;
import webview.PageFrame;
import webview.ScriptCallback;
import webview.ScrollableView;
import webview.SelectionBridge;

/**
 * One listener type serves several screens. mode picks the branch, and target is cast to the type
 * that branch expects, so a mismatched pair throws ClassCastException on the first touch.
 */
public final class ReaderTouchListener implements View.OnTouchListener {

    public final int mode;

    public final Object target;

    public ReaderTouchListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                // Mode 0, PDF screen: each ACTION_DOWN flips the menu, passing false when the
                // toolbar is shown and true when it is hidden. It always returns true, so the view
                // underneath never sees the gesture.
                CremaPDFMainFragment cremaPDFMainFragment = (CremaPDFMainFragment) this.target;
                Intrinsics.checkNotNullParameter(event, "event");
                int level = BuildConstants.logLevel;
                if (event.getAction() == 0) {
                    PdfViewBinding pdfViewBinding = cremaPDFMainFragment.binding;
                    // binding is null once the fragment's view is gone, and this then throws.
                    Intrinsics.checkNotNull(pdfViewBinding);
                    cremaPDFMainFragment.showMenu(!pdfViewBinding.menuOverlay.toolbar.isShown());
                }
                return true;
            }

            // Mode 1, book reader: returns false at the end so the view keeps its own handling.
            // Only ACTION_MOVE and a swallowed ACTION_UP return true early.
            case 1: {
                Integer selectionArg = 1;
                BookTouchDelegate delegate = (BookTouchDelegate) this.target;
                BookController bookCtrl = (BookController) delegate.owner;
                boolean touchDisabled = bookCtrl.touchDisabled;
                int appDebug = AppConfig.logLevel;
                // With touch disabled nothing is tracked, and the event is left unconsumed.
                if (!touchDisabled) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    EnvSetting env = EnvSetting.getInstance();
                    ReadONBookRenderActivity activity = bookCtrl.activity;
                    env.getClass();

                    int targetY;
                    // In scroll mode targetY is y plus the value of scrollOffset(y); for example
                    // 300 + 1200 = 1500. In page mode it is -1, and the selection calls below
                    // receive that -1.
                    if (EnvSetting.isScrollMode(activity)) {
                        targetY = ((RenderViewController) bookCtrl.renderViewRef.value).scrollOffset(y) + y;
                        RenderViewController renderView = (RenderViewController) bookCtrl.renderViewRef.value;
                        // Scrolling stays off while the listener is busy or isMultiTouch(event) is
                        // true, so a pinch does not also scroll the page.
                        boolean enableScroll = !((RenderActivityListener) bookCtrl.listener).isBusy() && !AppPreferences.isMultiTouch(event);
                        ScrollableView pageView = renderView.scrollView;
                        if (pageView != null) {
                            pageView.setEnableScrolling(enableScroll);
                        }
                    } else {
                        targetY = -1;
                    }

                    int action = event.getAction();
                    // Both detectors are fed every event before the action switch, so they track
                    // the whole gesture. Their results are used by the up handling and the tap
                    // gate below.
                    boolean descriptorResult = bookCtrl.gestureDetector.onTouchEvent(event);
                    boolean gestureResult = bookCtrl.scaleGestureDetector.onTouchEvent(event);
                    boolean tapAllowed;

                    // ACTION_DOWN resets the per-gesture flags. tapConfirmed starts true and
                    // decides later whether the up is dispatched now or deferred.
                    if (action == 0) {
                        bookCtrl.multiTouch = Boolean.FALSE;
                        bookCtrl.tapConfirmed = true;
                        bookCtrl.touching = true;
                        bookCtrl.longPressed = false;

                        SelectionController searchHelper = bookCtrl.selectionHelper;
                        BookController controller = searchHelper.controller;
                        ((RenderActivityListener) controller.listener).isPopupShowing();

                        // The handle hit test is skipped only while the popup is both active and
                        // showing.
                        if (!controller.popupActive || !((RenderActivityListener) controller.listener).isPopupShowing()) {
                            if (x > 0 && y > 0) {
                                Objects.toString(searchHelper.startRect);
                                Objects.toString(searchHelper.endRect);

                                Rect startRect = searchHelper.startRect;
                                int cursorMargin = y;
                                int startBottom = startRect.bottom;
                                // A touch at most handleOffset pixels below a handle rect is
                                // pulled onto its last row, so grabbing just under a handle still
                                // counts. For example, with bottom 500 and handleOffset 40, y 520
                                // becomes 499, but y 545 does not. For the end handle, y itself is
                                // overwritten.
                                if (y >= startBottom && y - controller.handleOffset <= startBottom) {
                                    cursorMargin = startBottom - 1;
                                }

                                int endBottom = searchHelper.endRect.bottom;
                                if (y >= endBottom && y - controller.handleOffset <= endBottom) {
                                    y = endBottom - 1;
                                }

                                // The start handle is tested first, so it wins where the rects
                                // overlap. Grabbing either handle pauses the book. State 4 drags
                                // the start handle and state 6 the end handle, as the move branch
                                // shows.
                                if (startRect.contains(x, cursorMargin)) {
                                    controller.selecting = true;
                                    controller.handleGrabbed = true;
                                    ((RenderActivityListener) controller.listener).onBookPaused(true);
                                    searchHelper.state = 4;
                                } else if (searchHelper.endRect.contains(x, y)) {
                                    controller.selecting = true;
                                    controller.handleGrabbed = true;
                                    ((RenderActivityListener) controller.listener).onBookPaused(true);
                                    searchHelper.state = 6;
                                }
                            }
                        }
                        tapAllowed = true;

                    } else if (action == 5) {
                        if (event.getPointerCount() >= 2) {
                            bookCtrl.multiTouch = Boolean.TRUE;
                            bookCtrl.touchHandler.cancelPending();
                        }
                        tapAllowed = true;

                    } else {
                        // On ACTION_MOVE, state 1 turns into an end-handle drag once
                        // controller.dragging is set.
                        if (action == 2) {
                            SelectionController searchHelper = bookCtrl.selectionHelper;
                            switch (searchHelper.state) {
                                case 1:
                                    if (searchHelper.controller.dragging) {
                                        searchHelper.state = 6;
                                    }
                                    break;
                                case 4:
                                    searchHelper.moveSelectionStick(x, y, targetY, true);
                                    break;
                                case 6:
                                    searchHelper.moveSelectionStick(x, y, targetY, false);
                                    break;
                            }

                            EnvSetting envCheck = EnvSetting.getInstance();
                            ReadONBookRenderActivity readonActivity = bookCtrl.activity;
                            envCheck.getClass();

                            // In scroll mode, while a handle is dragged, page scrolling is off so
                            // the finger moves the handle. Any other state restores scrolling.
                            if (EnvSetting.isScrollMode(readonActivity)) {
                                int stateCheck = bookCtrl.selectionHelper.state;
                                if (stateCheck == 4 || stateCheck == 6) {
                                    ScrollableView pageScroll = ((RenderViewController) bookCtrl.renderViewRef.value).scrollView;
                                    if (pageScroll != null) {
                                        pageScroll.setEnableScrolling(false);
                                    }
                                    // The edge zone is half a handle above the root view's bottom.
                                    // For example, with height 2000 and handleSize 80 it starts at
                                    // targetY 1960.
                                    if (targetY >= bookCtrl.rootView.getHeight() - bookCtrl.selectionHelper.handleSize / 2) {
                                        // conditional scrolling
                                        RenderViewController engine = (RenderViewController) bookCtrl.renderViewRef.value;
                                        ViewGroup viewGroup = engine.scrollView;
                                        boolean condition = false;

                                        if (viewGroup != null) {
                                            // With more than one page, the scroll is blocked when
                                            // y is at or past the first child's negated top.
                                            if (engine.pageCount > 1) {
                                                int top = -viewGroup.getChildAt(0).getTop();
                                                int i = BuildConstants.logLevel;
                                                if (y >= top) {
                                                    condition = true;
                                                }
                                            }
                                            // autoScrollToggle flips on every move in the edge
                                            // zone, and a scroll runs only when it was true. So at
                                            // most every other move scrolls by 30 dp, which is 90
                                            // px at density 3.
                                            if (!condition && engine.autoScrollToggle) {
                                                engine.scrollView.smoothScrollBy((int) (engine.density * 30.0f), 10);
                                            }
                                        }
                                        engine.autoScrollToggle = !engine.autoScrollToggle;
                                    }
                                } else {
                                    bookCtrl.restoreScrolling();
                                }
                            }

                            // MOVE ends here with true and never reaches the tap gate below.
                            if (!bookCtrl.animating && BookTouchDelegate.isContentTouch(delegate, event) && !((RenderActivityListener) bookCtrl.listener).isBusy()) {
                                bookCtrl.touchHandler.handleTouch(event, false);
                            }
                            return true;
                        }

                        if (action == 1) {
                            // A scale above 2.0 marks the gesture as scaled. scale is reset to 1.0
                            // further down on every up.
                            if (bookCtrl.scale > 2.0f) {
                                bookCtrl.scaled = Boolean.TRUE;
                            }

                            Boolean scaled = bookCtrl.scaled;
                            if (gestureResult && scaled) {
                                bookCtrl.selectionHelper.selectAt(x, y, false);
                                bookCtrl.touchHandler.cancelPending();
                            } else if (bookCtrl.multiTouch) {
                                bookCtrl.selectionHelper.selectAt(x, y, true);
                                bookCtrl.touchHandler.cancelPending();
                            }

                            bookCtrl.touching = false;
                            SelectionController searchHelper = bookCtrl.selectionHelper;
                            int state = searchHelper.state;
                            BookController controller = searchHelper.controller;

                            // Every completed branch below sets state 2. A long press that has not
                            // finished instead leaves a pendingSelection and keeps the state.
                            if (controller.selectionEnabled && state != 2) {
                                boolean handleGrabbed = controller.handleGrabbed;
                                boolean longPressed = controller.longPressed;
                                boolean dragging = controller.dragging;
                                // With no handle grabbed, a plain tap or a dragged long press asks
                                // the current web view for the selected word. State becomes 2 even
                                // when there is no web view to ask.
                                if (!handleGrabbed) {
                                    SelectionCallback callback = new SelectionCallback(targetY, 1, searchHelper);
                                    if (!longPressed) {
                                        ReadONBookRenderActivity renderActivity = ((RenderActivityListener) controller.listener).activity;
                                        int debugLevel = BuildConstants.logLevel;
                                        BookController activityBookCtrl = renderActivity.bookCtrl;
                                        // bookCtrl is late-initialised on the activity, and
                                        // reading it unset throws.
                                        if (activityBookCtrl == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                            throw null;
                                        }
                                        SelectionTask selectionTask = new SelectionTask(6, renderActivity, callback, false);
                                        EpubWebView webView = ((RenderViewController) activityBookCtrl.renderViewRef.value).currentWebView();
                                        if (webView != null) {
                                            SelectionBridge bridge = webView.selectionBridge;
                                            // selectionArg (1) is passed as the script argument.
                                            bridge.scriptRunner.evaluate("Eywa.selection.getSelectedWord", new ScriptCallback(bridge, selectionTask, 3), selectionArg);
                                        }
                                        searchHelper.state = 2;
                                    } else if (dragging) {
                                        ReadONBookRenderActivity renderActivity = ((RenderActivityListener) controller.listener).activity;
                                        int debugLevel = BuildConstants.logLevel;
                                        BookController activityBookCtrl = renderActivity.bookCtrl;
                                        if (activityBookCtrl == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                            throw null;
                                        }
                                        SelectionTask selectionTask = new SelectionTask(6, renderActivity, callback, false);
                                        EpubWebView webView = ((RenderViewController) activityBookCtrl.renderViewRef.value).currentWebView();
                                        if (webView != null) {
                                            SelectionBridge bridge = webView.selectionBridge;
                                            bridge.scriptRunner.evaluate("Eywa.selection.getSelectedWord", new ScriptCallback(bridge, selectionTask, 3), selectionArg);
                                        }
                                        searchHelper.state = 2;
                                    } else {
                                        controller.pendingSelection = new DeferredRunnable(9, searchHelper, callback);
                                    }

                                } else if (!longPressed || dragging) {
                                    Objects.toString(searchHelper.startRect);
                                    Objects.toString(searchHelper.endRect);
                                    Rect emptyRect = new Rect();
                                    if (searchHelper.startRect.equals(emptyRect) && searchHelper.endRect.equals(emptyRect)) {
                                        emptyRect.toString();
                                        controller.pendingSelection = new SelectionRectTaskB(searchHelper, targetY, 1);
                                    } else {
                                        SelectionController ownHelper = controller.selectionHelper;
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
                                        // In page mode top and bottom take the smaller of the
                                        // start and end values. For example, start 300/340 and end
                                        // 280/320 give 280/320. Scroll mode uses the start values
                                        // as they are.
                                        if (!EnvSetting.isScrollMode(controllerActivity)) {
                                            if (top > endTop) {
                                                top = endTop;
                                            }
                                            if (bottom > endBottom) {
                                                bottom = endBottom;
                                            }
                                        }
                                        BookListener bookListener = controller.listener;
                                        int menuMargin = searchHelper.useMenuMargin ? 10 : 0;
                                        ((RenderActivityListener) bookListener).showSelectionMenu(menuMargin, right, top, bottom, left, endTop, endBottom, targetY, null);
                                    }
                                    searchHelper.state = 2;
                                } else {
                                    // A long press on a handle without dragging is deferred with
                                    // flag 0, and the state is left unchanged.
                                    controller.pendingSelection = new SelectionRectTaskB(searchHelper, targetY, 0);
                                }
                            } else {
                                searchHelper.state = 2;
                            }

                            EnvSetting upEnv = EnvSetting.getInstance();
                            ReadONBookRenderActivity upActivity = bookCtrl.activity;
                            upEnv.getClass();
                            // Scrolling is re-enabled after every up in scroll mode, unless the
                            // listener is busy.
                            if (EnvSetting.isScrollMode(upActivity) && !((RenderActivityListener) bookCtrl.listener).isBusy()) {
                                ScrollableView pageView = ((RenderViewController) bookCtrl.renderViewRef.value).scrollView;
                                if (pageView != null) {
                                    pageView.setEnableScrolling(true);
                                }
                            }

                            // a long press swallows the tap that ends it
                            if (bookCtrl.longPressed) {
                                bookCtrl.longPressed = false;
                                tapAllowed = false;
                            } else {
                                tapAllowed = true;
                            }
                            bookCtrl.selecting = false;
                            bookCtrl.scale = 1.0f;

                        } else {
                            // Action 3 is ACTION_CANCEL. It only restores scrolling and never
                            // completes a selection.
                            if (action == 3) {
                                EnvSetting cancelEnv = EnvSetting.getInstance();
                                ReadONBookRenderActivity cancelActivity = bookCtrl.activity;
                                cancelEnv.getClass();
                                if (EnvSetting.isScrollMode(cancelActivity)) {
                                    bookCtrl.restoreScrolling();
                                }
                            }
                            tapAllowed = true;
                        }
                    }

                    BookTouchDelegate.isContentTouch(delegate, event);
                    // && binds tighter than ||. So an UP on content while not busy always reaches
                    // dispatch, even when the gesture detector did not consume it. In the skipped
                    // path a DOWN still records the swipe start point.
                    if (!descriptorResult && action != 1 || !BookTouchDelegate.isContentTouch(delegate, event) || ((RenderActivityListener) bookCtrl.listener).isBusy()) {
                        if (action == 0) {
                            TouchDispatcher dispatcher = bookCtrl.touchHandler;
                            if (dispatcher.mode == 0) {
                                SwipeTracker tracker = dispatcher.swipeTracker;
                                if (tracker != null) {
                                    tracker.downX = event.getX();
                                    tracker.downY = event.getY();
                                }
                            }
                        }
                    } else {
                        // Scaled and multi-touch gestures are never dispatched as taps. Both flags
                        // are cleared afterwards either way, so the next gesture starts clean.
                        if (!bookCtrl.animating && !bookCtrl.scaled && !bookCtrl.multiTouch) {
                            if (action == 1) {
                                boolean tapConfirmed = bookCtrl.tapConfirmed;
                                // consumeNextUp swallows exactly one UP and drops any queued tap.
                                if (bookCtrl.consumeNextUp) {
                                    bookCtrl.consumeNextUp = false;
                                    bookCtrl.pendingTap = null;
                                    return true;
                                }
                                // A tap is dispatched at once only if tapConfirmed is still true.
                                // Otherwise it is queued as a TapRunnable with the up coordinates.
                                // A long-press up clears any queued tap.
                                if (tapAllowed) {
                                    if (tapConfirmed) {
                                        bookCtrl.touchHandler.handleTouch(event, true);
                                    } else {
                                        float upX = event.getX();
                                        float upY = event.getY();
                                        bookCtrl.pendingTap = new TapRunnable(this, event, upX, upY);
                                    }
                                } else {
                                    bookCtrl.pendingTap = null;
                                }
                            } else {
                                bookCtrl.touchHandler.handleTouch(event, false);
                            }
                        }
                        if (bookCtrl.scaled) {
                            bookCtrl.scaled = Boolean.FALSE;
                        }
                        if (bookCtrl.multiTouch) {
                            bookCtrl.multiTouch = Boolean.FALSE;
                        }
                    }

                    // a missing current page is ignored
                    try {
                        PageFrame pageFrame = ((RenderViewController) bookCtrl.renderViewRef.value).pageFrame;
                        if (pageFrame != null) {
                            pageFrame.getPage().getClass();
                        }
                    } catch (NullPointerException e) {
                    }
                }
                return false;
            }

            // Mode 2, TTS: while ttsMode is 1, each touch re-installs the action button's click
            // listener before the click arrives. It returns false so the click is still delivered.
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
                    viewBinding.controlBar.actionButton.setOnClickListener(new TtsMenuClickListener(activity, 8));
                }
                return false;
            }

            case 3: {
                ListPopupWindow listPopup = (ListPopupWindow) this.target;

                ResizePopupRunnable resizeRunnable = listPopup.mResizePopupRunnable;
                Handler handler = listPopup.mHandler;
                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();

                if (action == 0) {
                    PopupWindow popupWindow = listPopup.mPopup;
                    // Only a down inside the popup, where 0 ≤ x < width and 0 ≤ y < height,
                    // schedules the resize 250 ms later. An up cancels it, and a cancel event does
                    // not.
                    if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < listPopup.mPopup.getWidth() && y >= 0 && y < listPopup.mPopup.getHeight()) {
                        handler.postDelayed(resizeRunnable, 250L);
                    }
                } else if (action == 1) {
                    handler.removeCallbacks(resizeRunnable);
                }

                return false;
            }

            // Mode 4: any touch action dismisses the dialog, and the event is not consumed.
            case 4: {
                PopupDialog dialog = (PopupDialog) this.target;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(event, "event");
                int level = BuildConstants.logLevel;
                dialog.dismiss();
                return false;
            }

            // Any other mode lets the list's gesture detector decide whether the event is
            // consumed.
            default:
                return ((EPListView) this.target).gestureDetector.onTouchEvent(event);
        }
    }
}
