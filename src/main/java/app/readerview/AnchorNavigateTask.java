/*
 * Runnable that follows a link to an anchor on a given page. If the link contains a '#', it first
 * records the active page in the activity's page-range helper and then navigates to the anchor
 * taken from the split parts. Either mode value takes the same steps.
 */
package app.readerview;

import touch.TouchSession;

public final class AnchorNavigateTask implements Runnable {
    public final int mode;
    public final TouchSession session;
    public final String link;
    public final int page;
    /**
     * The link split on '#'. Element 1 is used as the anchor, so whenever the link contains '#'
     * this array needs at least two elements, or reading element 1 throws.
     */
    public final String[] parts;

    public AnchorNavigateTask(TouchSession session, String link, int page, String[] parts, int mode) {
        this.mode = mode;
        this.session = session;
        this.link = link;
        this.page = page;
        this.parts = parts;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                BookController controller = (BookController) this.session.bookController;
                if (this.link.contains("#")) {
                    int activeIdx = controller.activeIndex();
                    // An active index of -1 means there is no page to remember, so nothing is
                    // pushed, but the anchor navigation still runs.
                    if (activeIdx != -1) {
                        controller.activity.pageRangeHelper.pushPage(activeIdx);
                    }
                    String anchor = this.parts[1];
                    controller.navigateToAnchor(this.page, anchor);
                }
                return;
            }
            default: {
                BookController controller = (BookController) this.session.bookController;
                if (this.link.contains("#")) {
                    int activeIdx = controller.activeIndex();
                    if (activeIdx != -1) {
                        controller.activity.pageRangeHelper.pushPage(activeIdx);
                    }
                    String anchor = this.parts[1];
                    controller.navigateToAnchor(this.page, anchor);
                }
                return;
            }
        }
    }
}
