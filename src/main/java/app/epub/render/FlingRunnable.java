/*
 * Does one of four jobs, picked by type. Kinds 0 to 2 pass a font style and two ints to a
 * renderer, a touch controller or an engine. Kind 3 animates a fling on a ComicTouchView and
 * reposts itself each frame until the scroller stops.
 */
package app.epub.render;

import android.content.Context;
import android.widget.OverScroller;

import java.util.Objects;

import kr.co.belrolor.epubreader.definition.FontStyle;

import app.epub.pagemap.ReaderEngine;

import config.AppConfig;

import app.comic.ComicTouchView;

public final class FlingRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;
    public int first;
    public int second;

    public FlingRunnable(Object target, FontStyle fontStyle, int first, int second, int type) {
        this.type = type;
        this.target = target;
        this.payload = fontStyle;
        this.first = first;
        this.second = second;
    }

    /**
     * first and second are left at 0 here, so the first frame's offset is measured from 0 unless
     * they are set before posting.
     */
    public FlingRunnable(ComicTouchView controller, Context context) {
        this.type = 3;
        this.target = controller;
        this.payload = new OverScroller(context);
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                int level = AppConfig.logLevel;
                ((BookRenderer) obj).pendingCallback = new RenderTask(5, this);
                return;
            }
            case 1: {
                PageTouchController controller = (PageTouchController) obj;
                Objects.toString(controller.pendingTask);
                int level = AppConfig.logLevel;
                // Clearing pendingTask first stops DelayedPostRunnable from reposting it after its
                // wait.
                controller.pendingTask = null;
                controller.pageModel.applyFontStyle((FontStyle) this.payload, this.first, this.second);
                return;
            }
            case 2:
                ((ReaderEngine) obj).applyFontStyle((FontStyle) this.payload, this.first, this.second);
                return;
            default: {
                ComicTouchView zoom = (ComicTouchView) obj;
                OverScroller overScroller = (OverScroller) this.payload;
                if (!overScroller.isFinished() && overScroller.computeScrollOffset()) {
                    int currX = overScroller.getCurrX();
                    int currY = overScroller.getCurrY();
                    // The offset is the previous position minus the new one: with first at 100 and
                    // currX at 80, the matrix moves by +20. The new position is then kept for the
                    // next frame.
                    int dx = this.first - currX;
                    int dy = this.second - currY;
                    zoom.matrix.postTranslate((float) dx, (float) dy);
                    zoom.applyMatrix();
                    this.first = currX;
                    this.second = currY;
                    // Runs again on the next animation frame, until the scroller is finished or
                    // has nothing left to compute.
                    zoom.imageView.postOnAnimation(this);
                }
                return;
            }
        }
    }
}
