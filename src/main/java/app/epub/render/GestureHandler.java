/*
 * Routes Android gesture callbacks to one of three owners, chosen by kind. With kind 0, a
 * PageTouchController gets its down point and single taps. With kind 1, a SwipeTracker's page-curl
 * swipe is driven. Any other value lets a ReadONBookRenderActivity turn pages on a horizontal
 * fling. For kind 1 the tracker's state.phase goes from 0 to 1 in onDown, from 1 to 2 in onScroll
 * once a curl starts, and back to 0 on fling, tap or onTouchUp; while in phase 2, onScroll feeds
 * the finger position into the PageCurlController. When a swipe or tap is not consumed and a page
 * exists in the swipe direction, a FlipTask is posted on the flip host's handler to finish the
 * turn.
 */
package app.epub.render;

import android.view.GestureDetector;
import android.view.MotionEvent;

import config.AppConfig;

import pageflip.SwipeTracker;
import pageflip.SwipeState;
import pageflip.FlipHandler;
import pageflip.FlipTask;
import pageflip.PageLayout;
import pageflip.SwipeMetrics;
import pageflip.FlipHost;
import pageflip.FlipStepTask;
import app.render.curl.PageCurlController;
import curlstate.CurlState;
import curl.CurlParams;
import timing.SwipeTimer;
import config.ReaderConfig;
import app.util.BuildConstants;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * One instance serves one owner, and the kind given to the constructor must match the owner's
 * runtime type. Every callback casts owner without checking, so a mismatch throws
 * ClassCastException.
 */
public final class GestureHandler implements GestureDetector.OnGestureListener {
    public final int kind;
    public final Object owner;

