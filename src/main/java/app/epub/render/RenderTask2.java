package app.epub.render;

import config.AppConfig;

import app.render.curl.LastPosition;
import app.render.curl.PageCurlController;

/**
 * Steps posted for a {@link BookRenderer}, selected by {@link #kind}:
 * 0 resumes the page-curl view, 1 schedules a follow-up task and marks the
 * renderer ready, 2 hands the last position to the page-curl view or retries
 * loading later, any other kind sets up the view.
 */
public final class RenderTask2 implements Runnable {
    public final int kind;
    public final BookRenderer owner;

    public RenderTask2(BookRenderer bookRenderer, int kind) {
        this.kind = kind;
        this.owner = bookRenderer;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BookRenderer bookRenderer = this.owner;
        switch (kind) {
            case 0:
                // A missing curl controller or view makes this throw. The exception is swallowed
                // and resume is skipped.
                try {
                    PageCurlController curlController = bookRenderer.glController;
                    curlController.glView.onResume();
                    curlController.requestRender();
                } catch (Exception ignored) {
                }
                return;
            case 1:
                try {
                    // Kind 2 runs 1200 ms later. attached is set only if posting did not throw.
                    bookRenderer.delayHandler.postDelayed(new RenderTask(2, this), 1200L);
                    bookRenderer.attached = true;
                } catch (Exception ignored) {
                }
                return;
            case 2: {
                PageCurlController curlController = bookRenderer.glController;
                if (curlController != null) {
                    int lastPage = bookRenderer.pageState.cursor;
                    int lastIndex = bookRenderer.pageState.capacity;
                    int logLevel = AppConfig.logLevel;
                    LastPosition lastPosition = curlController.lastPosition;
                    lastPosition.lastPage = lastPage;
                    lastPosition.lastIndex = lastIndex;
                } else {
                    bookRenderer.container.postDelayed(this, 500L);
                }
                return;
            }
            default:
                bookRenderer.setupGlView(bookRenderer.context);
                return;
        }
    }
}
