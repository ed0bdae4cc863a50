/*
 * Runs one job, chosen by type, against target. Kind 0 reports flag to the playback host as a
 * state change, kind 1 sets the curl controller's animating flag, and kind 4 restarts page
 * counting. Any other kind takes the default branch on an AspectRatioFrameLayout. Failures in
 * kinds 0 and 1 are swallowed.
 */
package app.epub.render;

import androidx.media3.ui.AspectRatioFrameLayout;

import config.AppConfig;

import app.render.curl.PageCurlController;

import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountListener;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCounter;

import order.PageOrder;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public boolean flag;

    public TaskRunnable(AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.type = 5;
        this.target = aspectRatioFrameLayout;
    }

    public TaskRunnable(Object target, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                try {
                    ((PageIndexListener) this.target).controller.pageRenderer.onStateChanged(this.flag);
                } catch (Exception unused) {
                }
                return;
            case 1:
                try {
                    ((PageCurlController) this.target).setAnimating(this.flag);
                } catch (Exception unused2) {
                }
                return;
            // Kinds 2 and 3 were library code (Firebase measurement, Glide connectivity) merged
            // into this class; the libraries run their own.
            case 4: {
                boolean force = this.flag;
                PageCounter counter = (PageCounter) this.target;
                // A count already running is aborted before a new PageCountListener, built with
                // force, replaces it on the JavaScript interface.
                if (counter.listener != null) {
                    counter.abortCounting();
                }
                PageCountListener task = new PageCountListener(counter, counter.pageRenderer, force);
                counter.jsInterface.setListener(task);
                counter.listener = task;
                int level = AppConfig.logLevel;
                if (counter.pageRenderer != null) {
                    counter.handler.post(new com.bumptech.glide.l_2(4, this));
                }
                // Takes the next entry from the page order and advances the position; past the end
                // it yields -1 and nothing loads. For order {3, 0, 1} at position 1, it loads 0
                // and moves to 2; at position 3, it loads nothing.
                PageOrder pageOrder = counter.pageOrder;
                int position = pageOrder.position;
                int[] order = (int[]) pageOrder.data;
                int page;
                if (position >= order.length) {
                    page = -1;
                } else {
                    page = order[position];
                    pageOrder.position = position + 1;
                }
                if (page != -1) {
                    try {
                        // A load failure is swallowed, and the order has already moved past that
                        // entry.
                        counter.loadChapterForCount(page, force);
                    } catch (Exception e) {
                        e.getMessage();
                        int errorLevel = AppConfig.logLevel;
                    }
                }
                return;
            }
            default: {
                // The default branch always leaves flag false (media3 AspectRatioFrameLayout's
                // aspect-ratio update dispatcher).
                this.flag = false;
                AspectRatioFrameLayout aspectRatioFrameLayout = (AspectRatioFrameLayout) this.target;
                aspectRatioFrameLayout.getClass();
                return;
            }
        }
    }
}
