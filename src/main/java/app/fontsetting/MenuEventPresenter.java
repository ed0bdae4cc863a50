/*
 * Turns the reader menu's button ids into calls on one reader activity, and answers the menu's
 * page questions from that activity's bookController. An id that matches no branch does nothing.
 */
package app.fontsetting;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Carries out the reader menu's buttons on the reader.
 */
public final class MenuEventPresenter implements MenuEventListener {
    public final ReadONBookRenderActivity viewer;

    public MenuEventPresenter(ReadONBookRenderActivity viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onToolbarButtonClick(int buttonId) {
        ReadONBookRenderActivity viewer = this.viewer;
        // The back button leaves the reader by finishing the activity.
        if (buttonId == R.id.viewer_pre_btn) {
            viewer.finish();
        } else if (buttonId == R.id.viewer_search_btn) {
            viewer.showSearchDialog();
        } else if (buttonId == R.id.viewer_bookmark_btn) {
            viewer.toggleBookmark();
        }
    }

    @Override
    public final void onMenuButtonClick(int buttonId) {
        ReadONBookRenderActivity viewer = this.viewer;
        if (buttonId == R.id.viewer_toc_btn) {
            viewer.pageNavigator.showChapterMenu(true);
        } else if (buttonId == R.id.viewer_readernote_btn) {
            viewer.showNoteDialog();
        } else if (buttonId == R.id.viewer_fontsetting_btn) {
            viewer.showFontSettingDialog();
        } else if (buttonId == R.id.viewer_envsetting_btn) {
            viewer.showEnvSettingDialog();
        } else if (buttonId == R.id.viewer_button_undo) {
            // false steps back through the page history (undo), and true below steps forward
            // (redo).
            viewer.moveInHistory(false);
        } else if (buttonId == R.id.viewer_button_redo) {
            viewer.moveInHistory(true);
        } else if (buttonId == R.id.viewer_tts_btn) {
            viewer.startTts(null, false);
        }
    }

    @Override
    public final void onSeriesItemClick(int status, String itemId) {
        // The status and item id go to the activity unchanged, and it chooses what to open.
        this.viewer.openSeriesItem(status, itemId);
    }

    /**
     * There are valid pages only when the controller's page count is above zero, so a count of 0
     * disables the page controls.
     */
    @Override
    public final boolean hasValidPages() {
        return this.viewer.bookController.getPageCount() > 0;
    }

    @Override
    public final int getCurrentPage() {
        return this.viewer.bookController.currentPage();
    }

    /**
     * This is the same count that hasValidPages checks.
     */
    @Override
    public final int getTotalPages() {
        return this.viewer.bookController.getPageCount();
    }
}
