package app.fontsetting;

import kr.co.belrolor.epubreader.definition.ChapterDefinition;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Opens the contents entry chosen in the chapter list: its chapter at the place it links to (its
 * first page without an anchor). The page left is kept in the page history.
 */
public final class ChapterSelectListener {
    public final ReadONBookRenderActivity activity;

    public ChapterSelectListener(ReadONBookRenderActivity activity) {
        this.activity = activity;
    }

    public final void onChapterSelected(ChapterDefinition entry) {
        ReadONBookRenderActivity activity = this.activity;
        activity.pageRangeHelper.pushPage(activity.bookController.currentPage());
        activity.bookController.openLink(activity.bookController.currentPage(), entry.href);
        if (activity.selectionDialog != null) {
            activity.selectionDialog.dismiss();
        }
    }
}
