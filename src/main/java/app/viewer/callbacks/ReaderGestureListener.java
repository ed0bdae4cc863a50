/*
 * Turns Android gesture callbacks into reader actions for several views, with kind choosing the
 * type that owner is cast to: 0 a paged comic fragment, 1 a comic touch view, 2 a single comic
 * page view, 3 a comic list view, 4 a scroll animator, 5 an EPUB touch session, 6 the book render
 * activity. Each callback switches on kind and falls back to the SimpleOnGestureListener default
 * where a kind has no branch. For kind 5, onDown records a scroll phase, a touch action and a
 * content-area flag that later onScroll calls read, so the down must be delivered first.
 */
package app.viewer.callbacks;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.audio2.ViewerSettings;
import app.viewer.binding.LoadingLayoutBinding;
import app.comic.ComicTouchView;
import comicmodel.ReadingDirection;
import app.comiccontrol.BitmapProcessor;
import config.AppConfig;
import app.epub.pagemap.ReaderCommandTask;
import app.epub.pagemap.ReaderEngine;
import app.fontsetting.ReaderController;
import app.gesture.GestureCallback;
import callbacks.DownloadProgressListener;
import app.logging.LogTags;
import app.reader.adapter.ComicPagerAdapter;
import app.pageturn.PageTurnListener;
import app.reader.render.ChapterView;
import app.readerview.BookController;
import app.readerview.SelectionActionTask;
import app.reader.ReaderActions;
import bridge.CommandCallback;
import kotlin.jvm.internal.Intrinsics;
import app.scroll.ScrollAnimator;
import settings.EnvSetting;
import touch.TouchSession;
import tracking.Tracker;
import app.util.AppPreferences;
import app.util.BuildConstants;
import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kr.co.belrolor.ebook.cpviewer.PageTurnHandler;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.viewer.comicview.ComicImageView;
import kr.co.belrolor.lib.viewer.comicview.ComicListView;
import kr.co.belrolor.lib.viewer.comicview.ComicSinglePageView;

