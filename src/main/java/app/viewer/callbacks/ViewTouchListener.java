/*
 * Touch listener whose behaviour is picked by a mode number; each branch casts the target to the
 * type it needs. Mode 0 ends a zoom on release by syncing the page from the scroll position, then
 * feeds the fragment's gesture detector. Mode 1 splits a comic page into thirds and turns pages or
 * opens the menu on release. Mode 2 tracks tap timing on a comic view, and mode 3 defers to the
 * header's own handler. Any other mode refreshes the color picker's alpha display from the
 * palette's selected color on every event.
 */
package app.viewer.callbacks;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.reader.adapter.ComicPagerAdapter;
import app.pageturn.PageTurnListener;
import app.comiccontrol.BitmapProcessor;
import comicmodel.ReadingDirection;
import app.comic.ComicTouchView;
import databinding.ColorPickerBinding;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.ColorPickerDialog;
import kr.co.belrolor.ebook.cpviewer.PageTurnHandler;
import kr.co.belrolor.ebook.cpviewer.CremaCPUBMainFragment;
import kr.co.belrolor.lib.viewer.comicview.ComicImageView;
import kr.co.belrolor.lib.widget.ButtonHeader;
import app.util.BuildConstants;
import util.ColorMath;

public final class ViewTouchListener implements View.OnTouchListener {

    public final int mode;

    public final Object target;

    public ViewTouchListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Constructor for comic pages: the image view is not kept, the mode is fixed at 1 and the
     * adapter becomes the target.
     */
    public ViewTouchListener(ComicImageView view, ComicPagerAdapter adapter) {
        this.mode = 1;
        this.target = adapter;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                CremaCPUBMainFragment fragment = (CremaCPUBMainFragment) this.target;
                // A release during a zoom first syncs the page to the scroll position and clears
                // the zoom flag. Every event then goes to the gesture detector, which must already
                // be set or this throws.
                if (motionEvent.getAction() == 1 && fragment.getZooming()) {
                    fragment.syncPageFromScroll();
                    fragment.setZooming(false);
                }
                GestureDetector gestureDetector = fragment.getGestureDetector();
                if (gestureDetector != null) return gestureDetector.onTouchEvent(motionEvent);
                Intrinsics.throwUninitializedPropertyAccessException("mGestureDetector");
                throw null;

            case 1:
                ComicPagerAdapter adapter = (ComicPagerAdapter) this.target;
                // Only the release acts, and every event is consumed.
                if (motionEvent.getActionMasked() == 1) {
                    int level = BuildConstants.logLevel;
                    Intrinsics.checkNotNull(view);
                    adapter.getClass();
                    int width = view.getWidth();
                    // The thirds use integer division. On a 1080-pixel view, x below 360 is the
                    // left zone, x above 720 the right zone, and 360 to 720 the middle.
                    int third = width / 3;
                    // The release point is saved on the adapter before any page turn or menu call.
                    adapter.lastTouchX = motionEvent.getX();
                    adapter.lastTouchY = motionEvent.getY();
                    // left and right thirds turn pages by reading direction, the middle toggles the menu
                    if (motionEvent.getX() < third) {
                        PageTurnListener listener = adapter.pageListener;
                        if (listener != null) {
                            BitmapProcessor controller = adapter.controller;
                            // A null controller throws, but only when a page listener is set.
                            if (controller == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("controller");
                                throw null;
                            }
                            // In left-to-right reading the left third goes back and the right
                            // third forward; any other direction swaps them. The touch y is passed
                            // along with the turn.
                            if (controller.direction == ReadingDirection.LEFT_TO_RIGHT) {
                                ((PageTurnHandler) listener).previousPage((int) motionEvent.getY());
                            } else {
                                ((PageTurnHandler) listener).nextPage((int) motionEvent.getY());
                            }
                        }
                    } else if (width - third < motionEvent.getX()) {
                        PageTurnListener listener = adapter.pageListener;
                        if (listener != null) {
                            BitmapProcessor controller = adapter.controller;
                            if (controller == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("controller");
                                throw null;
                            }
                            if (controller.direction == ReadingDirection.LEFT_TO_RIGHT) {
                                ((PageTurnHandler) listener).nextPage((int) motionEvent.getY());
                            } else {
                                ((PageTurnHandler) listener).previousPage((int) motionEvent.getY());
                            }
                        }
                    } else {
                        // The middle third opens the menu through the listener's host; with no
                        // listener, nothing happens.
                        PageTurnListener listener = adapter.pageListener;
                        if (listener != null) {
                            ((PageTurnHandler) listener).host.openMenu();
                        }
                    }
                }
                return true;

            case 2:
                ComicTouchView zoomableDrawable = (ComicTouchView) this.target;
                if (motionEvent.getAction() == 1) {
                    // A release within 300 ms of the previous one keeps doubleTap true when
                    // handleTap runs, while a longer or negative gap clears it first. Take
                    // releases at 1000 and 1200 ms: the second sees a gap of 200 and keeps the
                    // flag. Afterwards the flag is set true again and the time recorded, and the
                    // event is never consumed.
                    long elapsed = SystemClock.uptimeMillis() - zoomableDrawable.lastTapTime;
                    if (elapsed < 0 || elapsed > 300) {
                        zoomableDrawable.doubleTap = false;
                    }
                    zoomableDrawable.handleTap();
                    zoomableDrawable.doubleTap = true;
                    zoomableDrawable.lastTapTime = SystemClock.uptimeMillis();
                }
                return false;

            case 3:
                // Mode 3 returns whatever the header's static handler decides.
                return ButtonHeader.onHeaderTouch((ButtonHeader) this.target, view, motionEvent);

            default:
                ColorPickerDialog cp = (ColorPickerDialog) this.target;
                // Every event stores the palette's selected color and takes its alpha. The percent
                // label and the seek bar both show toPercent of that alpha, then applyColor runs.
                // The event is never consumed.
                cp.alphaPercent = ColorMath.alpha(cp.selectedColor = ((ColorPickerBinding) cp.getBinding()).customColorPalette.getSelectedColor());
                ((ColorPickerBinding) cp.getBinding()).percent.setText(ColorPickerDialog.toPercent(cp.alphaPercent) + "%");
                ((ColorPickerBinding) cp.getBinding()).seekbar.setProgress(ColorPickerDialog.toPercent(cp.alphaPercent));
                cp.applyColor();
                return false;
        }
    }
}
