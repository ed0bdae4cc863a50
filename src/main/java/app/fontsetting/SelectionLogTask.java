/*
 * Turns a selection range result into a log request and opens a memo dialog for it. run splits the
 * result into start and end positions, then fills a LogServiceReq with the customer key, item id,
 * chapter number and selected text. The request is then handed to the dialog through
 * MemoLogListener. Nothing happens unless a login session with an API result exists.
 */
package app.fontsetting;

import java.util.Collection;

import app.account.LoginSession;
import app.core.TaskBase;
import app.note.MemoDialog;
import app.readerview.BookController;
import app.session.SessionStore;
import app.util.BuildConstants;
import kr.co.belrolor.ebook.data.remote.model.auth.ALoginResult;
import kr.co.belrolor.ebook.data.remote.model.log.LogServiceReq;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class SelectionLogTask extends TaskBase {
    public final ReadONBookRenderActivity activity;
    public final String selectedText;

    public SelectionLogTask(ReadONBookRenderActivity readONBookRenderActivity, String selectedText) {
        super();
        this.activity = readONBookRenderActivity;
        this.selectedText = selectedText;
    }

    @Override
    public final void run() {
        String result = this.result;
        int logLevel = BuildConstants.logLevel;
        // A null result throws NullPointerException here, before any parsing.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "mResult");
        // "startPath:startOffset;endPath:endOffset"
        String[] ranges = (String[]) ((Collection) kotlin.text.StringsKt.split(result, new String[]{";"}, false, 0)).toArray(new String[0]);
        // Kotlin's split with limit 0 keeps empty pieces, unlike String.split. A result with fewer
        // than two pieces is dropped, and any pieces after the second are ignored.
        if (ranges.length < 2) {
            return;
        }
        // For example, "/p[1]:3;/p[2]:10" gives start ["/p[1]", "3"] and end ["/p[2]", "10"]; a
        // part without a colon gets an empty offset.
        String[] start = (String[]) ((Collection) kotlin.text.StringsKt.split(ranges[0], new String[]{":"}, false, 0)).toArray(new String[0]);
        String[] end = (String[]) ((Collection) kotlin.text.StringsKt.split(ranges[1], new String[]{":"}, false, 0)).toArray(new String[0]);
        final LogServiceReq logServiceReq = new LogServiceReq();
        LoginSession session = SessionStore.getLogin();
        // A missing session or API result ends the task silently with no dialog.
        if (session != null) {
            ALoginResult.ApiLoginResult apiLoginResult = session.apiResult;
            if (apiLoginResult != null) {
                logServiceReq.custKey = apiLoginResult.Custkey;
                final ReadONBookRenderActivity readONBookRenderActivity = this.activity;
                logServiceReq.itemId = readONBookRenderActivity.getBookInfo3().bookInfoRecord.itemId;
                BookController bookController = readONBookRenderActivity.bookController;
                if (bookController == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                logServiceReq.chapterNo = "" + bookController.getChapterIndex();
                logServiceReq.startPath = start[0];
                logServiceReq.startOffSet = start.length > 1 ? start[1] : "";
                logServiceReq.endPath = end[0];
                logServiceReq.endOffSet = end.length > 1 ? end[1] : "";
                logServiceReq.selectedText = this.selectedText;
                // The memo starts empty, and the dialog's listener holds this same request object.
                logServiceReq.memo = "";
                readONBookRenderActivity.memoDialog = new MemoDialog(readONBookRenderActivity, 1, this.selectedText,
                        new MemoLogListener(readONBookRenderActivity, logServiceReq));
                readONBookRenderActivity.memoDialog.show();
            }
        }
    }
}
