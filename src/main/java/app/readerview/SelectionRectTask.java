/*
 * Runnable that reports the current selection and then always clears the book controller's
 * pendingTask. Mode 0 asks the current chapter's script for the selected word and routes the
 * answer through a SelectionTask built with the activity and a ReaderCommandTask wrapping this
 * task. Any other mode posts render event 0 with the selection's handle edges and the stored
 * position.
 */
package app.readerview;

import app.fontsetting.ReaderController;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import app.epub.pagemap.ReaderCommandTask;
import app.epub.pagemap.ReaderEngine;
import app.reader.ReaderActions;
import app.reader.render.ChapterView;
import app.reader.render.HighlightResultCallback;
import app.reader.render.PlayerSession;
import app.epub.render.SelectionTask;
import app.util.BuildConstants;

public final class SelectionRectTask implements Runnable {
    public final int mode;
    public final SelectionController selection;
    /**
     * Sent as the position argument of the render event in the non-zero mode.
     */
    public final int position;

    public SelectionRectTask(SelectionController selection, int position, int mode) {
        this.mode = mode;
        this.selection = selection;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SelectionController selection = this.selection;
        switch (mode) {
            case 0: {
                ReaderActions base = selection.controller.readerController;
                ReaderCommandTask task = new ReaderCommandTask(7, this);
                ReadONBookRenderActivity activity = ((ReaderController) base).activity;
                int buildValue = BuildConstants.value;
                BookController bookCtrl = activity.bookController;
                SelectionTask resultTask = new SelectionTask(6, activity, task, false);
                ReaderEngine reader = (ReaderEngine) bookCtrl.engine.reader;
                ChapterView chapter = reader.currentChapterView();
                // With no current chapter view no request is sent, but pendingTask is still
                // cleared.
                if (chapter != null) {
                    PlayerSession player = chapter.player;
                    player.channel.sendWithArgs("Eywa.selection.getSelectedWord", new HighlightResultCallback(player, resultTask, 3), 1);
                }
                selection.controller.pendingTask = null;
                return;
            }
            default: {
                ReaderActions base = selection.controller.readerController;
                ((ReaderController) base).postRenderEvent(0, selection.startRect.right, selection.startRect.top, selection.startRect.bottom, selection.endRect.left, selection.endRect.top, selection.endRect.bottom, this.position, null);
                selection.controller.pendingTask = null;
                return;
            }
        }
    }
}
