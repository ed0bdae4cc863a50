/*
 * Turns drags and flings into pixel offsets that move currentItem by one for every itemHeight
 * passed. When the motion stops, the wheel snaps to the nearest item. Drags (onScroll) and flings
 * (stepFling, reposted each animation frame) both go through doScroll. finishScrolling rounds away
 * the leftover offset and ends the scroll. Change listeners hear each new item, and scroll
 * listeners hear when scrolling starts and stops. onDraw draws the current item with three items
 * above and three below, shifted by scrollingOffset.
 */
package kr.co.belrolor.ebook.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;

import app.wheel.OnWheelChangedListener;
import app.wheel.OnWheelScrollListener;
import wheel.WheelTextAdapter;

/**
 * Vertical picker wheel: the adapter's labels, the current item in the middle. A drag or fling
 * turns the wheel; when it stops, the nearest item becomes current.
 */
public class WheelView extends View {
    /**
     * Five item heights fill the view, so itemHeight is getHeight() / 5.
     */
    private static final int VISIBLE_ITEMS = 5;

    /** The fling of a wheel. */
    public static final class WheelScroller {
        public final Scroller flingScroller;
        /**
         * The fling's Y at the previous frame, so each frame scrolls only by the change since
         * then.
         */
        int lastY;

        WheelScroller(Context context) {
            flingScroller = new Scroller(context);
        }
    }

    public WheelTextAdapter viewAdapter;
    public int currentItem;
    /** How far the wheel is turned past the current item, in pixels. */
    public int scrollingOffset;
    public final WheelScroller scroller;
    /**
     * True from the first drag step until finishScrolling, so the started and finished listeners
     * fire once per gesture.
     */
    private boolean scrolling;
    private final ArrayList<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final ArrayList<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new WheelScroller(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 18 scaled pixels, so the labels follow the user's font size.
        textPaint.setTextSize(18f * getResources().getDisplayMetrics().scaledDensity);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is old minus new position, so it is negated: dragging down gives a
                // positive delta, which moves to earlier items.
                doScroll(WheelView.this, (int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at 0 with a range of ±Integer.MAX_VALUE, so it is never
                // clamped; only the difference between frames is used.
                scroller.lastY = 0;
                scroller.flingScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                // Steps run on animation frames until the Scroller reports the fling is over.
                postOnAnimation(WheelView.this::stepFling);
                return true;
            }
        });
    }

    private int itemHeight() {
        // Kept at least 1 so that doScroll and finishScrolling never divide by zero before layout,
        // when getHeight() is 0.
        return Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public final void setCurrentItem(int index) {
        // With no adapter or no items, the index is not clamped.
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count > 0) {
            index = Math.max(0, Math.min(count - 1, index));
        }
        // Listeners are told only about real changes, with the old and new index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public final void setViewAdapter(WheelTextAdapter adapter) {
        viewAdapter = adapter;
        textPaint.setColor(adapter.textColor);
        invalidate();
    }

    public final void addListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public final void addScrollListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Turns the wheel by delta pixels, moving the current item by each whole item passed. */
    public static void doScroll(WheelView wheel, int delta) {
        wheel.scrollingOffset += delta;
        // Integer division truncates toward zero. With itemHeight 40, an offset of 95 passes 2
        // items and keeps 15; an offset of -95 passes -2 and keeps -15.
        int passed = wheel.scrollingOffset / wheel.itemHeight();
        if (passed != 0) {
            int before = wheel.currentItem;
            // For example, with currentItem 1 and passed 3, setCurrentItem(-2) clamps to 0; the
            // index differs from -2, so the offset is zeroed.
            wheel.setCurrentItem(before - passed);
            // At either end the rest of the turn is dropped.
            wheel.scrollingOffset = wheel.currentItem == before - passed ? wheel.scrollingOffset - passed * wheel.itemHeight() : 0;
        }
        wheel.invalidate();
    }

    private void stepFling() {
        Scroller fling = scroller.flingScroller;
        // computeScrollOffset advances the fling to the current time and returns false once the
        // fling is over or has been forced to finish.
        if (fling.computeScrollOffset()) {
            int y = fling.getCurrY();
            // Only the change since the last frame is passed on, because doScroll adds it to
            // scrollingOffset.
            doScroll(this, y - scroller.lastY);
            scroller.lastY = y;
            postOnAnimation(this::stepFling);
        } else {
            finishScrolling();
        }
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        // More than half an item left over moves one more item in the offset's direction;
        // otherwise the wheel settles back. With itemHeight 40, an offset of 25 gives currentItem
        // - 1, while 15 leaves the item as it is.
        if (Math.abs(scrollingOffset) > itemHeight() / 2) {
            setCurrentItem(currentItem - Integer.signum(scrollingOffset));
        }
        scrollingOffset = 0;
        invalidate();
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed while disabled or without an adapter, so they don't reach the
        // views underneath.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any running fling so the finger takes over at once.
            scroller.flingScroller.forceFinished(true);
            // The drag turns the wheel; the dialog's scroll view must not take it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Once a fling has started, it ends the gesture: finishScrolling then runs from stepFling
        // when the fling stops, not here.
        boolean flung = gestureDetector.onTouchEvent(event) && !scroller.flingScroller.isFinished();
        // A lift without a fling, such as a tap or a slow drag, snaps at once.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !flung) {
            finishScrolling();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewAdapter == null) {
            return;
        }
        int itemHeight = itemHeight();
        // The middle label sits at the view's centre, moved by the partial turn, so the labels
        // follow the finger.
        float centerY = getHeight() / 2f + scrollingOffset;
        // Subtracting half of ascent plus descent (ascent is negative) centres each label
        // vertically on its slot.
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            // getItemText may return null, for example for an index outside the items; such slots
            // are left empty.
            String text = viewAdapter.getItemText(currentItem + i);
            if (text != null) {
                // Items fade the farther they are from the middle.
                textPaint.setAlpha(i == 0 ? 255 : 110);
                canvas.drawText(text, getWidth() / 2f, centerY + i * itemHeight - baseline, textPaint);
            }
        }
    }
}
