/*
 * Continues work once a script result is in result: taskType chooses how that text is parsed and
 * which object target and arg must be cast to. Depending on the kind, the result becomes a URL
 * posted to a renderer, highlight ranges drawn on a chapter, a highlight-colour call, a remark
 * dialog or link navigation, selection-handle rectangles, a memo check, a routed selection, or an
 * annotation's page percentages saved to the database. Kinds 1 and 6 hand the result on by setting
 * result on another TaskBase and calling its run directly on the current thread.
 */
package app.epub.render;

import touch.TouchSession;

import android.graphics.Rect;
import android.text.TextUtils;

import com.keph.crema.module.db.DBHelper;
import com.keph.crema.module.db.object.BookAnnotation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import config.AppConfig;
import app.core.TaskBase;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

import app.readerview.BookController;
import app.readerview.LinkClickTask;
import app.readerview.SelectionController;

import app.fontsetting.ReaderController;

import app.epubreader.actions.LambdaDispatcher;

import app.reader.render.ChapterView;

import tracking.Tracker;

import app.reader.render.PlayerSession;

import app.tasks.PostedAction;

import app.util.BuildConstants;
import app.util.ViewerUtils;

/**
 * {@link TaskBase} that handles the script result in {@code mResult}; the work
 * done depends on {@link #taskType}, with {@link #target} and {@link #arg} as
 * the objects it acts on.
 */
public final class SelectionTask extends TaskBase {

    /**
     * Values 0 to 6 select their own branch; any other value takes the default branch.
     */
    public final int taskType;
    /**
     * Each branch casts target and arg to its own types, so they must match the chosen taskType or
     * run throws ClassCastException.
     */
    public final Object target;
    public final Object arg;

