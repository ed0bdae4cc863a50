package pageflip;

/** Turns to page index page, on the GL thread (the next frame), after the curl begun there took its page. */
public final class FlipStepTask implements Runnable {
    public final FlipHost host;
    public final int page;

    public FlipStepTask(FlipHost host, int page) {
        this.host = host;
        this.page = page;
    }

    @Override
    public void run() {
        host.flip.curl.queueEvent(() -> host.flip.movePage(page - host.currentPage));
    }
}