public final class ReaderGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Only the values 0 to 6 have branches anywhere in this class. Other values always get the
     * superclass behaviour.
     */
    public final int kind;
    /**
     * Its runtime type must match kind. A mismatch shows up as ClassCastException at the first
     * callback that casts it.
     */
    public final Object owner;

    public ReaderGestureListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    /**
     * Used by kind 5 on a long press and on a stylus down. It starts a selection only when none is
     * active and no reader popup is showing, but it schedules the point either way.
     */
    public void startLongPressSelection(MotionEvent motionEvent) {
        BookController bookController = (BookController) ((TouchSession) this.owner).bookController;
        if (!bookController.selecting && !((ReaderController) bookController.readerController).isPopupShowing()) {
            bookController.startSelection();
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // The press position is truncated to whole pixels. It is handed to ViewerTask kind 4 300 ms
        // later on the controller's handler, not applied at once.
        bookController.pager.handler.postDelayed(new ViewerTask(this, x, y, 4), 300L);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // The detector calls onSingleTapConfirmed only once a second tap is ruled out, so these
        // branches never run for the first tap of a double tap.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                CremaCPUBMainFragment fragment = (CremaCPUBMainFragment) this.owner;
                PageTurnHandler pageTurnHandler = fragment.getPageListener();
                // Left and right thirds of the screen turn pages, the middle toggles the menu
                int third = (int) (fragment.getScreenWidth() / 3);
                float x = motionEvent.getX();
                float edge = third;
                // Example: screen width 1080 gives third 360. x below 360 goes back, x above 720
                // goes forward, and x from 360 to 720 inclusive opens the menu.
                if (x < edge) {
                    // The tap-paging preference gates only the two side zones. The middle zone
                    // opens the menu regardless.
                    if (AppPreferences.isTapPagingEnabled()) {
                        pageTurnHandler.previousPage((int) motionEvent.getY());
                    }
                } else if (fragment.getScreenWidth() - edge < motionEvent.getX()) {
                    if (AppPreferences.isTapPagingEnabled()) {
                        pageTurnHandler.nextPage((int) motionEvent.getY());
                    }
                } else {
                    pageTurnHandler.getClass();
                    int logLevel = BuildConstants.logLevel;
                    pageTurnHandler.host.openMenu();
                }
                // The superclass returns false, so the tap is reported as not consumed even after
                // a page turn or the menu opening.
                return super.onSingleTapConfirmed(motionEvent);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                ComicSinglePageView comicSinglePageView = (ComicSinglePageView) this.owner;
                GestureDetector.OnDoubleTapListener onDoubleTapListener = comicSinglePageView.doubleTapListener;
                boolean handled;
                // A registered double-tap listener takes the confirmed tap and its result. Without
                // one, performClick runs the view's click handling.
                if (onDoubleTapListener != null) {
                    Intrinsics.checkNotNull(onDoubleTapListener);
                    handled = onDoubleTapListener.onSingleTapConfirmed(motionEvent);
                } else {
                    handled = comicSinglePageView.performClick();
                }
                return handled;
            }
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                LoadingLayoutBinding loadingLayoutBinding = ((CremaCPUBMainFragment) this.owner).get_binding();
                Intrinsics.checkNotNull(loadingLayoutBinding);
                // Kind 0 hands the double tap to the list view in the binding and consumes it.
                // checkNotNull throws if the binding is null.
                loadingLayoutBinding.listView.handleDoubleTap(motionEvent);
                return true;
            case 1:
                return super.onDoubleTap(motionEvent);
            case 2:
                return super.onDoubleTap(motionEvent);
            case 3:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                ((ComicListView) this.owner).handleDoubleTap(motionEvent);
                return true;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                // Kind 0 reports the down as unconsumed.
                return false;
            case 5: {
                TouchSession touchSession = (TouchSession) this.owner;
                BookController bookController = (BookController) touchSession.bookController;
                int state = bookController.selection.state;
                // A touch that lands while the selection is in state 2 or 3 only raises
                // dismissPending; it does not stop anything here.
                if (state == 2 || state == 3) {
                    bookController.selection.dismissPending = true;
                }
                // Phase 1 marks a fresh gesture. onScroll moves it to 2 on the first scroll and to
                // 3 on the second.
                touchSession.scrollPhase = 1;
                int touchMode;
                // onScroll reads this value. 7 starts a selection at the down point on the first
                // scroll, 5 clears the selection and overlays, and 4 blocks brightness drags.
                if (bookController.selectionMode) {
                    touchMode = 4;
                } else {
                    ReaderActions readerControl = bookController.readerController;
                    touchMode = readerControl != null && ((ReaderController) readerControl).isPopupShowing() ? 5 : 7;
                }
                touchSession.action = touchMode;
                motionEvent.getAction();
                motionEvent.getPointerCount();
                int logLevel = AppConfig.logLevel;
                // Captured at the down. onScroll needs both this and the current point to lie in
                // the content area.
                touchSession.touchInContent = TouchSession.isInContentArea(touchSession, motionEvent);
                float density = bookController.activity.getResources().getDisplayMetrics().density;
                // A stylus gets a 10 dp slop, against 40 dp for a finger; at density 3.0 that is
                // 30 px against 120 px. A stylus down in action 7 switches to action 8 and begins
                // the long-press selection at once. Any stylus down also disables pager scrolling.
                if (AppPreferences.isStylusEvent(motionEvent)) {
                    touchSession.touchSlop = (int) (density * 10.0F);
                    if (touchSession.action == 7) {
                        touchSession.action = 8;
                        startLongPressSelection(motionEvent);
                    }
                    bookController.pager.setScrollEnabled(false);
                } else {
                    touchSession.touchSlop = (int) (density * 40.0F);
                }
                // Kind 5 always consumes the down, so the detector's later callbacks reach this
                // session.
                return true;
            }
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Stays false for every kind except a kind 5 tap that is actually dispatched.
        boolean z = false;
        switch (this.kind) {
            case 0:
                return super.onSingleTapUp(motionEvent);
            case 1:
                return super.onSingleTapUp(motionEvent);
            case 2: {
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                ComicSinglePageView comicSinglePageView = (ComicSinglePageView) this.owner;
                int configFlag = ComicSinglePageView.CONFIG_FLAG;
                int logLevel = BuildConstants.logLevel;
                int width = comicSinglePageView.getWidth();
                // Thirds of the view width, with reversed swapping the sides. Example: width 900
                // gives third 300. Without reverse, x below 300 goes back and x above 600 goes
                // forward; reversed, the sides swap. x from 300 to 600 opens the menu.
                int third = width / 3;
                if (motionEvent.getX() < third) {
                    PageTurnListener pageTurnListener = comicSinglePageView.pageTurnListener;
                    if (pageTurnListener != null) {
                        if (!comicSinglePageView.reversed) {
                            int y = (int) motionEvent.getY();
                            ((PageTurnHandler) pageTurnListener).previousPage(y);
                        } else {
                            int y = (int) motionEvent.getY();
                            ((PageTurnHandler) pageTurnListener).nextPage(y);
                        }
                    }
                } else if (width - third < motionEvent.getX()) {
                    PageTurnListener pageTurnListener = comicSinglePageView.pageTurnListener;
                    if (pageTurnListener != null) {
                        if (!comicSinglePageView.reversed) {
                            int y = (int) motionEvent.getY();
                            ((PageTurnHandler) pageTurnListener).nextPage(y);
                        } else {
                            int y = (int) motionEvent.getY();
                            ((PageTurnHandler) pageTurnListener).previousPage(y);
                        }
                    }
                } else {
                    PageTurnListener pageTurnListener = comicSinglePageView.pageTurnListener;
                    if (pageTurnListener != null) {
                        ((PageTurnHandler) pageTurnListener).host.openMenu();
                    }
                }
                // Kind 2 returns false whichever branch ran, even when no listener is set.
                return false;
            }
            case 3:
                return super.onSingleTapUp(motionEvent);
            case 5: {
                TouchSession touchSession = (TouchSession) this.owner;
                motionEvent.getAction();
                motionEvent.getPointerCount();
                int logLevel = AppConfig.logLevel;
                BookController bookController = (BookController) touchSession.bookController;
                // The menu dialog or a reader popup being shown swallows the tap.
                boolean menuShown = bookController.activity.menuDialogFragment != null && bookController.activity.menuDialogFragment.isShowing();
                boolean popupShown = ((ReaderController) bookController.readerController).isPopupShowing();
                // Nothing is dispatched and false is returned while the menu dialog or a reader
                // popup is visible.
                if (!menuShown && !popupShown) {
                    EnvSetting envSetting = EnvSetting.getInstance();
                    ReadONBookRenderActivity activity = bookController.activity;
                    envSetting.getClass();
                    // In scroll mode, offsetY is the tap y plus the scroll offset. In page mode it
                    // is -1.
                    float offsetY = EnvSetting.isScrollMode(activity)
                            ? motionEvent.getY() + bookController.scrollOffset
                            : -1.0F;
                    // commandFlag is cleared before the tap is dispatched through one of three
                    // routes. In selection mode, action "4" runs synchronously. While a reader
                    // popup is active, the page is asked what lies under the tap. Otherwise the
                    // page script is asked for a memo or highlight there, asynchronously.
                    bookController.commandFlag = false;
                    SelectionActionTask tapActionTask = new SelectionActionTask(this, offsetY, motionEvent);
                    int x = (int) motionEvent.getX();
                    int y = (int) motionEvent.getY();
                    if (bookController.selectionMode) {
                        tapActionTask.result = "4";
                        tapActionTask.run();
                    } else {
                        ReaderActions readerControl = bookController.readerController;
                        if (readerControl != null && ((ReaderController) readerControl).isPopupShowing()) {
                            // With a popup active, selectAtPoint receives the screen coordinates
                            // unscaled together with the pager viewport, unlike the script path
                            // below.
                            bookController.engine.selectAtPoint(x, y, bookController.pager.viewport(), false, new ReaderCommandTask(6, tapActionTask));
                        } else {
                            // The chapter is looked up by screen y. If none lies there, nothing is
                            // sent, yet the tap still counts as consumed.
                            ChapterView chapterView = bookController.engine.chapterAtY(y);
                            float scale = bookController.engine.reader.dpi;
                            if (chapterView != null) {
                                // The tap is converted from screen to page coordinates by dividing
                                // by the engine scale. At scale 2.0, a tap at (400, 600) becomes
                                // (200, 300). The answer arrives later, in the tap task.
                                int pageX = Math.round(x / scale);
                                int pageY = Math.round(y / scale);
                                chapterView.player.channel.sendWithArgs("Eywa.selection.checkMemoHighlight", new CommandCallback(new ReaderCommandTask(6, tapActionTask), 1), pageX, pageY);
                            }
                        }
                    }
                    // Reached whenever the menu and the popup were both hidden, whichever route
                    // was taken.
                    z = true;
                }
                return z;
            }
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Starts true. Kind 2 clears it only for a swipe that is too vertical, and kind 5 may
        // override it.
        boolean z = true;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                // Kind 0 never consumes a fling.
                return false;
            case 1: {
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                ComicTouchView comicTouchView = (ComicTouchView) this.owner;
                // Needs a gesture callback and single-pointer events at both ends. Multi-touch
                // flings and a null start event are ignored.
                if (comicTouchView.gestureCallback != null && motionEvent != null && motionEvent.getPointerCount() <= 1 && motionEvent2.getPointerCount() <= 1) {
                    GestureCallback gestureCallback = comicTouchView.gestureCallback;
                    Intrinsics.checkNotNull(gestureCallback);
                    DownloadProgressListener downloadProgressListener = (DownloadProgressListener) gestureCallback;
                    View comicImageView = (ComicImageView) downloadProgressListener.first;
                    ComicPagerAdapter comicPagerAdapter = (ComicPagerAdapter) downloadProgressListener.second;
                    comicImageView.getContext();
                    // Swipe paging applies only on e-ink devices or when the page effect is 0.
                    // Otherwise this kind does nothing.
                    if (Tracker.isEinkDevice() || ViewerSettings.getPageEffect() == 0) {
                        comicPagerAdapter.getClass();
                        // Any exception inside, including an uninitialized controller, is caught
                        // and the fling is ignored.
                        try {
                            // A page turn needs a mostly horizontal swipe with enough distance and speed
                            if (!(Math.abs(motionEvent.getY() - motionEvent2.getY()) > 250)) {
                                // dx is start x minus end x, so a right-to-left swipe is positive.
                                // Example: start 800, end 500 gives dx 300 > 150. With velocityX
                                // -2000, whose magnitude exceeds 1200, the page moves forward in
                                // left-to-right reading. Any vertical travel over 250 px cancels
                                // the turn.
                                float dx = motionEvent.getX() - motionEvent2.getX();
                                float minDistance = 150;
                                if (dx > minDistance && Math.abs(f) > 1200) {
                                    PageTurnListener pageTurnListener = comicPagerAdapter.pageListener;
                                    if (pageTurnListener != null) {
                                        BitmapProcessor bitmapProcessor = comicPagerAdapter.controller;
                                        if (bitmapProcessor == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                                            throw null;
                                        }
                                        // Reading left to right, a right-to-left swipe advances.
                                        // Otherwise it goes back. The mirrored swipe below does
                                        // the opposite.
                                        if (bitmapProcessor.direction == ReadingDirection.LEFT_TO_RIGHT) {
                                            ((PageTurnHandler) pageTurnListener).nextPage(-1);
                                        } else {
                                            ((PageTurnHandler) pageTurnListener).previousPage(-1);
                                        }
                                    }
                                } else if (motionEvent2.getX() - motionEvent.getX() > minDistance && Math.abs(f) > 1200) {
                                    PageTurnListener pageTurnListener = comicPagerAdapter.pageListener;
                                    if (pageTurnListener != null) {
                                        BitmapProcessor bitmapProcessor = comicPagerAdapter.controller;
                                        if (bitmapProcessor == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("controller");
                                            throw null;
                                        }
                                        if (bitmapProcessor.direction == ReadingDirection.LEFT_TO_RIGHT) {
                                            ((PageTurnHandler) pageTurnListener).previousPage(-1);
                                        } else {
                                            ((PageTurnHandler) pageTurnListener).nextPage(-1);
                                        }
                                    }
                                }
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
                // Kind 1 reports every fling as unconsumed, even after a page turn.
                return false;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                // Same thresholds as kind 1, but without the device or effect check and with
                // reversed swapping the directions. Returns false only when the vertical travel
                // exceeds 250 px. A null start event, or a swipe too short or too slow, still
                // returns true.
                if (motionEvent != null) {
                    ComicSinglePageView comicSinglePageView = (ComicSinglePageView) this.owner;
                    int configFlag = ComicSinglePageView.CONFIG_FLAG;
                    int logLevel = BuildConstants.logLevel;
                    try {
                        if (Math.abs(motionEvent.getY() - motionEvent2.getY()) > 250) {
                            z = false;
                        } else {
                            float dx = motionEvent.getX() - motionEvent2.getX();
                            float minDistance = 150;
                            if (dx > minDistance && Math.abs(f) > 1200) {
                                PageTurnListener pageTurnListener = comicSinglePageView.pageTurnListener;
                                if (pageTurnListener != null) {
                                    if (!comicSinglePageView.reversed) {
                                        ((PageTurnHandler) pageTurnListener).nextPage(-1);
                                    } else {
                                        ((PageTurnHandler) pageTurnListener).previousPage(-1);
                                    }
                                }
                            } else if (motionEvent2.getX() - motionEvent.getX() > minDistance && Math.abs(f) > 1200) {
                                PageTurnListener pageTurnListener = comicSinglePageView.pageTurnListener;
                                if (pageTurnListener != null) {
                                    if (!comicSinglePageView.reversed) {
                                        ((PageTurnHandler) pageTurnListener).previousPage(-1);
                                    } else {
                                        ((PageTurnHandler) pageTurnListener).nextPage(-1);
                                    }
                                }
                            }
                        }
                    } catch (Exception unused2) {
                    }
                }
                return z;
            }
            case 4: {
                ScrollAnimator scrollAnimator = (ScrollAnimator) this.owner;
                // The scroller starts at 0 with the y velocity negated and a practically unbounded
                // y range. lastY is reset to 0 to match that start.
                scrollAnimator.lastY = 0;
                scrollAnimator.scroller.fling(0, 0, 0, (int) -f2, 0, 0, -2147483647, Integer.MAX_VALUE);
                Handler handler = scrollAnimator.handler;
                // Pending messages 0 and 1 are removed before message 0 is sent, so no earlier
                // message of either kind stays queued beside the new one.
                handler.removeMessages(0);
                handler.removeMessages(1);
                scrollAnimator.handler.sendEmptyMessage(0);
                return true;
            }
            case 5: {
                String tag = LogTags.TAG;
                TouchSession touchSession = (TouchSession) this.owner;
                BookController bookController = (BookController) touchSession.bookController;
                // On e-ink devices a fling whose start x lies in the refresh area flushes the
                // display. The FLINGREFRESH preference defaults to true when unset.
                if (Tracker.isEinkDevice()) {
                    EnvSetting envSetting = EnvSetting.getInstance();
                    Context context = bookController.activity;
                    envSetting.getClass();
                    if (context.getSharedPreferences("epub_env_setting", 0).getBoolean("FLINGREFRESH", true)
                            && TouchSession.isRefreshArea(touchSession, (int) motionEvent.getX())) {
                        Tracker.flush();
                    }
                }
                int mode = bookController.engine.reader.state;
                // The fling is left unconsumed in engine states 4 and 6 or while a reader popup
                // is shown.
                return mode == 4 || mode == 6 || ((ReaderController) bookController.readerController).isPopupShowing() ? false : z;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                int logLevel = BuildConstants.logLevel;
                if (motionEvent != null) {
                    ReadONBookRenderActivity readONBookRenderActivity = (ReadONBookRenderActivity) this.owner;
                    // The angle uses start y minus end y, so up is positive: 0° is a rightward
                    // swipe and 90° an upward one. Right (-45, 45] turns with false and left [135,
                    // 180] or [-180, -135) turns with true. Down [-135, -45) and up (45, 135] turn
                    // only in page mode. Example: (500, 500) to (200, 480) gives about 176°, a
                    // left swipe. Exactly -45° matches no band.
                    float degrees = (float) Math.toDegrees(Math.atan2(motionEvent.getY() - motionEvent2.getY(), motionEvent2.getX() - motionEvent.getX()));
                    if (degrees > -45.0f && degrees <= 45.0f) {
                        readONBookRenderActivity.turnPage(false);
                    } else if ((degrees >= 135.0f && degrees <= 180.0f) || (degrees < -135.0f && degrees >= -180.0f)) {
                        readONBookRenderActivity.turnPage(true);
                    } else if (degrees < -45.0f && degrees >= -135.0f) {
                        EnvSetting.getInstance().getClass();
                        if (!EnvSetting.isScrollMode(readONBookRenderActivity)) {
                            readONBookRenderActivity.turnPage(false);
                        }
                    } else if (degrees > 45.0f && degrees <= 135.0f) {
                        EnvSetting.getInstance().getClass();
                        if (!EnvSetting.isScrollMode(readONBookRenderActivity)) {
                            readONBookRenderActivity.turnPage(true);
                        }
                    }
                }
                // Kind 6 consumes every fling, even when the start event is null or no band
                // matched.
                return true;
            }
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                super.onLongPress(motionEvent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                ((ComicTouchView) this.owner).getClass();
                return;
            case 2:
                super.onLongPress(motionEvent);
                return;
            case 3:
                super.onLongPress(motionEvent);
                return;
            case 5: {
                int logLevel = AppConfig.logLevel;
                // The same entry that onDown uses for a stylus down in action 7.
                startLongPressSelection(motionEvent);
                return;
            }
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // When the computed brightness is negative, level keeps this 0, which gives the lower
        // clamp.
        int level = 0;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                ((CremaCPUBMainFragment) this.owner).setTouchActive(true);
                return false;
            case 4:
                // Kind 4 consumes scrolls without acting, through the return true at the end.
                break;
            case 5: {
                int logLevel = AppConfig.logLevel;
                TouchSession touchSession = (TouchSession) this.owner;
                BookController bookController = (BookController) touchSession.bookController;
                int scrollPhase = touchSession.scrollPhase;
                // The first scroll after the down acts on the action recorded by onDown and sets
                // phase 2. The second only sets phase 3. Only from the third scroll on can
                // brightness change.
                if (scrollPhase == 1) {
                    int touchMode = touchSession.action;
                    if (touchMode != 5) {
                        if (touchMode == 7) {
                            bookController.engine.clearSelection();
                            // The selection starts at the down event's point, not at the current
                            // finger position.
                            bookController.selection.selectAt((int) motionEvent.getX(), (int) motionEvent.getY(), true);
                        }
                    } else {
                        bookController.engine.clearSelection();
                        bookController.dismissOverlays();
                    }
                    touchSession.scrollPhase = 2;
                    break;
                }
                if (scrollPhase == 2) {
                    touchSession.scrollPhase = 3;
                    break;
                }
                boolean locked = bookController.envSetting != null && bookController.envSetting.lockScreen;
                // A brightness drag needs an unlocked screen, down and current points in the
                // content area, an action other than 4, a nearly vertical drag with |distanceX|
                // under 3 px, and no stylus.
                if (locked || !touchSession.touchInContent || !TouchSession.isInContentArea(touchSession, motionEvent2)
                        || touchSession.action == 4 || !(Math.abs(f) < 3.0F) || AppPreferences.isStylusEvent(motionEvent2)) {
                    break;
                }
                EnvSetting envSetting = EnvSetting.getInstance();
                ReadONBookRenderActivity activity = bookController.activity;
                envSetting.getClass();
                // Brightness changes only in page mode and when the activity's current settings
                // have gestureBrightness on.
                if (!EnvSetting.isScrollMode(activity)) {
                    ReadONBookRenderActivity bridgeActivity = bookController.activity;
                    if (bridgeActivity != null) {
                        if (bridgeActivity.curEnvSetting != null && bridgeActivity.curEnvSetting.gestureBrightness) {
                            EnvSetting settings = EnvSetting.getInstance();
                            ReadONBookRenderActivity context = bridgeActivity.context;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            settings.getClass();
                            int current = EnvSetting.getBrightness(context, "epub_env_setting");
                            int buildLogLevel = BuildConstants.logLevel;
                            // Vertical drag changes the brightness, kept within 0..255
                            int next = kotlin.math.MathKt.roundToInt(f2 / 2) + current;
                            // distanceY is positive when the finger moves up, so an upward drag
                            // brightens. Example: current 100 and distanceY 31 give
                            // roundToInt(15.5) = 16, so 116. distanceY -300 gives -50, so level
                            // stays 0. A sum of 300 is capped to 255.
                            if (next > 255) {
                                level = 255;
                            } else if (next >= 0) {
                                level = next;
                            }
                            bridgeActivity.setBrightness(level);
                        }
                    }
                }
                break;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                EnvSetting envSetting = EnvSetting.getInstance();
                ReadONBookRenderActivity readONBookRenderActivity = (ReadONBookRenderActivity) this.owner;
                envSetting.getClass();
                // Kind 6 scrolls only in scroll mode, and only for drags inside the two vertical
                // angle bands used by onFling.
                if (EnvSetting.isScrollMode(readONBookRenderActivity)) {
                    int logLevel = BuildConstants.logLevel;
                    if (motionEvent != null) {
                        float degrees = (float) Math.toDegrees(Math.atan2(motionEvent.getY() - motionEvent2.getY(), motionEvent2.getX() - motionEvent.getX()));
                        if ((degrees < -45.0f && degrees >= -135.0f) || (degrees > 45.0f && degrees <= 135.0f)) {
                            BookController bookController = readONBookRenderActivity.bookController;
                            if (bookController == null) {
                                // A bookController not yet assigned throws here during a vertical
                                // drag in scroll mode.
                                Intrinsics.throwUninitializedPropertyAccessException("bookController");
                                throw null;
                            }
                            ReaderEngine readerEngine = bookController.engine.reader;
                            float f3 = -f2;
                            if (readerEngine.bookView != null) {
                                // This scrolls by twice the truncated distanceY over 10 ms. f2 =
                                // 15.7 gives 15 × 2 = 30 px. It runs only when the book view
                                // exists.
                                readerEngine.bookView.smoothScrollBy(-(int) f3 * 2, 10);
                            }
                        }
                    }
                }
                // Kind 6 consumes every scroll, whether or not it moved the view.
                return true;
            }
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
        // Kinds 4 and 5 end here and always consume the scroll.
        return true;
    }
}
