/*
 * Carries out a command code that LinkClickTask or another caller places in result before calling
 * run. The code is parsed, stored as commandId with commandFlag cleared, and then dispatched.
 * Commands 0 and 1 finish the selection and open the menu. Commands 2 and 3 extend the selection.
 * Commands 4 and 5 clear it. Commands 7 and 8 clear it and replay any pending touch-up. Command 0
 * takes that replay path too when the session action is 7. While the reader is busy, 0 and 1 only
 * bring back the toolbar.
 */
package app.readerview;

import android.view.MotionEvent;

import bridge.CommandCallback;
import engine.EngineHolder;
import app.fontsetting.ReaderController;
import app.viewer.callbacks.Callback;
import app.viewer.callbacks.ReaderGestureListener;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import app.epub.pagemap.ReaderEngine;
import app.reader.ReaderActions;
import app.reader.render.ChapterView;
import app.epub.render.SelectionTask;
import settings.EnvSetting;
import config.AppConfig;
import app.core.TaskBase;
import touch.TouchSession;

public final class SelectionActionTask extends TaskBase {
    public final ReaderGestureListener listener;
    /**
     * Tap position. It is truncated to an int for the render event of commands 2 and 3 when the
     * environment setting is enabled.
     */
    public final float position;
    /**
     * Motion event passed to the Callback used when the selection area is fetched through the
     * script channel.
     */
    public final MotionEvent event;

    public SelectionActionTask(ReaderGestureListener listener, float position, MotionEvent event) {
        this.listener = listener;
        this.position = position;
        this.event = event;
    }

    @Override
    public final void run() {
        TouchSession session = (TouchSession) this.listener.owner;
        ReadONBookRenderActivity activity = ((BookController) session.bookController).activity;
        // Nothing runs once the activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ((BookController) session.bookController).busy = true;
        int command;
        try {
            // A null or non-numeric result becomes command 5. Before that, the book is resumed if
            // a popup is showing.
            command = Integer.parseInt(this.result);
        } catch (Exception e) {
            if (((ReaderController) ((BookController) session.bookController).readerController).isPopupShowing()) {
                ((ReaderController) ((BookController) session.bookController).readerController).onBookPaused(false);
            }
            command = 5;
        }
        BookController controller = (BookController) session.bookController;
        controller.commandId = command;
        controller.commandFlag = false;
        int configValue = AppConfig.value;
        switch (command) {
            case 0: {
                // While busy, command 0 only shows the toolbar; commandId has already been
                // recorded above.
                if (((ReaderController) controller.readerController).isBusy()) {
                    ((ReaderController) ((BookController) session.bookController).readerController).setToolbarVisible(true, true);
                    return;
                }
                BookController current = (BookController) session.bookController;
                // Session action 7 takes the lighter path: the selection is cleared, scrolling is
                // re-enabled and any pending touch-up is replayed, without opening the menu.
                if (session.action != 7) {
                    // Scrolling is turned off around the menu toggle and the end of the selection,
                    // then turned back on.
                    current.pager.setScrollEnabled(false);
                    ((ReaderController) ((BookController) session.bookController).readerController).toggleMenuDialog(true);
                    ((BookController) session.bookController).finishSelection();
                    ((BookController) session.bookController).pager.setScrollEnabled(true);
                    BookController released = (BookController) session.bookController;
                    released.selecting = false;
                    released.searchActive = false;
                    break;
                }
                current.engine.clearSelection();
                ((BookController) session.bookController).pager.setScrollEnabled(true);
                BookController released = (BookController) session.bookController;
                released.selecting = false;
                released.searchActive = false;
                TouchUpTask pending = released.pendingTouchUp;
                if (pending != null) {
                    pending.run();
                }
                break;
            }
            case 1: {
                if (((ReaderController) controller.readerController).isBusy()) {
                    ((ReaderController) ((BookController) session.bookController).readerController).onBookPaused(false);
                    ((ReaderController) ((BookController) session.bookController).readerController).setToolbarVisible(true, true);
                    return;
                }
                // Unlike command 0, command 1 disables scrolling before opening the menu and does
                // not turn it back on here.
                BookController current = (BookController) session.bookController;
                if (current.readerController != null) {
                    current.pager.setScrollEnabled(false);
                    ((ReaderController) ((BookController) session.bookController).readerController).toggleMenuDialog(true);
                }
                ((BookController) session.bookController).finishSelection();
                break;
            }
            case 2:
            case 3: {
                controller.searchActive = true;
                // Command 3 means forward and command 2 backward. They map to render event or
                // callback direction 1 and 2.
                boolean forward = (command == 3);
                EnvSetting.getInstance();
                ReadONBookRenderActivity renderActivity = ((BookController) session.bookController).activity;
                // With the environment setting on, the request is posted as a render event with
                // every rect edge at -1 plus the tap position. Otherwise the selection area is
                // asked from the current chapter's script and answered through a SelectionTask.
                if (EnvSetting.isEnabled(renderActivity)) {
                    ReaderActions base = ((BookController) session.bookController).readerController;
                    int pos = (int) this.position;
                    ((ReaderController) base).postRenderEvent(forward ? 1 : 2, -1, -1, -1, -1, -1, -1, pos, null);
                } else {
                    SelectionController selection = ((BookController) session.bookController).selection;
                    Callback callback = new Callback(this, this.event, forward ? 1 : 2, 6);
                    BookController owner = selection.controller;
                    owner.selecting = true;
                    EngineHolder engine = owner.engine;
                    SelectionTask task = new SelectionTask(4, selection, callback);
                    ReaderEngine reader = (ReaderEngine) engine.reader;
                    ChapterView chapter = reader.currentChapterView();
                    // Without a current chapter view, selecting stays true but no request is sent.
                    if (chapter != null) {
                        chapter.player.channel.send("Eywa.selection.getSelectArea", new CommandCallback(task, 1));
                    }
                }
                // After either path, the popup is shown when the reader is busy.
                if (((ReaderController) ((BookController) session.bookController).readerController).isBusy()) {
                    ((BookController) session.bookController).activity.showPopup();
                }
                break;
            }
            case 4: {
                controller.engine.clearSelection();
                ((ReaderController) ((BookController) session.bookController).readerController).onBookPaused(false);
                BookController current = (BookController) session.bookController;
                current.selecting = false;
                current.searchActive = false;
                SelectionController selection = current.selection;
                // Command 4 also zeroes both handle rects, which command 5 leaves alone. Command 5
                // instead resets dragOffset.
                selection.startRect.set(0, 0, 0, 0);
                selection.endRect.set(0, 0, 0, 0);
                break;
            }
            case 5: {
                controller.engine.clearSelection();
                ((ReaderController) ((BookController) session.bookController).readerController).onBookPaused(false);
                BookController current = (BookController) session.bookController;
                current.dragOffset = 0;
                current.selecting = false;
                current.searchActive = false;
                break;
            }
            case 7:
            case 8: {
                controller.engine.clearSelection();
                ((BookController) session.bookController).pager.setScrollEnabled(true);
                BookController current = (BookController) session.bookController;
                current.selecting = false;
                current.searchActive = false;
                // The touch-up task clears pendingTouchUp when it runs, so it is replayed at most
                // once.
                TouchUpTask pending = current.pendingTouchUp;
                if (pending != null) {
                    pending.run();
                }
                break;
            }
            // Command 6 and unknown codes only leave commandId set and busy true.
            default:
                break;
        }
    }
}
