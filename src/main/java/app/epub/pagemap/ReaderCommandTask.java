/*
 * Runs one of several callbacks that receive a string result through TaskBase. Kind chooses the
 * action and the type target is cast to. The result is parsed as a number to scroll (kind 1 and
 * unknown kinds) or to set a chapter index (2). It is used as a location, an anchor, selection
 * text or a flag for the reader and selection controllers (3 to 8). Kind 0 forwards its result to
 * another ReaderCommandTask and runs it, which chains callbacks.
 */
package app.epub.pagemap;

import android.graphics.Rect;
import android.text.TextUtils;

import app.readerview.PendingMove;

import com.bumptech.glide.l_2;

import config.AppConfig;
import app.core.TaskBase;

import java.util.ArrayList;

import kr.co.belrolor.epubreader.definition.ChapterDefinition;

import app.fontsetting.ReaderController;
import app.readerview.BookController;
import app.readerview.SelectionActionTask;
import app.readerview.SelectionController;
import app.readerview.SelectionRectTask;

import app.reader.render.ChapterView;


import app.epub.render.UiTask;

import tracking.Tracker;

import touch.TouchSession;

import app.viewer.callbacks.ReaderGestureListener;
import app.viewer.callbacks.ViewerTask;

public final class ReaderCommandTask extends TaskBase {
    /**
     * Selects the branch in run and fixes target's type: for example ReaderEngine for 1 and
     * unknown kinds, UiTask for 2, ViewerTask for 4 and 5, SelectionController for 8.
     */
    public final int kind;
    public final Object target;

    public ReaderCommandTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always builds kind 8 with the SelectionController as target.
     */
    public ReaderCommandTask(SelectionController selectionController, int i, int i2) {
        this.kind = 8;
        this.target = selectionController;
    }

