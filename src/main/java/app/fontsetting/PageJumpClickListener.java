/*
 * Dialog click handler that jumps the reader to a chapter position. It sets the TTS state mode to
 * 2 and clears the book controller's pending work. It then stores a PageJumpTask carrying the
 * title, keyword and page as the activity's pending task, and opens the chapter. Which button was
 * pressed is ignored.
 */
package app.fontsetting;

import android.content.DialogInterface;

import app.readerview.BookController;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class PageJumpClickListener implements DialogInterface.OnClickListener {

    public final ReadONBookRenderActivity activity;
    public final int postion;
    public final String page;
    public final String title;
    public final String keyword;

    public PageJumpClickListener(int postion, String page, String title, String keyword, ReadONBookRenderActivity activity) {
        this.activity = activity;
        this.postion = postion;
        this.page = page;
        this.title = title;
        this.keyword = keyword;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ReadONBookRenderActivity activity = this.activity;
        activity.ttsState.mode = 2;
        BookController bookController = activity.bookController;
        bookController.resetPending();
        String page = this.page;
        activity.pendingTask = new PageJumpTask(2, this.title, this.keyword, page, activity);
        BookController controller = activity.bookController;
        controller.reloading = false;
        // The task is stored before openChapter is called. The position is passed as its decimal
        // string, so 37 becomes "37".
        controller.openChapter(page, String.valueOf(this.postion), true);
    }
}
