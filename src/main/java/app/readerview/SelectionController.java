/*
 * Holds the text selection for one book controller: handle rects, a state code and flags. It turns
 * handle drags and taps into engine or script calls. A handle move is converted from screen pixels
 * to script units by dividing by the reader's dpi, then sent to the chapter under the touch. A tap
 * goes to the engine's select-at-point call together with the pager viewport.
 */
package app.readerview;

import android.graphics.Rect;

import bridge.CommandCallback;
import app.reader.render.PlayerSession;
import engine.EngineHolder;
import app.fontsetting.ReaderUpdateTask;
import app.epub.pagemap.ReaderCommandTask;
import app.epub.pagemap.ReaderEngine;
import app.reader.render.ChapterView;
import config.AppConfig;

/**
 * The selection's start and end rects start empty and are set by other code; percent starts at 100.
 */
public final class SelectionController {
    public final BookController controller;
    /**
     * State code; SearchHighlightTask sets it to 2 once a parsed range is shown.
     */
    public int state;
    public Rect startRect;
    public Rect endRect;
    public Rect extraStartRect;
    public Rect extraEndRect;
    public boolean dismissPending;
    public int percent;
    /** The last selection answer marked the end of the selection ("@lastselect@"). */
    public boolean lastSelect;

    public SelectionController(BookController controller) {
        this.controller = controller;
        this.state = 0;
        this.startRect = new Rect();
        this.endRect = new Rect();
        this.extraStartRect = null;
        this.extraEndRect = null;
        this.dismissPending = false;
        this.percent = 100;
    }

    public final void moveSelectionStick(int xPos, int yPos, int yPos2, boolean leftStick) {
        // A yPos2 of -1 means no separate target, so the command task receives yPos instead.
        int targetY = yPos2 == -1 ? yPos : yPos2;
        BookController controller = this.controller;
        // The scroll offset is removed before choosing the chapter and scaling. Example: yPos 900,
        // offset 300 and dpi 2.0 give page y 600 and script y 300.
        int pageY = yPos - controller.scrollOffset;
        int configValue = AppConfig.value;
        EngineHolder engine = controller.engine;
        ReaderCommandTask task = new ReaderCommandTask(this, xPos, targetY);
        ReaderEngine reader = (ReaderEngine) engine.reader;
        ChapterView chapter = engine.chapterAtY(pageY);
        if (chapter != null) {
            int scaledX = Math.round(xPos / reader.dpi);
            int scaledY = Math.round(pageY / reader.dpi);
            PlayerSession player = chapter.player;
            // Nothing is sent for negative scaled coordinates or when no chapter view lies at that
            // y.
            if (scaledX >= 0 && scaledY >= 0) {
                String fnName = leftStick ? "Eywa.selection.moveLeftStick" : "Eywa.selection.moveRightStick";
                player.channel.sendWithArgs(fnName, new CommandCallback(task, 6), scaledX, scaledY);
            }
        }
    }

    public final void selectAt(int xPos, int yPos, boolean selectionMode) {
        int configValue = AppConfig.value;
        BookController controller = this.controller;
        controller.engine.selectAtPoint(xPos, yPos, controller.pager.viewport(), selectionMode, new ReaderUpdateTask(this, selectionMode, 2));
    }
}
