package app.fontsetting;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Opens the chapter chosen in the chapter list at its first page.
 */
public final class ChapterSelectListener {
    public final ReadONBookRenderActivity activity;

    public ChapterSelectListener(ReadONBookRenderActivity activity) {
        this.activity = activity;
    }

    public final void onChapterSelected(int chapterIndex) {
        ReadONBookRenderActivity activity = this.activity;
        activity.pageRangeHelper.pushPage(activity.bookController.currentPage());
        activity.bookController.navigateToPage(chapterIndex, 1);
        if (activity.selectionDialog != null) {
            activity.selectionDialog.dismiss();
        }
    }
}
