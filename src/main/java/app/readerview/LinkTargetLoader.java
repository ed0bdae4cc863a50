package app.readerview;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import dispatch.TaskRunnable;
import touch.TouchSession;

/**
 * Runs off the main thread when a link points into a later chapter: reads that chapter's markup
 * so the note behind the link's anchor can be shown, else the link target is opened
 * (dispatch.TaskRunnable kind 18, on the main thread).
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
        StringBuffer html = new StringBuffer();
        try {
            String path = controller.bookChapters.getChapterPath(this.pageId);
            html.append(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // an unreadable chapter has no note: the link target is opened
        }
        controller.activity.runOnUiThread(new TaskRunnable(18, this, html));
    }
}
