package pageflip;

/** Turns to page index page. */
public final class FlipStepTask implements Runnable {
    public final FlipHost host;
    public final int page;

    public FlipStepTask(FlipHost host, int page) {
        this.host = host;
        this.page = page;
    }

    @Override
    public void run() {
        host.flip.movePage(page - host.currentPage);
    }
}
