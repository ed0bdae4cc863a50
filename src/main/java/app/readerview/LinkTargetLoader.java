package app.readerview;

import touch.TouchSession;

/**
 * Runs off the main thread when a link points into a later chapter: reads that chapter's markup
 * so the note behind the link's anchor can be shown, else the link target is opened.
 */
public final class LinkTargetLoader implements Runnable {
    public final TouchSession session;
    public final String chapterPath;
    public final int pageId;
    public final String link;
    public final String[] parts;

    public LinkTargetLoader(TouchSession session, String chapterPath, int pageId, String link, String[] parts) {
        this.session = session;
        this.chapterPath = chapterPath;
        this.pageId = pageId;
        this.link = link;
        this.parts = parts;
    }

    @Override
    public final void run() {
        BookController controller = this.session.bookController;
        // TODO: read the chapter markup from the book container and hand it to the note lookup
        // (dispatch.TaskRunnable kind 18); until then the link target is opened directly.
        if (this.parts.length > 1) {
            controller.activity.runOnUiThread(() -> controller.navigateToAnchor(this.pageId, this.parts[1]));
        } else {
            controller.activity.runOnUiThread(() -> controller.navigateToPage(this.pageId, 1));
        }
    }
}