    @Override
    public final void run() {
        int i;
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0: {
                // Copies this result into the target task and runs it at once on the current
                // thread.
                String readerConfig = this.result;
                int marker = AppConfig.marker;
                ((ReaderCommandTask) obj).result = readerConfig;
                ((Runnable) obj).run();
                return;
            }
            case 1: {
                ReaderEngine engine = (ReaderEngine) obj;
                try {
                    String str = this.result;
                    int marker = AppConfig.marker;
                    // The result is multiplied by the engine's dpi to get a pixel offset; an
                    // unparsable result becomes 0.
                    float f;
                    try {
                        f = Float.parseFloat(str);
                        f *= engine.dpi;
                    } catch (Exception unused) {
                        f = 0.0f;
                    }
                    int height = engine.contentView.getHeight();
                    // Shows the chapter a fifth of the view above the target. Example: f 3000 and
                    // height 1000 give offset 3000 - 200 = 2800, and the scroller page
                    // (int)(3000/1000 + 1) = 4.
                    engine.showPage(engine.currentIndex, (int) (f - ((float) (height / 5))), null, false, false);
                    engine.scroller.stopScroll();
                    engine.scroller.scrollToPage(engine.currentIndex, (int) ((f / ((float) height)) + 1.0f), true);
                    marker = AppConfig.marker;
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 2: {
                ChapterDefinition chapterDefinition = (ChapterDefinition) ((UiTask) obj).arg;
                String readerConfig = this.result;
                int marker = AppConfig.marker;
                try {
                    // The number is treated as 1-based, so "5" gives index 4; a non-number keeps
                    // the UiTask's own index.
                    i = Integer.parseInt(readerConfig) - 1;
                } catch (NumberFormatException unused) {
                    i = ((UiTask) obj).index;
                }
                chapterDefinition.chapterIndex = i;
                return;
            }
            // text is the place (an XPath) the script answered; the pending move goes there.
            case 3: {
                String readerConfig = this.result;
                int marker = AppConfig.marker;
                PendingMove holder = (PendingMove) ((l_2) obj).u0;
                BookController controller = holder.controller;
                // With no controller the move is dropped.
                if (controller != null) {
                    controller.goTo(readerConfig, holder.animated);
                    return;
                }
                return;
            }
            case 4: {
                ViewerTask viewerTask = (ViewerTask) obj;
                TouchSession host = (TouchSession) ((ReaderGestureListener) viewerTask.target).owner;
                // An empty result skips navigation, and so does a BookController whose
                // readerController is null.
                if (!TextUtils.isEmpty(this.result)) {
                    BookController renderer = host.bookController;
                    int i4 = AppConfig.marker;
                    if (renderer.readerController != null) {
                        renderer.currentPage();
                        String str2 = this.result;
                        // Passes the ViewerTask's index and the result text to navigateToAnchor.
                        renderer.navigateToAnchor(viewerTask.index, str2);
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                ReaderGestureListener listener = (ReaderGestureListener) ((ViewerTask) obj).target;
                BookController renderer = ((TouchSession) listener.owner).bookController;
                // wordLookupPending is cleared on every path through this kind, before anything is
                // posted.
                renderer.wordLookupPending = false;
                // Outside selection mode, and when the trimmed text is blank, the stored
                // pendingTask is posted on the pager's handler. Non-blank text in selection mode
                // instead runs an l_2 built with 15 and this task on the activity's UI thread.
                if (!renderer.selectionMode) {
                    Runnable runnable = renderer.pendingTask;
                    if (runnable != null) {
                        renderer.pager.handler.post(runnable);
                    }
                } else {
                    String selection = this.result.trim();
                    int marker = AppConfig.marker;
                    // Blank text clears the selection before the pending task is posted.
                    if (TextUtils.isEmpty(selection)) {
                        ((TouchSession) listener.owner).bookController.clearSelection();
                        BookController current = ((TouchSession) listener.owner).bookController;
                        Runnable runnable = current.pendingTask;
                        if (runnable != null) {
                            current.pager.handler.post(runnable);
                        }
                    } else {
                        ((TouchSession) listener.owner).bookController.activity.runOnUiThread(new l_2(15, this));
                    }
                }
                return;
            }
            case 6: {
                SelectionActionTask selectionActionTask = (SelectionActionTask) obj;
                String str3 = this.result;
                // Only a non-empty result other than the text "null" changes the action's result
                // to "5"; the action runs in every case.
                if (str3 != null && str3.length() > 0 && !this.result.equals("null")) {
                    selectionActionTask.result = "5";
                }
                selectionActionTask.run();
                return;
            }
            // A result (the selected word) marks the selection as shown, posts a render event with
            // the stored start and end rectangles, and sets state 2.
            case 7: {
                SelectionRectTask selectionRectTask = (SelectionRectTask) obj;
                SelectionController controller = selectionRectTask.selection;
                String readerConfig = this.result;
                int marker = AppConfig.marker;
                if (readerConfig != null) {
                    // The render event takes the start rectangle's right, top and bottom, then the
                    // end rectangle's left, top and bottom, then the task's position.
                    BookController scrollRenderer = controller.controller;
                    scrollRenderer.hasSelection = true;
                    ((ReaderController) scrollRenderer.readerController).postRenderEvent(0, controller.startRect.right, controller.startRect.top, controller.startRect.bottom, controller.endRect.left, controller.endRect.top, controller.endRect.bottom, selectionRectTask.position, null);
                    controller.state = 2;
                    return;
                }
                return;
            }
            case 8: {
                SelectionController controller2 = (SelectionController) obj;
                BookController scrollRenderer2 = controller2.controller;
                String str4 = this.result;
                // Needs non-empty text and an engine. Removing the marker sets dismissPending.
                // Text equal to the current selection is skipped, so repeated callbacks do nothing.
                if (str4 != null && !str4.isEmpty() && scrollRenderer2.engine != null) {
                    int marker = AppConfig.marker;
                    // A "@lastselect@" marker flags the last selection of the page.
                    boolean hasMarker = kotlin.text.StringsKt.contains(str4, "@lastselect@", false);
                    String stripped = null;
                    String marked = hasMarker ? str4 : null;
                    if (marked != null) {
                        stripped = kotlin.text.StringsKt.replace(marked, "@lastselect@", "", false);
                    }
                    // Example: "word@lastselect@" becomes "word" with dismissPending true, while
                    // "word" alone sets dismissPending false.
                    if (stripped != null) {
                        controller2.dismissPending = true;
                        str4 = stripped;
                    } else {
                        controller2.dismissPending = false;
                    }
                    if (!str4.equals(scrollRenderer2.selectionRange)) {
                        scrollRenderer2.selectionRange = str4;
                        // Quotes are removed only for tracking and rectangle parsing;
                        // selectionRange keeps the text with its quotes.
                        String replaceAll = str4.replaceAll("\"", "");
                        // Untracked text is still stored as selectionRange, but it draws no
                        // overlay and leaves both rectangles unchanged.
                        if (Tracker.isTracked(replaceAll)) {
                            ArrayList listOfTrackableText = Tracker.getListOfTrackableText(replaceAll);
                            ReaderEngine engine2 = scrollRenderer2.engine.reader;
                            ChapterView chapterView = engine2.currentChapterView();
                            // Ranges are applied only when a chapter view is showing, but refresh
                            // runs either way.
                            if (chapterView != null) {
                                chapterView.selectionOverlay.setRanges(listOfTrackableText);
                            }
                            scrollRenderer2.engine.refresh();
                            // A null rectangle from the parser leaves the previous start or end
                            // rectangle in place.
                            Rect startRect = scrollRenderer2.selectionParser.getStartRect(replaceAll);
                            if (startRect != null) {
                                controller2.startRect.set(startRect);
                            }
                            Rect endRect = scrollRenderer2.selectionParser.getEndRect(replaceAll);
                            if (endRect != null) {
                                controller2.endRect.set(endRect);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Unknown kinds treat the result as a page in the current chapter: the web view is
                // set to it and the scroller jumps to the same page there. A non-number or a
                // missing view ends silently.
                ReaderEngine host2 = (ReaderEngine) obj;
                try {
                    ChapterView chapterView2 = host2.currentChapterView();
                    String readerConfig = this.result;
                    chapterView2.webView.setPage(Integer.parseInt(readerConfig));
                    host2.scroller.stopScroll();
                    host2.scroller.scrollToPage(chapterView2.pageIndex, Integer.parseInt(this.result), true);
                    return;
                } catch (Exception unused2) {
                    return;
                }
            }
        }
    }
}
