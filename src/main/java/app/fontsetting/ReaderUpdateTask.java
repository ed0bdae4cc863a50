/*
 * Handles a result string delivered through TaskBase's result field, in one of three ways chosen
 * by kind. Kind 0 treats it as an annotation path, looks the annotation up and posts its text,
 * plus its memo when withMemo is set, to the activity's handler. Kind 1 launches
 * SelectionUpdateCoroutine on the main dispatcher with the string and may clear the selection. Any
 * other kind parses a text selection for a SelectionController: image taps open an image viewer,
 * media markers are ignored, withMemo starts a word lookup, and plain ranges update the overlay,
 * handle rects and touch mode.
 */
package app.fontsetting;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;

import com.keph.crema.module.db.object.BookAnnotation;

import java.util.ArrayList;

import config.AppConfig;
import app.core.TaskBase;
import app.dispatch.DispatchRunnable;
import app.epub.render.ImagePage;
import app.epub.render.SelectionTask;
import app.imagedata.ImageInfo;
import app.imageviewer.ImageViewerDialog;
import app.io.PathUtils;
import app.pager.ImagePagerAdapter;
import app.reader.ReaderActions;
import app.reader.render.ChapterView;
import app.reader.render.HighlightResultCallback;
import app.reader.render.PlayerSession;
import app.readerview.BookController;
import app.readerview.ChapterList;
import app.readerview.SelectionController;
import tracking.Tracker;
import app.util.BuildConstants;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.definition.BookDefinition;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.widget.MultiDialog;

public final class ReaderUpdateTask extends TaskBase {
    public final int kind;
    /**
     * An activity for kinds 0 and 1, and a SelectionController for other kinds. run casts without
     * a check, so a mismatched target throws ClassCastException.
     */
    public final Object target;
    /**
     * For kind 0 it includes the memo, for kind 1 it clears the selection afterwards, and for
     * other kinds it skips the image viewer and runs a word lookup.
     */
    public final boolean withMemo;

    /**
     * Always builds a kind 0 task for the activity.
     */
    public ReaderUpdateTask(ReadONBookRenderActivity readONBookRenderActivity, boolean withMemo) {
        super();
        this.kind = 0;
        this.withMemo = withMemo;
        this.target = readONBookRenderActivity;
    }

