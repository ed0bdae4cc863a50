/*
 * Carries out a deferred reader action for a page position given as a page index and an offset.
 * With action 0 it opens the activity's memo popup at that position. With any other action it
 * records the jump in the page history, moves the book controller there and refreshes it.
 */
package app.fontsetting;

import app.memo.MemoPopup;
import app.readerview.BookController;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class DelayedPageRunnable implements Runnable {
    /**
     * 0 opens the memo popup; every other value jumps to the page.
     */
    public final int action;

    public final int pageIndex;
    public final int offset;
    public final ReadONBookRenderActivity activity;

    public DelayedPageRunnable(int pageIndex, int offset, int action, ReadONBookRenderActivity activity) {
        this.action = action;
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.offset = offset;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ReadONBookRenderActivity activity = this.activity;
                MemoPopup popup = activity.memoPopup;
                if (popup != null) {
                    int drawingIdx3 = this.pageIndex;
                    int offset3 = this.offset;
                    boolean ttsEnabled = activity.ttsState.isTtsEnabled();
                    // Popup type 3 gets the page index and offset, and the other slots get -1. The
                    // last argument is true here, while PopupShowRunnable passes false.
                    popup.show(
                            3,
                            ttsEnabled,
                            drawingIdx3,
                            -1,
                            -1,
                            offset3,
                            -1,
                            -1,
                            -1,
                            true
                    );
                }
                // Without a memo popup nothing happens.
                return;
            default:
                activity = this.activity;
                app.reader.PageHistoryCircle pageHelper = activity.pageRangeHelper;
                BookController controller = this.activity.bookController;
                // An unset bookController throws UninitializedPropertyAccessException naming
                // bookCtrl. This first check runs before any history change.
                if (controller == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                int idx = controller.currentPage();
                // The current page is pushed only when the history sits at its head, so the
                // starting page is recorded before the target. Example: reading page 10 at the
                // head, a jump to page 42 pushes 10 and then 42.
                if (pageHelper.isAtHead()) {
                    pageHelper.pushPage(idx);
                }
                int drawingIdx = this.pageIndex;
                pageHelper.pushPage(drawingIdx);
                controller = this.activity.bookController;
                if (controller == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                int drawingOffset = this.offset;
                // The move comes first and refresh() follows it, on the new position.
                controller.setPosition(drawingIdx, drawingOffset);
                controller = this.activity.bookController;
                if (controller == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                    throw null;
                }
                controller.refresh();
        }
    }
}
