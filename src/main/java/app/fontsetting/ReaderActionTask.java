/*
 * Handles a string returned for a reader request, with actionCode choosing how the inherited
 * result is read. It may be page info text, an annotation id, a semicolon-separated position list,
 * a comma-separated id list or an XPath range. Most branches look the id up through the activity's
 * bookController, then change its selection, highlight color, page annotation map or memo state.
 * Memo editing, toasts and annotation updates are posted to the activity's handler as further
 * tasks, and page-map edits are made while holding activity.stateLock. Codes 13 and above, and
 * negative codes, fall to the default branch, which widens an existing annotation to the current
 * selection.
 */
package app.fontsetting;

import android.text.TextUtils;

import com.keph.crema.module.db.object.BookAnnotation;

import java.util.Objects;

import config.AppConfig;
import app.core.TaskBase;
import app.memo.MemoPopup;
import app.epub.pagemap.BookChapters;
import app.readerview.BookController;
import app.readerview.PageRequestTask;
import app.tasks.DispatchTask;
import common.AppHolder;
import app.util.AppPreferences;
import app.util.BuildConstants;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.nlibrary.AladinElibApplication;

public final class ReaderActionTask extends TaskBase {
    public final int actionCode;
    public final ReadONBookRenderActivity activity;

    public ReaderActionTask(ReadONBookRenderActivity activity, int actionCode) {
        this.actionCode = actionCode;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionCode) {
            case 0: {
                String pageInfo = this.result;
                // Turn escaped "\n" sequences into real line breaks.
                if (pageInfo.contains("\\n")) {
                    pageInfo = pageInfo.replace("\\n", "\n");
                }
                // An empty result keeps the previous pageInfo; a result of "12/300\\n4%"
                // (backslash and n as two characters) is stored as "12/300", a line break, then
                // "4%".
                if (!TextUtils.isEmpty(pageInfo)) {
                    this.activity.pageInfo = pageInfo;
                }
                return;
            }
            case 1: {
                String anotation = this.result;
                // The page index is read before branching so a new id is filed under the page
                // showing now.
                int pos = this.activity.bookController.currentPage();
                int logLevel = BuildConstants.logLevel;
                // A non-null result is a new annotation id: it is selected, then added to the
                // current page's list while stateLock is held so the map update is serialised with
                // other code using that lock.
                if (anotation != null) {
                    ReadONBookRenderActivity readerActivity = this.activity;
                    readerActivity.bookController.selectAnnotation(anotation);
                    synchronized (readerActivity.stateLock) {
                        readerActivity.bookController.addAnnotationToPage(pos, anotation);
                    }
                } else {
                    AladinElibApplication application = AppHolder.application;
                    AppPreferences.getPreference("AL_PATH_HILIGHTMEMO_ID");
                    // With no id, a HighlightMemoTask with code 0 runs on a new thread, but only
                    // when the AL_PATH_HILIGHTMEMO_ID preference is unset.
                    if (AppPreferences.getPreference("AL_PATH_HILIGHTMEMO_ID") == null) {
                        new Thread(new HighlightMemoTask(this.activity, pos, 0)).start();
                    }
                }
                return;
            }
            case 2: {
                String anotation2 = this.result;
                int logLevel = BuildConstants.logLevel;
                // Nothing happens when the id is null or activity.annotationColor is null.
                if (anotation2 != null) {
                    ThemeColors annotationColor = this.activity.annotationColor;
                    if (annotationColor != null) {
                        // An empty themeName becomes the ThemeColors accent color. Otherwise the
                        // stored annotation's backColor is used when it is non-empty and differs
                        // from the default highlight color; in every other case, a missing
                        // annotation included, the default color is used.
                        if (Objects.equals(annotationColor.themeName, "")) {
                            annotationColor.themeName = ThemeColors.accentColor;
                        } else {
                            BookAnnotation anotation3 = this.activity.bookController.findAnnotation(anotation2);
                            String backColor = anotation3 != null ? anotation3.backColor : null;
                            if (backColor != null && backColor.length() != 0
                                    && !Objects.equals(anotation3.backColor, this.activity.getDefaultHighlightColor())) {
                                annotationColor.themeName = anotation3.backColor;
                            } else {
                                annotationColor.themeName = this.activity.getDefaultHighlightColor();
                            }
                        }
                        // The chosen color is applied to the annotation before the selection is
                        // cleared.
                        this.activity.bookController.changeHighlightColor(anotation2, annotationColor.themeName);
                        this.activity.clearSelection();
                    }
                }
                return;
            }
            case 3: {
                String selectedText = this.result;
                // The temporary selection highlight is removed before the selected text is handed
                // on as ActivityStringTask code 4 on the handler.
                this.activity.removeSelectionHighlight();
                this.activity.getHandler().post(new ActivityStringTask(this.activity, selectedText, 4));
                return;
            }
            case 4: {
                ReadONBookRenderActivity readerActivity = this.activity;
                String anotation4 = this.result;
                // Any open memo popup is dismissed before the lookup, so an unknown id still
                // closes it; a found annotation gets AnnotationMemoTask code 0 posted.
                if (anotation4 != null) {
                    MemoPopup bookDialog = readerActivity.memoPopup;
                    if (bookDialog != null) {
                        bookDialog.dismiss();
                    }
                    BookAnnotation anotation5 = readerActivity.bookController.findAnnotation(anotation4);
                    if (anotation5 != null) {
                        readerActivity.getHandler().post(new AnnotationMemoTask(readerActivity, anotation5, 0));
                    }
                }
                return;
            }
            case 5: {
                String anotation6 = this.result;
                this.activity.showShareDialog(anotation6, null);
                return;
            }
            case 6: {
                String anotation7 = this.result;
                ReadONBookRenderActivity readerActivity = this.activity;
                BookAnnotation anotation8 = readerActivity.bookController.findAnnotation(anotation7);
                // Unlike code 4, a found annotation gets AnnotationMemoTask code 1, and an unknown
                // id posts a toast saying there is no memo information at the chosen position.
                if (anotation8 != null) {
                    readerActivity.getHandler().post(new AnnotationMemoTask(readerActivity, anotation8, 1));
                } else {
                    readerActivity.getHandler().post(new ToastTask("지정한 위치에 메모 정보가 없습니다.", readerActivity, -1));
                }
                return;
            }
            case 7: {
                String positions = this.result;
                int logLevel = BuildConstants.logLevel;
                ReadONBookRenderActivity readerActivity = this.activity;
                // A limit of -1 keeps trailing empty fields.
                readerActivity.ttsStartPosition = positions.split(";", -1)[0];
                readerActivity.clearSelection();
                readerActivity.autoReadEnabled = true;
                BookChapters bookChapters = readerActivity.ttsPlayInfo;
                // Auto-reading is switched on and ttsPlayInfo's startPage and pageOffset are
                // zeroed before startTts is called with the new position and false.
                bookChapters.startPage = 0;
                bookChapters.pageOffset = 0;
                readerActivity.startTts(readerActivity.ttsStartPosition, false);
                return;
            }
            case 8: {
                ReadONBookRenderActivity readerActivity = this.activity;
                String anotation9 = this.result;
                // Same unescaping as code 0; a non-empty result goes to a SelectionLogTask through
                // postWithSelection, and an empty one closes any memo popup.
                if (anotation9.contains("\\n")) {
                    anotation9 = anotation9.replace("\\n", "\n");
                }
                if (!TextUtils.isEmpty(anotation9)) {
                    readerActivity.bookController.postWithSelection(new SelectionLogTask(readerActivity, anotation9));
                } else {
                    MemoPopup bookDialog2 = readerActivity.memoPopup;
                    if (bookDialog2 != null) {
                        bookDialog2.dismiss();
                    }
                }
                return;
            }
            case 9: {
                String anotation10 = this.result;
                if (anotation10 != null && anotation10.length() > 0) {
                    // Each id is added to the current page, taking stateLock once per id; the -1
                    // limit keeps empty ids, so "a,b," yields "a", "b" and "".
                    String[] annotationIds = anotation10.split(",", -1);
                    ReadONBookRenderActivity readerActivity = this.activity;
                    for (String anotation11 : annotationIds) {
                        int pos2 = readerActivity.bookController.currentPage();
                        synchronized (readerActivity.stateLock) {
                            readerActivity.bookController.addAnnotationToPage(pos2, anotation11);
                        }
                    }
                }
                return;
            }
            case 10: {
                String xpathRange = this.result;
                int logLevel = BuildConstants.logLevel;
                // requireNonNull throws NullPointerException on a null result before jumpToXPath
                // is reached; codes 10 and 11 behave the same.
                Objects.requireNonNull(xpathRange);
                this.activity.jumpToXPath(xpathRange);
                return;
            }
            case 11: {
                String anotation12 = this.result;
                int logLevel = BuildConstants.logLevel;
                Objects.requireNonNull(anotation12);
                this.activity.jumpToXPath(anotation12);
                return;
            }
            case 12: {
                ReadONBookRenderActivity readerActivity = this.activity;
                String anotation13 = this.result;
                try {
                    int pos3 = readerActivity.bookController.currentPage();
                    // A usable result must be non-null, not the text "null" and non-empty, and the
                    // current page must be 0 or higher; the annotation is then saved at that page
                    // and position, and progress is synced with "U".
                    if (anotation13 != null && !anotation13.equals("null") && anotation13.length() > 0 && pos3 >= 0) {
                        int pageIndex = readerActivity.getBookInfo3().bookSyncRecord.chapterNo;
                        String startPath = readerActivity.getBookInfo3().bookSyncRecord.startPath;
                        String endPath = readerActivity.getBookInfo3().bookSyncRecord.startOffset;
                        String text = readerActivity.getBookInfo3().bookSyncRecord.lastReadPercent;
                        int logLevel = BuildConstants.logLevel;
                        int currentPosition = readerActivity.bookController.getCurrentPosition();
                        readerActivity.bookController.saveAnnotation(pos3, currentPosition, anotation13, false);
                        readerActivity.getBookInfo3();
                        readerActivity.syncProgress("U");
                    } else {
                        // Otherwise a PageRequestTask for the current position is enqueued on the
                        // pager instead of saving.
                        int currentPosition2 = readerActivity.bookController.getCurrentPosition();
                        int logLevel = BuildConstants.logLevel;
                        BookController bookController = readerActivity.bookController;
                        bookController.pager.enqueue(false, new PageRequestTask(currentPosition2, 0, bookController));
                    }
                } catch (Exception exc) {
                    exc.toString();
                    int logLevel = BuildConstants.logLevel;
                }
                return;
            }
            default: {
                String anotation14 = this.result;
                if (anotation14 != null) {
                    ReadONBookRenderActivity readerActivity = this.activity;
                    if (anotation14.length() > 0) {
                        // Only the first id of the comma-separated list is used, and only when
                        // findAnnotation finds it.
                        String[] annotationIds = anotation14.split(",", -1);
                        if (annotationIds.length != 0) {
                            String anotation15 = annotationIds[0];
                            BookAnnotation anotation17 = readerActivity.bookController.findAnnotation(anotation15);
                            if (anotation17 != null) {
                                try {
                                    String selectionStart = readerActivity.selectionStart;
                                    // selectionStart and bookPath hold the selection ends as
                                    // "path:offset"; "/body/p[2]:15" splits into "/body/p[2]" and
                                    // "15".
                                    String[] startParts = selectionStart != null ? selectionStart.split(":", -1) : null;
                                    String selectionEnd = readerActivity.bookPath;
                                    String[] endParts = selectionEnd != null ? selectionEnd.split(":", -1) : null;
                                    // The annotation's percentages are stored as strings; a
                                    // non-numeric value throws, and the catch below skips the
                                    // whole update.
                                    float startPercent = Float.parseFloat(anotation17.pagePercentApp);
                                    float endPercent = Float.parseFloat(anotation17.pageEndPercentApp);

                                    // Widen the annotation where the current selection reaches past either end.
                                    float selectionStartPercent = readerActivity.downX;
                                    boolean extendStart;
                                    // downX holds the selection's start percent. A smaller percent
                                    // extends the start; an equal percent lets offsets decide, so
                                    // selection offset 3 against startOffset 8 extends it.
                                    if (selectionStartPercent == startPercent) {
                                        int offset;
                                        if (startParts != null && startParts[1] != null) {
                                            offset = Integer.parseInt(startParts[1]);
                                        } else {
                                            offset = 0;
                                        }
                                        extendStart = offset < Integer.parseInt(anotation17.startOffset);
                                    } else {
                                        extendStart = selectionStartPercent < startPercent;
                                    }
                                    float selectionEndPercent = readerActivity.downY;
                                    boolean extendEnd;
                                    // The end mirrors the start with downY: a larger percent, or
                                    // on an equal percent a larger offset such as 20 against
                                    // endOffset 12, extends it.
                                    if (selectionEndPercent == endPercent) {
                                        int offset;
                                        if (endParts != null && endParts[1] != null) {
                                            offset = Integer.parseInt(endParts[1]);
                                        } else {
                                            offset = 0;
                                        }
                                        extendEnd = offset > Integer.parseInt(anotation17.endOffset);
                                    } else {
                                        extendEnd = selectionEndPercent > endPercent;
                                    }
                                    int logLevel = AppConfig.logLevel;
                                    // Only the widened ends are copied from the selection, and the
                                    // changed annotation is posted with all ids as DispatchTask
                                    // code 3; if neither end moves, nothing is posted.
                                    if (extendStart || extendEnd) {
                                        if (extendStart) {
                                            anotation17.startPath = startParts[0];
                                            anotation17.startOffset = startParts[1];
                                        }
                                        if (extendEnd) {
                                            anotation17.endPath = endParts[0];
                                            anotation17.endOffset = endParts[1];
                                        }
                                        readerActivity.getHandler().post(new DispatchTask(readerActivity, anotation17, anotation17, annotationIds, 3));
                                    }
                                } catch (Exception ignored) {
                                }
                                int logLevel = AppConfig.logLevel;
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
