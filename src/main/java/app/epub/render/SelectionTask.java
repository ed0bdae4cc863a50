package app.epub.render;

import app.viewer.callbacks.Callback;

import app.viewer.session.TouchSession;

import android.graphics.Rect;
import android.text.TextUtils;

import com.keph.crema.module.db.object.BookAnnotation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.core.AppConfig;
import app.core.TaskBase;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

import app.readerview.AnnotationRepository;
import app.readerview.BookController;
import app.readerview.LinkClickTask;
import app.readerview.SelectionController;

import app.fontsetting.ReaderController;

import app.epub.pagemap.ReaderEngine;

import app.epubreader.actions.LambdaDispatcher;

import app.reader.render.ChapterView;

import app.highlight.Tracker;

import app.selection.SelectionBridge;

import app.tasks.PostedAction;

import app.util.BuildConstants;
import app.util.ViewerUtils;

/**
 * {@link TaskBase} that handles the script result in {@code mResult}; the work
 * done depends on {@link #taskType}, with {@link #target} and {@link #arg} as
 * the objects it acts on.
 */
public final class SelectionTask extends TaskBase {

    public final int taskType;
    public final Object target;
    public final Object arg;

    public SelectionTask(int taskType, Object target, Object arg) {
        this.taskType = taskType;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Stores target and arg the other way round from the three-argument constructor.
     */
    public SelectionTask(final int taskType, final Object target, final Object arg, boolean swap) {
        this.taskType = taskType;
        this.target = arg;
        this.arg = target;
    }

    @Override
    public final void run() {
        final int taskType = this.taskType;
        final Object target = this.target;
        final Object arg = this.arg;
        switch (taskType) {
            case 0: {
                String resourceUrl = this.mResult;
                int logLevel = AppConfig.logLevel;
                // A null result posts nothing.
                if (resourceUrl != null) {
                    ((BookRenderer) target).postHandler.post(new PostedAction(3, this, resourceUrl, false));
                }
                return;
            }
            case 1: {
                ChapterView chapterView = (ChapterView) arg;
                final String ex = this.mResult;
                final boolean hasEntries = Tracker.hasEntries(ex);
                int logLevel = AppConfig.logLevel;
                // Highlights are replaced only when the result has entries. The target task runs
                // with the same result either way.
                if (hasEntries) {
                    chapterView.pageView.invalidate();
                    ArrayList ip = Tracker.parseEntries(ex);
                    chapterView.highlightView.highlighter.setHighlights(ip);
                    chapterView.highlightView.invalidate();
                    ip.clear();
                }
                final TaskBase taskBase = (TaskBase) target;
                taskBase.mResult = ex;
                taskBase.run();
                return;
            }
            case 2: {
                final String enabled = this.mResult;
                ChapterView selectedStyle = ((ReaderEngine) ((BookController) target).presenter.engine).currentChapterView();
                if (selectedStyle != null) {
                    SelectionBridge selectionBridge = selectedStyle.selectionBridge;
                    String str = (String) arg;
                    // With a null result the colour is left unchanged. refreshSelection runs in
                    // every case, even when there is no current chapter view.
                    if (enabled != null) {
                        selectionBridge.scriptRunner.callFunction("Eywa.selection.changeHighLightColor", enabled, str);
                    } else {
                        int logLevel = AppConfig.logLevel;
                    }
                }
                ((BookController) target).refreshSelection();
                return;
            }
            case 3: {
                String linkTarget = (String) arg;
                TouchSession session = ((LinkClickTask) target).session;
                final String result = this.mResult;
                int logLevel = AppConfig.logLevel;
                // An empty result or the literal text null opens the link in the current chapter.
                if (TextUtils.isEmpty(result) || result.equals("null")) {
                    ((BookController) session.owner).openLink(((BookController) session.owner).renderController.getCurrentX(), linkTarget);
                    return;
                }
                String[] strings = result.split("!split!");
                if (strings.length > 1) {
                    String word = strings[0];
                    String text = strings[1].replace("\\t", "\t").replace("\\n", "\n");
                    if (text.contains("\\u")) {
                        text = ViewerUtils.unescapeUnicode(text);
                    }
                    if (word.contains("\\u")) {
                        word = ViewerUtils.unescapeUnicode(word);
                    }
                    ReaderController readerController = (ReaderController) ((BookController) session.owner).readerController;
                    readerController.lookup(word, text, new com.bumptech.glide.l_2(16, this));
                    return;
                }
                // Fewer than two parts falls back to opening the link.
                int currentChapter = ((BookController) session.owner).renderController.getCurrentX();
                ((BookController) session.owner).openLink(currentChapter, linkTarget);
                return;
            }
            case 4: {
                SelectionController selectionController = (SelectionController) target;
                String startId = this.mResult;
                // A null result leaves the rects as they were and skips the callback.
                if (startId != null) {
                    String endId;
                    // An id like a_b gives start a and end b. Without an underscore the one id is
                    // used for both ends, and parts after the second are ignored.
                    if (startId.contains("_")) {
                        final String[] split = startId.split("_");
                        startId = split[0];
                        endId = split[1];
                    } else {
                        endId = startId;
                    }
                    // Both rects are new and empty each time. One stays empty when its id is not
                    // found, and the callback still runs.
                    selectionController.startRect = new Rect();
                    BookController bookController = selectionController.bookController;
                    selectionController.endRect = new Rect();
                    final Rect startRect = bookController.rectResolver.findStartRect(startId);
                    if (startRect != null) {
                        selectionController.startRect.set(startRect);
                    }
                    final Rect endRect = bookController.rectResolver.findEndRect(endId);
                    if (endRect != null) {
                        selectionController.endRect.set(endRect);
                    }
                    ((Callback) arg).run();
                }
                return;
            }
            case 5: {
                // Reports whether any of the comma-separated annotations carries a memo.
                boolean hasMemo = false;
                String ids = this.mResult;
                if (ids != null) {
                    // An empty result is treated like null: hasMemo stays false, but dispatch is
                    // still called.
                    if (ids.length() <= 0) {
                        ids = null;
                    }
                    if (ids != null) {
                        Iterable annotationIds = (Iterable) W6.k.h0(ids, new String[]{","}, 6);
                        ReadONBookRenderActivity activity = (ReadONBookRenderActivity) target;
                        Iterator iterator = annotationIds.iterator();
                        while (iterator.hasNext()) {
                            String annotationId = (String) iterator.next();
                            BookController bookController = activity.bookController;
                            BookAnnotation annotation = AnnotationRepository.find(bookController.annotationDb, annotationId);
                            // An id with no stored annotation counts as having no memo. The loop
                            // stops at the first non-empty memo.
                            String memo = annotation != null ? annotation.memo : null;
                            if (memo != null && memo.length() != 0) {
                                hasMemo = true;
                                break;
                            }
                        }
                    }
                }
                ((LambdaDispatcher) arg).dispatch(hasMemo);
                return;
            }
            case 6: {
                final Runnable runnable = (Runnable) target;
                final ReadONBookRenderActivity activity = (ReadONBookRenderActivity) arg;
                String result = this.mResult;
                activity.pageInfo = result;
                if (result != null) {
                    activity.pageInfo = W6.r.G(result, "@lastselect@", "", false);
                }
                String pageInfo = activity.pageInfo;
                int logLevel = BuildConstants.logLevel;
                // An empty page info cancels the selection, and runnable is not run.
                if (TextUtils.isEmpty(pageInfo)) {
                    BookController bookController = activity.bookController;
                    bookController.cancelSelection();
                    return;
                }
                // runnable must be a TaskBase and gets the unmodified result. If neither check
                // passes, runnable is null, or a NullPointerException is thrown, the memo is
                // hidden instead.
                if (runnable != null) {
                    try {
                        final String current = this.mResult;
                        if (!W6.k.L(current, " ", false)) {
                            ((TaskBase) runnable).mResult = this.mResult;
                            ((TaskBase) runnable).run();
                            return;
                        }
                        if (W6.k.L(this.mResult, "@lastselect@", false)) {
                            ((TaskBase) runnable).mResult = this.mResult;
                            ((TaskBase) runnable).run();
                            return;
                        }
                    } catch (NullPointerException ignored) {
                    }
                }
                int memoLogLevel = BuildConstants.logLevel;
                activity.showMemo(false);
                return;
            }
            default: {
                // Stores the start and end page percentages reported for an annotation.
                ReadONBookRenderActivity activity = (ReadONBookRenderActivity) arg;
                String result = this.mResult;
                int logLevel = BuildConstants.logLevel;
                try {
                    final String[] array = (String[]) ((Collection) W6.k.h0(result, new String[]{";"}, 6)).toArray(new String[0]);
                    // Fewer than two parts saves nothing. Both parts must parse as floats, and a
                    // parse error or a missing annotation is caught, so nothing is saved.
                    if (array.length >= 2) {
                        float startPercent = Float.parseFloat(array[0]);
                        final float endPercent = Float.parseFloat(array[1]);
                        final BookController bookController = activity.bookController;
                        String annotationId = ((BookAnnotation) target).annotationId;
                        final BookAnnotation annotation = AnnotationRepository.find(bookController.annotationDb, annotationId);
                        // Percentages are stored as text, so 12.5f becomes "12.5".
                        annotation.pagePercentApp = String.valueOf(startPercent);
                        annotation.pageEndPercentApp = String.valueOf(endPercent);
                        final BookController bookController2 = activity.bookController;
                        AnnotationRepository.update(bookController2.annotationDb, annotation);
                    }
                } catch (Exception ex2) {
                    ex2.toString();
                    int errorLogLevel = BuildConstants.logLevel;
                }
                return;
            }
        }
    }
}
