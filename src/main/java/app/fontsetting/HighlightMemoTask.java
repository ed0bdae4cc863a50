package app.fontsetting;

import app.reader.render.ChapterView;
import app.reader.render.HighlightResultCallback;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Kind 0: asks the page shown for the id of the highlight memo under the selection. The answer is
 * stored as AL_PATH_HILIGHTMEMO_ID and goes to ReaderActionTask 1, which adds it to the page.
 * Kind 4 (the change of a memo highlight under the selection was confirmed): the first of the
 * annotations under the selection is widened over it (ReaderActionTask 13).
 * Runs the request on the main thread, whatever thread runs this.
 */
public final class HighlightMemoTask implements Runnable {
    public final ReadONBookRenderActivity activity;
    public final int page;
    public final int kind;

    public HighlightMemoTask(ReadONBookRenderActivity activity, int page, int kind) {
        this.activity = activity;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ReadONBookRenderActivity activity = this.activity;
        if (this.kind == 4) {
            activity.getHandler().post(() -> activity.bookController.checkMemoHighlight(new ReaderActionTask(activity, 13)));
            return;
        }
        activity.getHandler().post(() -> {
            ChapterView chapter = activity.bookController.engine.reader.currentChapterView();
            if (chapter != null) {
                chapter.player.channel.send("Eywa.selection.checkMemoHighlight",
                        new HighlightResultCallback(chapter.player, new ReaderActionTask(activity, 1), 0));
            }
        });
    }
}