    public ReaderUpdateTask(Object target, boolean withMemo, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.withMemo = withMemo;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        String text = null;
        switch (kind) {
            case 0: {
                ReadONBookRenderActivity activity = (ReadONBookRenderActivity) this.target;
                String result = this.result;
                // Both an empty result and the literal string "null" mean there is nothing to look
                // up.
                if (TextUtils.isEmpty(result) || kotlin.jvm.internal.Intrinsics.areEqual(result, "null")) {
                    return;
                }
                int logLevel = BuildConstants.logLevel;
                BookController bookController = activity.bookController;
                // bookCtrl is lateinit, so reading it before it is set throws
                // UninitializedPropertyAccessException; the same check recurs wherever
                // bookController is read.
                if (bookController == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                BookAnnotation annotation = bookController.findAnnotationByPath(result);
                if (annotation != null) {
                    String selectedText = annotation.selectedText;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedText, "selectedText");
                    if (this.withMemo) {
                        // text stays null unless withMemo is set, so in that case the posted
                        // runnable receives no memo.
                        text = annotation.memo;
                    }
                    // Nothing is posted when no annotation matches the path.
                    activity.getHandler().post(new DispatchRunnable(activity, selectedText, text, 19));
                    return;
                }
                return;
            }
            case 1: {
                // The result is wrapped in an ObjectRef so the coroutine can read it after run
                // returns.
                kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
                ref.element = this.result;
                int logLevel = BuildConstants.logLevel;
                String element = (String) ref.element;
                if (!TextUtils.isEmpty(element)) {
                    ReadONBookRenderActivity activity = (ReadONBookRenderActivity) this.target;
                    // launch only schedules the coroutine, so stateLock covers the scheduling, not
                    // the selection update itself.
                    synchronized (activity.stateLock) {
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        // Apply the selection on the main dispatcher
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectionUpdateCoroutine(ref, activity, null));
                    }
                }
                // This runs even when the result was empty, so in kind 1 withMemo always clears
                // the selection.
                if (this.withMemo) {
                    BookController bookController = ((ReadONBookRenderActivity) this.target).bookController;
                    if (bookController == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                    bookController.clearSelection();
                }
                return;
            }
            default: {
                final boolean withMemo = this.withMemo;
                SelectionController selectionController = (SelectionController) this.target;
                BookController controller = selectionController.controller;
                String result = this.result;
                int debugLevel = AppConfig.debugLevel;
                int index = 0;
                // A null or empty result takes the else branch, which clears the selection.
                if (result != null && result.length() > 0) {
                    // The "@image@" marker sends the result down the image path before any
                    // selection handling.
                    if (result.contains("@image@")) {
                        ReaderActions listener = controller.readerController;
                        // The viewer opens only when a reader controller exists, is not busy and
                        // withMemo is false. Otherwise an image result returns with no change.
                        if (listener != null && !((ReaderController) listener).isBusy() && !withMemo) {
                            controller.hideMenus();
                            if (!TextUtils.isEmpty(result) && result.contains("@image@")) {
                                // "<image file>@image@<xpath>"
                                String[] parts = result.split("@image@");
                                // String.split drops trailing empty pieces. A bare "@image@"
                                // yields an empty array and opens nothing, while "a.png@image@"
                                // yields just ["a.png"] and leaves xpath null.
                                if (parts.length > 0) {
                                    ReaderActions uiListener = controller.readerController;
                                    int chapterIndex = controller.getChapterIndex();
                                    String chapterPath = controller.bookChapters.getChapterPath(chapterIndex);
                                    String basePath;
                                    if (chapterPath == null) {
                                        basePath = null;
                                    } else {
                                        // Image paths are resolved against the folder of the
                                        // current chapter's file; basePath is null when the
                                        // chapter has no path.
                                        basePath = PathUtils.getParentPath(chapterPath);
                                    }
                                    String imageFileName = parts[0];
                                    String xpath;
                                    if (parts.length > 1) {
                                        xpath = parts[1];
                                    } else {
                                        xpath = null;
                                    }
                                    // The image info gathers the base path, file name and xpath
                                    // and is handed to the viewer, which starts with its selected
                                    // page unset.
                                    ReaderController callback = (ReaderController) uiListener;
                                    ImageInfo imageInfo = new ImageInfo();
                                    imageInfo.basePath = basePath;
                                    imageInfo.imageFileName = imageFileName;
                                    imageInfo.xpath = xpath;
                                    ReadONBookRenderActivity activity = callback.activity;
                                    BookController bookController = activity.bookController;
                                    if (bookController == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                        throw null;
                                    }
                                    int currentChapter = bookController.getChapterIndex();
                                    BookController bookController2 = activity.bookController;
                                    if (bookController2 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                        throw null;
                                    }
                                    // Pages are measured before the count is read, so the pages
                                    // array is sized from the measured count.
                                    bookController2.measurePages();
                                    BookController bookController3 = activity.bookController;
                                    if (bookController3 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                        throw null;
                                    }
                                    int pageCount = bookController3.getPageCount();
                                    // Any viewer still open is dismissed first, so
                                    // activity.imageViewerDialog holds at most one.
                                    Dialog dialog = activity.imageViewerDialog;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                        activity.imageViewerDialog = null;
                                    }
                                    ReadONBookRenderActivity context = activity.context;
                                    if (context == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                                        throw null;
                                    }
                                    BookController bookController4 = activity.bookController;
                                    if (bookController4 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                                        throw null;
                                    }
                                    ChapterList pageHelper = bookController4.chapters;
                                    BookDefinition bookDefinition = bookController4.bookDefinition;
                                    int dialogType = MultiDialog.DIALOG_AL_EDITCLOSE;
                                    int inpage_image_viewer = R.layout.inpage_image_viewer;
                                    int image_viewer_title = R.string.image_viewer_title;
                                    ImageViewerDialog viewerDialog = new ImageViewerDialog(context, dialogType,
                                            inpage_image_viewer, image_viewer_title, true);
                                    viewerDialog.imageInfo = null;
                                    viewerDialog.handler = new Handler();
                                    ImagePagerAdapter adapter = new ImagePagerAdapter(viewerDialog);
                                    viewerDialog.pagerAdapter = adapter;
                                    viewerDialog.selectedPage = null;
                                    viewerDialog.imageInfo = imageInfo;
                                    // One ImagePage is made per page, each owned by the new
                                    // dialog. With a count of 12 the loop fills slots 0 to 11; a
                                    // count of 0 leaves the array empty.
                                    adapter.pages = new ImagePage[pageCount];
                                    for (; index < pageCount; index++) {
                                        ImagePage[] pages = (ImagePage[]) adapter.pages;
                                        ImageViewerDialog owner = (ImageViewerDialog) adapter.dialog;
                                        pages[index] = new ImagePage(owner);
                                    }
                                    // currentIndex is the chapter index read before measuring, not
                                    // a page number.
                                    adapter.currentIndex = currentChapter;
                                    viewerDialog.pageHelper = pageHelper;
                                    viewerDialog.bookDefinition = bookDefinition;
                                    activity.imageViewerDialog = viewerDialog;
                                    viewerDialog.show();
                                    ImageViewerDialog shownDialog = activity.imageViewerDialog;
                                    if (shownDialog != null) {
                                        // The close listener is attached after show, and only
                                        // while the activity still holds a viewer.
                                        shownDialog.onCloseListener = new ImageViewerCloseListener(activity);
                                    }
                                }
                            }
                            // After an image tap, the selection callback runs and a pending
                            // image-tap flag is reset. The rest of the selection handling is
                            // skipped.
                            Runnable runnable = controller.onSelectionChanged;
                            if (runnable != null) {
                                runnable.run();
                            }
                            if (controller.imageTapPending) {
                                controller.imageTapPending = Boolean.FALSE;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // Audio and video results end here without touching selection state.
                    if (result.contains("@audio") || result.contains("@video")) {
                        return;
                    }
                    // Word lookup: selection mode ends, wordLookupPending is set, and the
                    // chapter's page is asked for the selected word, with a kind 6 SelectionTask
                    // as the result handler. With no current chapter view, the flags still change
                    // but no request is sent.
                    if (withMemo) {
                        controller.selectionMode = false;
                        controller.wordLookupPending = true;
                        ReadONBookRenderActivity activity = ((ReaderController) controller.readerController).activity;
                        int logLevel = BuildConstants.logLevel;
                        BookController bookController = activity.bookController;
                        if (bookController == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                            throw null;
                        }
                        SelectionTask selectionTask = new SelectionTask(6, activity, null, false);
                        ChapterView chapterView = bookController.engine.reader.currentChapterView();
                        if (chapterView != null) {
                            PlayerSession jsBridge = chapterView.player;
                            jsBridge.channel.sendWithArgs("Eywa.selection.getSelectedWord",
                                    new HighlightResultCallback(jsBridge, selectionTask, 3), 1);
                        }
                        return;
                    }
                    // A plain selection enters selection mode with touch mode 1. A busy reader
                    // also has its gestures reset and its toolbar hidden.
                    controller.hasSelection = true;
                    controller.selectionMode = true;
                    controller.touchMode = 1;
                    ReaderActions listener = controller.readerController;
                    if (listener != null && ((ReaderController) listener).isBusy()) {
                        controller.resetGestures();
                        ((ReaderController) listener).setToolbarVisible(false, false);
                    }
                } else {
                    // Clearing sets both handle rects to zero and touch mode to 2, and drops the
                    // callback, so the call at the end finds none to run.
                    controller.hasSelection = false;
                    selectionController.startRect.set(0, 0, 0, 0);
                    selectionController.endRect.set(0, 0, 0, 0);
                    controller.touchMode = 2;
                    if (controller.onSelectionChanged != null) {
                        controller.onSelectionChanged = null;
                    }
                }
                controller.selectionParser.getClass();
                if (result != null) {
                    String marked;
                    if (kotlin.text.StringsKt.contains(result, "@lastselect@", false)) {
                        marked = result;
                    } else {
                        marked = null;
                    }
                    if (marked != null) {
                        text = kotlin.text.StringsKt.replace(marked, "@lastselect@", "", false);
                    }
                }
                if (text != null) {
                    selectionController.lastSelect = true;
                    result = text;
                } else {
                    selectionController.lastSelect = false;
                }
                // The value is stored even when it is null or "null", so selectionRange mirrors
                // the latest result after the marker is removed.
                controller.selectionRange = result;
                if (result != null && !result.equals("null") && result.length() > 0) {
                    controller.hasSelection = false;
                    if (result.split("\\,")[0].split("\\.").length == 4) {
                        controller.hasSelection = true;
                    }
                    // Ranges parsed from the string drive the overlay of the current chapter view,
                    // and the engine is refreshed to redraw it.
                    ArrayList ranges = Tracker.parseRanges(result);
                    ranges.size();
                    ChapterView chapterView = controller.engine.reader.currentChapterView();
                    if (chapterView != null) {
                        chapterView.selectionOverlay.setRanges(ranges);
                    }
                    controller.engine.refresh();
                    // A handle rect is replaced only when the parser returns one, so an unparsable
                    // end keeps its previous rect.
                    Rect startRect = controller.selectionParser.getStartRect(result);
                    if (startRect != null) {
                        selectionController.startRect.set(startRect);
                    }
                    Rect endRect = controller.selectionParser.getEndRect(result);
                    if (endRect != null) {
                        selectionController.endRect.set(endRect);
                    }
                    controller.touchMode = 1;
                }
                // The callback runs last, after the ranges, rects and touch mode are updated.
                Runnable runnable = controller.onSelectionChanged;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
        }
    }
}
