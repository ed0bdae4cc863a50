/*
 * Parses a semicolon-separated selection report in the inherited result: start position, end
 * position, an annotation flag, then optionally two float percents and a comma-separated id list.
 * The positions and percents are stored on the activity, where ReaderActionTask's default branch
 * reads them later. When the flag is "true" and ids are present, a memo-highlight check runs
 * through a SelectionTask that wraps a LambdaDispatcher. With any other flag, a PopupTask is
 * posted and the view refreshed, or dialog 2 opens when forceRefresh is set.
 */
package app.fontsetting;

import app.core.TaskBase;
import memos.MemoItem;
import config.ReaderConfig;
import app.epub.render.SelectionTask;
import app.epubreader.actions.LambdaDispatcher;
import app.util.BuildConstants;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class SelectionResultTask extends TaskBase {
    public final ReadONBookRenderActivity activity;
    public final boolean forceRefresh;
    public final MemoItem callback;

    public SelectionResultTask(ReadONBookRenderActivity activity, boolean forceRefresh, MemoItem callback) {
        this.activity = activity;
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String result = this.result;
        int logLevel = BuildConstants.logLevel;
        // A limit of -1 keeps trailing empty fields.
        String[] fields = result.split(";", -1);
        if (fields.length >= 2) {
            ReadONBookRenderActivity readerActivity = this.activity;
            readerActivity.selectionStart = fields[0];
            readerActivity.bookPath = fields[1];
            boolean hasAnnotations = "true".equals(fields[2]);
            // Fields 3 and 4 become downX and downY; if parsing fails, the values not yet assigned
            // stay as they were.
            if (fields.length > 3) {
                try {
                    readerActivity.downX = Float.parseFloat(fields[3]);
                    readerActivity.downY = Float.parseFloat(fields[4]);
                } catch (Exception ignored) {
                }
            }
            String tag = ReaderConfig.TAG;
            if (hasAnnotations) {
                String[] annotationIds = null;
                try {
                    // A missing field 5 is caught and leaves annotationIds null, so no highlight
                    // check runs.
                    annotationIds = fields[5].split(",", -1);
                } catch (Exception ignored) {
                }
                if (annotationIds != null && annotationIds.length != 0) {
                    LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(18, readerActivity, this.callback);
                    readerActivity.bookController.checkMemoHighlight(new SelectionTask(5, lambdaDispatcher, readerActivity, false));
                }
            } else if (!this.forceRefresh) {
                readerActivity.getHandler().post(new PopupTask(readerActivity, 20));
                readerActivity.bookController.refresh();
            } else {
                readerActivity.openDialog(2, 0, null);
            }
        }
    }
}
