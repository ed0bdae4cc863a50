package app.epub.render;

/** Runs step again later: the page-turn view was not there yet when step first ran. */
public final class DelayedRenderTask implements Runnable {
    public final RenderTask step;
    public final RenderTask pending;

    public DelayedRenderTask(RenderTask step, RenderTask pending) {
        this.step = step;
        this.pending = pending;
    }

    @Override
    public void run() {
        step.run();
    }
}
