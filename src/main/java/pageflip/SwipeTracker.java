package pageflip;

import app.render.curl.PageCurlController;

import timing.SwipeTimer;

/**
 * Turns finger swipes into page turns on a curl controller (see GestureHandler kind 1). A forward
 * swipe curls the current page away; a backward swipe first moves back one page and curls it in.
 */
public final class SwipeTracker {
    /** The finger position; layout is the PageLayout it is kept in. */
    public static final class Pointer {
        public final PageLayout layout = new PageLayout();

        public void moveTo(float x, float y) {
            layout.metrics.x = x;
            layout.metrics.y = y;
        }

        public void startAt(float x, float y) {
            layout.startX = x;
            layout.startY = y;
            moveTo(x, y);
        }
    }

    public final SwipeState state = new SwipeState();
    public final Pointer pointer = new Pointer();
    public final FlipHandler flipHandler;
    public final SwipeTimer timer = new SwipeTimer();
    public long lastFlipTime;
    public float pageWidth;
    public float pageHeight;

    public SwipeTracker(PageCurlController curl) {
        flipHandler = new FlipHandler(curl);
    }

    public boolean canStartSwipe(boolean locked) {
        PageCurlController curl = flipHandler.curl;
        pageWidth = curl.width;
        pageHeight = curl.height;
        return !locked && pageWidth > 0.0f;
    }

    /** The page textures are loaded. */
    public boolean isReady() {
        PageCurlController curl = flipHandler.curl;
        return curl.bitmapLoader != null && !curl.bitmapLoader.redrawPending;
    }

    /**
     * Ends a curl: it runs on until the page is turned away when the finger left it past half its
     * course (or flung it left), else back until the page lies flat; the page shown follows. False
     * when no curl runs, so the fallback flip turns the page at once.
     */
    public boolean finishSwipe(float y, float velocityX) {
        PageCurlController curl = flipHandler.curl;
        if (state.phase != 2 || curl.state.mode != 1) {
            return false;
        }
        boolean away = Math.abs(velocityX) > 1000.0f ? velocityX < 0.0f : curl.state.progress > curl.fullTurn() / 2.0f;
        curl.release(away);
        lastFlipTime = System.currentTimeMillis();
        return true;
    }

    /**
     * A tap in the middle third is left to the reader (handled), and so is a drag that curled
     * nothing (no page that way); a side tap picks the direction to flip.
     */
    public boolean handleTap(float x, float y) {
        if (!isSideTap(x, pageWidth) || Math.abs(x - state.downX) > pageWidth / 10.0f) {
            return true;
        }
        state.forward = x >= pageWidth / 2.0f;
        lastFlipTime = System.currentTimeMillis();
        return false;
    }

    /** x lies in the left or right third of a page width wide. */
    public static boolean isSideTap(float x, float width) {
        return x <= width / 3.0f || x >= width * 2.0f / 3.0f;
    }
}
