/*
 * Applies a string that the base task left in result to the book controller. In mode 0 the string
 * is treated as a serialized selection. If it is non-empty, the engine exists and the tracker
 * accepts it as a range, it is drawn on the current chapter's overlay, the handle rects are
 * recomputed, a render event reports their edges, and the state becomes 2. Other modes only store
 * the string as searchText.
 */
package app.readerview;

import android.graphics.Rect;
import android.text.TextUtils;

import java.util.ArrayList;

import app.fontsetting.ReaderController;
import app.epub.pagemap.ReaderEngine;
import tracking.Tracker;
import app.reader.render.ChapterView;
import config.AppConfig;
import app.core.TaskBase;

public final class SearchHighlightTask extends TaskBase {
    public final int mode;
    public final BookController bookController;

    public SearchHighlightTask(BookController controller, int mode) {
        this.mode = mode;
        this.bookController = controller;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BookController controller = this.bookController;
        switch (mode) {
            case 0: {
                String query = this.result;
                int configValue = AppConfig.value;
                if (!TextUtils.isEmpty(query) && controller.engine != null) {
                    controller.searchActive = true;
                    controller.query = this.result;
                    // Double quotes are stripped before validation and parsing, while
                    // controller.query keeps the unstripped text.
                    String cleaned = controller.query.replaceAll("\"", "");
                    if (Tracker.isValidRange(cleaned)) {
                        controller.selecting = true;
                        ArrayList result = Tracker.parseRanges(cleaned);
                        result.size();
                        ReaderEngine reader = (ReaderEngine) controller.engine.reader;
                        ChapterView chapter = reader.currentChapterView();
                        if (chapter != null) {
                            chapter.selectionOverlay.setRanges(result);
                        }
                        // The engine is refreshed even when no chapter view received the ranges.
                        controller.engine.refresh();
                        // parseStartRect runs before parseEndRect because the end rect depends on
                        // whether the start was clipped.
                        Rect startRect = controller.rectCalculator.parseStartRect(cleaned);
                        // A null result leaves the previous handle rect in place, so the render
                        // event below still reports the old edges.
                        if (startRect != null) {
                            controller.selection.startRect.set(startRect);
                        }
                        Rect endRect = controller.rectCalculator.parseEndRect(cleaned);
                        if (endRect != null) {
                            controller.selection.endRect.set(endRect);
                        }
                        ((ReaderController) controller.readerController).postRenderEvent(0, controller.selection.startRect.right, controller.selection.startRect.top, controller.selection.startRect.bottom, controller.selection.endRect.left, controller.selection.endRect.top, controller.selection.endRect.bottom, -1, null);
                        controller.selection.state = 2;
                    }
                }
                return;
            }
            default:
                controller.searchText = this.result;
                return;
        }
    }
}