    public GestureHandler(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    private final void ignoreDown(MotionEvent e) {
    }

    private final void ignoreShowPress(MotionEvent e) {
    }

    private final void ignoreLongPress(MotionEvent e) {
    }

    private final void ignoreTapUp(MotionEvent e) {
    }

    /**
     * Ends a kind 1 gesture when the finger lifts, so it may only be called on an instance whose
     * owner is a SwipeTracker. The pointer is moved to the lift point first, so it holds the final
     * position before either call below. In phase 2 the swipe is settled by finishSwipe with zero
     * velocity. Otherwise the lift is treated as a tap.
     */
    public void onTouchUp(MotionEvent motionEvent) {
        SwipeTracker tracker = (SwipeTracker) this.owner;
        SwipeState swipeState = tracker.state;
        boolean dir = swipeState.forward;
        boolean locked = swipeState.locked;
        int debugLevel = AppConfig.debugLevel;

        tracker.pointer.moveTo(motionEvent.getX(), motionEvent.getY());

        boolean handled;
        if (tracker.state.phase == 2) {
            motionEvent.getX();
            handled = tracker.finishSwipe(motionEvent.getY(), 0.0F);
        } else {
            handled = tracker.handleTap(motionEvent.getX(), motionEvent.getY());
        }

        // A turn is posted only when neither call consumed the event and a page exists in the
        // current direction: nextPageIndex when forward, previousPageIndex when backward, with -1
        // meaning none. At the first or last page nothing is posted.
        if (!handled && (tracker.flipHandler.nextPageIndex() != -1 && tracker.state.forward
                || tracker.flipHandler.previousPageIndex() != -1 && !tracker.state.forward)) {
            FlipHandler flip = tracker.flipHandler;
            boolean autoFlip = tracker.state.forward;

            flip.host.handler.post(new FlipTask(flip, autoFlip, 1));
        }

        // The phase returns to 0 on every path, so later scroll events do nothing until a fresh
        // onDown arms a new swipe.
        tracker.state.phase = 0;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        // Kind 0 only records the down point in the controller's downX and downY. Kind 1 arms a
        // swipe by entering phase 1, but only when canStartSwipe allows it for the current lock
        // flag.
        switch (this.kind) {
            case 0:
                PageTouchController controller = (PageTouchController) this.owner;
                controller.downX = motionEvent.getX();
                controller.downY = motionEvent.getY();
                return false;

            case 1:
                SwipeTracker tracker = (SwipeTracker) this.owner;
                if (!tracker.canStartSwipe(tracker.state.locked)) {
                    return false;
                }
                SwipeState state = tracker.state;
                state.phase = 1;
                state.downX = motionEvent.getX();
                // The saved start Y is the reference for the vertical curl offset that onScroll
                // computes in phase 2.
                tracker.state.downY = motionEvent.getY();
                motionEvent.getX();
                motionEvent.getY();

                System.currentTimeMillis();
                return true;
            default:
                return false;
        }
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        int kind = this.kind;
        Object target = this.owner;
        switch (kind) {
            case 0:
                return false;
            case 1:
                String logTag = ReaderConfig.logTag;
                SwipeTracker tracker = (SwipeTracker) target;
                tracker.pointer.moveTo(motionEvent2.getX(), motionEvent2.getY());

                // finishSwipe receives the X fling velocity and the Y read back from the pointer's
                // layout metrics, after the pointer was moved to the fling's end event.
                float s = ((PageLayout) tracker.pointer.layout).metrics.y;
                boolean handled = tracker.finishSwipe(s, velocityX);
                int debugLevel = AppConfig.debugLevel;
                // Same fallback as onTouchUp: a FlipTask is posted when the swipe was not consumed
                // and a page exists in the current direction.
                if (!handled && (tracker.flipHandler.nextPageIndex() != -1 && tracker.state.forward
                        || tracker.flipHandler.previousPageIndex() != -1 && !tracker.state.forward)) {
                    FlipHandler flip = tracker.flipHandler;
                    boolean autoFlip = tracker.state.forward;

                    flip.host.handler.post(new FlipTask(flip, autoFlip, 1));
                }
                tracker.state.phase = 0;
                // Kind 1 always reports the fling as handled, and it leaves the phase at 0.
                return true;
            default:
                ReadONBookRenderActivity activity = (ReadONBookRenderActivity) target;
                int buildMode = BuildConstants.mode;

                // Velocities below 20 px/s either way are ignored and return false. A rightward
                // fling acts only while reading aloud is off, while a leftward fling always acts.
                if (velocityX >= 20.0F) {
                    if (!activity.ttsState.isActive()) {
                        activity.turnPage(false);
                    }
                } else if (velocityX <= -20.0F) {
                    activity.turnPage(true);
                }
                // For example, velocityX 500 calls turnPage(false) unless text-to-speech is
                // active, -500 calls turnPage(true), and 15 does nothing. Every case returns
                // false.
                return false;
        }
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        // The pointer follows every scroll event before the phase is checked, so phase 2 reads the
        // latest position from the layout metrics.
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                ((SwipeTracker) this.owner).pointer.moveTo(motionEvent2.getX(), motionEvent2.getY());
                SwipeTracker tracker = (SwipeTracker) this.owner;
                SwipeState swipeState = tracker.state;
                int phase = swipeState.phase;

                if (phase == 1) {
                    // Android's distanceX is the previous X minus the current X. A finger moving
                    // left therefore gives a positive value and marks the swipe forward. The
                    // direction is re-decided on each scroll while still in phase 1, including
                    // scrolls that come before the hold delay has passed.
                    swipeState.forward = distanceX > 0.0f;

                    SwipeMetrics metrics = ((PageLayout) tracker.pointer.layout).metrics;

                    // Start the page curl only after the hold delay since the last flip
                    if (System.currentTimeMillis() - tracker.lastFlipTime >= 350L
                            && (tracker.isReady() && tracker.flipHandler.canFlip(tracker.state.forward))) {
                        int debugLevel = AppConfig.debugLevel;

                        // Going backward steps the page at once through movePage(-1). If that step
                        // fails, the curl start is abandoned with the phase left at 1, so the next
                        // scroll tries again. Going forward instead posts a FlipStepTask for
                        // currentPage + 1 to the host's handler.
                        if (!tracker.state.forward) {
                            if (!tracker.flipHandler.movePage(-1)) {
                                return true;
                            }
                        } else {
                            FlipHandler flip = tracker.flipHandler;

                            FlipHost host = flip.host;
                            int nextPage = host.currentPage + 1;
                            host.handler.post(new FlipStepTask(host, nextPage));
                        }

                        // When a curl renderer exists, its state is switched to mode 1 under the
                        // renderer's lock, marked unfinished, and the curl is begun. Without a
                        // renderer the swipe still moves to phase 2, with no animation.
                        PageCurlController curl = tracker.flipHandler.getCurlRenderer();
                        if (curl != null) {
                            CurlState state;
                            synchronized (curl) {
                                state = curl.state;
                                state.mode = 1;
                            }
                            state.finished = false;
                            SwipeTimer timer = tracker.timer;
                            boolean dir = tracker.state.forward;
                            curl.beginCurl();

                            System.currentTimeMillis();
                        }

                        // The pointer restarts from the page edge the curl lifts from: x =
                        // pageWidth for forward and 0 for backward, keeping the finger's Y.
                        SwipeTracker current = (SwipeTracker) this.owner;
                        if (current.state.forward) {
                            current.pointer.startAt(current.pageWidth, motionEvent2.getY());
                        } else {
                            current.pointer.startAt(0.0F, motionEvent2.getY());
                        }

                        ((SwipeTracker) this.owner).state.phase = 2;
                    }
                } else if (phase == 2) {
                    // In phase 2 the finger drives the curl only once at least 350 ms have passed
                    // since tracker.lastFlipTime. Earlier events are still consumed, without
                    // effect.
                    SwipeMetrics metrics = ((PageLayout) tracker.pointer.layout).metrics;
                    float touchX = metrics.x;
                    float touchY = metrics.y;
                    float startY = swipeState.downY;

                    FlipHandler flip = tracker.flipHandler;

                    if (System.currentTimeMillis() - tracker.lastFlipTime >= 350L) {
                        PageCurlController curl = flip.getCurlRenderer();
                        if (curl != null) {
                            // curlAmount is the finger's distance from the right edge as a share
                            // of page width, clamped at 0 only for touches past that edge. For
                            // example, pageWidth 1000 and touchX 750 give 0.25, so direction.x
                            // becomes 0.5 on a double page or 0 on a single page.
                            float widthScale = touchX / tracker.pageWidth;
                            float curlAmount = 1.0F - (widthScale > 1.0F ? 1.0F : widthScale);
                            synchronized (curl) {
                                CurlParams direction = curl.direction;
                                if (curl.doublePage) {
                                    direction.x = 1.0F - (curlAmount * 2.0F);
                                } else {
                                    direction.x = 1.0F - (curlAmount * 4.0F);
                                }
                                // Taking curl's lock again inside its own synchronized block is
                                // allowed because Java monitors are reentrant. Progress is written
                                // here only while the curl is in mode 1.
                                synchronized (curl) {
                                    CurlState state = curl.state;
                                    if (state.mode == 1) {
                                        state.progress = curlAmount;
                                    }
                                }
                            }
                        }
                        // This second pass sets the curl's full geometry from the same touch
                        // point. It overwrites direction.x and progress from the first pass,
                        // forces mode 1, and does so without taking the renderer's lock.
                        PageCurlController curlRenderer = flip.getCurlRenderer();
                        if (curlRenderer != null) {
                            float width = tracker.pageWidth;
                            float offsetX = touchX - width;
                            float deltaY = startY - touchY;
                            float xRatio = touchX / width;
                            float yRatio = 1.0F - (touchY / tracker.pageHeight);

                            // Worked example with pageWidth 1000, pageHeight 1200 and a touch at
                            // (750, 300). xRatio 0.75 gives dirX 0.5, and yRatio 0.75 gives dirY
                            // 0.5. Progress is then 0.25 on a double page or 0.125 on a single
                            // page.
                            float dirX = ((xRatio > 1.0F ? 1.0F : xRatio) * 2.0F) - 1.0F;
                            float dirY = ((yRatio > 1.0F ? 1.0F : yRatio) * 2.0F) - 1.0F;
                            // The clamp of yRatio to 0 comes after dirY is computed, so it affects
                            // only offsetY. A touch below the page bottom still yields dirY below
                            // -1.
                            if (yRatio < 0.0F) {
                                yRatio = 0.0F;
                            }
                            // offsetY scales the vertical drag from the down point: an upward drag
                            // (deltaY at least 0) is weighted by 1 - yRatio, and a downward drag
                            // by yRatio. Continuing the example with downY 500, deltaY is 200 and
                            // offsetY is 200 × 0.25 = 50, negated to -50 for a backward swipe.
                            // offsetX is 750 - 1000 = -250.
                            float offsetY = deltaY < 0.0F ? deltaY * yRatio : deltaY * (1.0F - yRatio);
                            if (!tracker.state.forward) {
                                offsetY *= -1.0F;
                            }
                            CurlParams direction = curlRenderer.direction;
                            direction.x = dirX;
                            direction.y = dirY;
                            float progress = curlRenderer.doublePage ? (1.0F - dirX) / 2.0F : (1.0F - dirX) / 4.0F;
                            CurlState curlState = curlRenderer.state;
                            curlState.mode = 1;
                            curlState.progress = progress;
                            CurlParams position = curlRenderer.position;
                            position.x = offsetX;
                            position.y = offsetY;
                            position.normalize();
                            curlRenderer.requestRender();
                        }
                    }
                }
                // Kind 1 consumes every scroll event, including those that do nothing in phase 0.
                return true;
            default:
                return false;
        }
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        int kind = this.kind;
        Object target = this.owner;
        // Kind 0 hands the tap to the controller's tap-zone logic and returns its result.
        switch (kind) {
            case 0:
                return ((PageTouchController) target).onTapZone(motionEvent);
            case 1:
                SwipeTracker tracker = (SwipeTracker) target;
                // For kind 1 the phase is cleared before handleTap, so a tap cancels any swipe in
                // progress. The same page-exists check as in onTouchUp then decides whether to
                // post a FlipTask.
                tracker.state.phase = 0;
                if (!tracker.handleTap(motionEvent.getX(), motionEvent.getY())
                        && (tracker.flipHandler.nextPageIndex() != -1 && tracker.state.forward
                        || tracker.flipHandler.previousPageIndex() != -1 && !tracker.state.forward)) {
                    FlipHandler flip = tracker.flipHandler;
                    boolean autoFlip = tracker.state.forward;

                    int debugLevel = AppConfig.debugLevel;
                    flip.host.handler.post(new FlipTask(flip, autoFlip, 1));
                }
                return true;
            default:
                return false;
        }
    }
}