    public SelectionTask(int taskType, Object target, Object arg) {
        this.taskType = taskType;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Unlike the three-argument constructor, this one stores target into arg and arg into target.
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
            // Needs a BookRenderer target; a null result posts nothing, otherwise the URL goes to
            // the renderer's post handler as PostedAction kind 3.
            case 0: {
                String resourceUrl = this.result;
                int logLevel = AppConfig.logLevel;
                if (resourceUrl != null) {
                    ((BookRenderer) target).postHandler.post(new PostedAction(3, this, resourceUrl, false));
                }
                return;
            }
            case 1: {
                ChapterView chapterView = (ChapterView) arg;
                final String ex = this.result;
                // Ranges are drawn only when Tracker finds entries; the target TaskBase receives
                // the same result and runs either way.
                final boolean hasEntries = Tracker.hasEntries(ex);
                int logLevel = AppConfig.logLevel;
                if (hasEntries) {
                    chapterView.webView.invalidate();
                    ArrayList ip = Tracker.parseEntries(ex);
                    chapterView.selectionOverlay.setRanges(ip);
                    chapterView.selectionOverlay.invalidate();
                    ip.clear();
                }
                final TaskBase taskBase = (TaskBase) target;
                taskBase.result = ex;
                taskBase.run();
                return;
            }
            case 2: {
                final String enabled = this.result;
                // Needs a BookController target and a String arg, which is sent after the result
                // to the chapter's player.
                ChapterView selectedStyle = ((BookController) target).engine.reader.currentChapterView();
                if (selectedStyle != null) {
                    PlayerSession selectionBridge = selectedStyle.player;
                    String str = (String) arg;
                    // With a null result the colour is left unchanged. The redraw runs in every
                    // case, even when there is no current chapter view.
                    if (enabled != null) {
                        selectionBridge.channel.sendWithArgs("Eywa.selection.changeHighLightColor", null, enabled, str);
                    } else {
                        int logLevel = AppConfig.logLevel;
                    }
                }
                ((BookController) target).engine.refresh();
                return;
            }
            case 3: {
                String linkTarget = (String) arg;
                TouchSession session = ((LinkClickTask) target).session;
                final String result = this.result;
                int logLevel = AppConfig.logLevel;
                // An empty result or the text "null" means plain link navigation to the anchor in
                // the current chapter.
                if (TextUtils.isEmpty(result) || result.equals("null")) {
                    session.bookController.navigateToAnchor(session.bookController.getChapterIndex(), linkTarget);
                    return;
                }
                // A result split by "!split!" into two or more parts opens a remark dialog;
                // "abc!split!a\\nb" gives word "abc" and text "a", newline, "b". A single part
                // falls back to navigation.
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
                    ReaderController readerController = (ReaderController) session.bookController.readerController;
                    readerController.showRemarkDialog(word, text, new com.bumptech.glide.l_2(16, this));
                    return;
                }
                int currentChapter = session.bookController.getChapterIndex();
                session.bookController.navigateToAnchor(currentChapter, linkTarget);
                return;
            }
            case 4: {
                SelectionController selectionController = (SelectionController) target;
                String startId = this.result;
                // "12_34" gives start id "12" and end id "34"; without an underscore both ids are
                // the same. A null result skips everything, including the arg callback.
                if (startId != null) {
                    String endId;
                    if (startId.contains("_")) {
                        final String[] split = startId.split("_");
                        startId = split[0];
                        endId = split[1];
                    } else {
                        endId = startId;
                    }
                    // Fresh rectangles are made each time; one stays empty when the parser returns
                    // null for its id.
                    selectionController.startRect = new Rect();
                    BookController bookController = selectionController.controller;
                    selectionController.endRect = new Rect();
                    final Rect startRect = bookController.selectionParser.getStartRect(startId);
                    if (startRect != null) {
                        selectionController.startRect.set(startRect);
                    }
                    final Rect endRect = bookController.selectionParser.getEndRect(endId);
                    if (endRect != null) {
                        selectionController.endRect.set(endRect);
                    }
                    ((Runnable) arg).run();
                }
                return;
            }
            case 5: {
                // Reports whether any of the comma-separated annotations carries a memo.
                boolean hasMemo = false;
                String ids = this.result;
                // An empty string counts as null; the loop stops at the first annotation with a
                // non-empty memo, and ids with no annotation are skipped. The dispatcher is always
                // invoked, with false when nothing was found.
                if (ids != null) {
                    if (ids.length() <= 0) {
                        ids = null;
                    }
                    if (ids != null) {
                        Iterable annotationIds = (Iterable) kotlin.text.StringsKt.split(ids, new String[]{","}, false, 0);
                        ReadONBookRenderActivity activity = (ReadONBookRenderActivity) target;
                        Iterator iterator = annotationIds.iterator();
                        while (iterator.hasNext()) {
                            String annotationId = (String) iterator.next();
                            BookController bookController = activity.bookController;
                            BookAnnotation annotation = bookController.findAnnotation(annotationId);
                            String memo = annotation != null ? annotation.memo : null;
                            if (memo != null && memo.length() != 0) {
                                hasMemo = true;
                                break;
                            }
                        }
                    }
                }
                ((LambdaDispatcher) arg).invoke(hasMemo);
                return;
            }
            case 6: {
                final Runnable runnable = (Runnable) target;
                final ReadONBookRenderActivity activity = (ReadONBookRenderActivity) arg;
                String result = this.result;
                // pageInfo keeps the result with every "@lastselect@" removed; an empty outcome
                // clears the selection and stops.
                activity.pageInfo = result;
                if (result != null) {
                    activity.pageInfo = kotlin.text.StringsKt.replace(result, "@lastselect@", "", false);
                }
                String pageInfo = activity.pageInfo;
                int logLevel = BuildConstants.logLevel;
                if (TextUtils.isEmpty(pageInfo)) {
                    BookController bookController = activity.bookController;
                    bookController.clearSelection();
                    return;
                }
                // The raw result, marker included, goes to the TaskBase when it has no space or
                // carries the marker: "a b@lastselect@" is forwarded, "a b" is not. Otherwise, or
                // on NullPointerException, the memo is shown with false.
                if (runnable != null) {
                    try {
                        final String current = this.result;
                        if (!kotlin.text.StringsKt.contains(current, " ", false)) {
                            ((TaskBase) runnable).result = this.result;
                            ((TaskBase) runnable).run();
                            return;
                        }
                        if (kotlin.text.StringsKt.contains(this.result, "@lastselect@", false)) {
                            ((TaskBase) runnable).result = this.result;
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
                // "12.5;40" stores "12.5" and "40.0" as start and end percent; fewer than two
                // parts change nothing. The annotation updated is the one found by the target's
                // id, and any parse or lookup failure is caught.
                String result = this.result;
                int logLevel = BuildConstants.logLevel;
                try {
                    final String[] array = (String[]) ((Collection) kotlin.text.StringsKt.split(result, new String[]{";"}, false, 0)).toArray(new String[0]);
                    if (array.length >= 2) {
                        float startPercent = Float.parseFloat(array[0]);
                        final float endPercent = Float.parseFloat(array[1]);
                        final BookController bookController = activity.bookController;
                        String annotationId = ((BookAnnotation) target).annotationId;
                        final BookAnnotation annotation = bookController.findAnnotation(annotationId);
                        annotation.pagePercentApp = String.valueOf(startPercent);
                        annotation.pageEndPercentApp = String.valueOf(endPercent);
                        final BookController bookController2 = activity.bookController;
                        DBHelper.getInstance(activity).updateBookAnnotation(annotation);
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
