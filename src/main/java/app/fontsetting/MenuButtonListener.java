/*
 * Handles clicks on the reader's menu dialog buttons, with kind choosing the action. Most kinds
 * pass a button id to the dialog's menu event listener, which is cast to MenuEventPresenter, so a
 * listener of any other type makes the click fail with ClassCastException. The previous and next
 * series buttons check the linked item id and its status first. Depending on these, they update
 * the purchase button, open the item and close the dialog, or post a LastBookToastTask through the
 * dialog's handler.
 */
package app.fontsetting;

import android.view.View;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.MenuDialogFragment;

public final class MenuButtonListener implements View.OnClickListener {
    public final int kind;
    public final MenuDialogFragment fragment;

    public MenuButtonListener(MenuDialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.fragment = dialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MenuDialogFragment dialog = this.fragment;
        switch (this.kind) {
            case 0:
                dialog.dismissDialog();
                return;
            case 1:
                ((MenuEventPresenter)dialog.getMenuEventListener()).onToolbarButtonClick(R.id.viewer_pre_btn);
                return;
            case 2:
                ((MenuEventPresenter)dialog.getMenuEventListener()).onToolbarButtonClick(R.id.viewer_search_btn);
                return;
            case 3:
                // A valid previous id with status 100 only updates the end purchase button and
                // leaves the dialog open; any other status opens that item and dismisses the
                // dialog. An id that fails validation but is not null posts the first-book toast
                // (LastBookToastTask kind 2); a null id does nothing.
                if (MenuDialogFragment.isValidItemId(dialog.getPurchaseSeriesInfo().getPrevItemId())) {
                    int i = dialog.prevItemStatus;
                    if (i == 100) {
                        dialog.updateEndPurchaseButton(i);
                        return;
                    } else {
                        ((MenuEventPresenter)dialog.getMenuEventListener()).onSeriesItemClick(dialog.prevItemStatus, dialog.getPurchaseSeriesInfo().getPrevItemId());
                        dialog.dismissDialog();
                        return;
                    }
                } else if (dialog.getPurchaseSeriesInfo().getPrevItemId() != null) {
                    dialog.getMHandler().post(new LastBookToastTask(dialog, 2));
                    return;
                } else {
                    return;
                }
            case 4:
                // Same as kind 3 for the next item, with status 200. An invalid or null id always
                // posts a toast here: the last-book toast if the series is finished, the
                // latest-book toast otherwise.
                if (MenuDialogFragment.isValidItemId(dialog.getPurchaseSeriesInfo().getNextItemId())) {
                    int i = dialog.nextItemStatus;
                    if (i == 200) {
                        dialog.updateEndPurchaseButton(i);
                        return;
                    } else {
                        ((MenuEventPresenter)dialog.getMenuEventListener()).onSeriesItemClick(dialog.nextItemStatus, dialog.getPurchaseSeriesInfo().getNextItemId());
                        dialog.dismissDialog();
                        return;
                    }
                } else if (dialog.getPurchaseSeriesInfo().isFinished()) {
                    dialog.getMHandler().post(new LastBookToastTask(dialog, 0));
                    return;
                } else {
                    dialog.getMHandler().post(new LastBookToastTask(dialog, 1));
                    return;
                }
            case 5:
                ((MenuEventPresenter)dialog.getMenuEventListener()).onSeriesItemClick(dialog.prevItemStatus, dialog.getPurchaseSeriesInfo().getPrevItemId());
                dialog.dismissDialog();
                return;
            case 6:
                ((MenuEventPresenter)dialog.getMenuEventListener()).onSeriesItemClick(dialog.nextItemStatus, dialog.getPurchaseSeriesInfo().getNextItemId());
                dialog.dismissDialog();
                return;
            case 7:
                // The ready flag is flipped on the dialog and copied into the TtsViewModel before
                // the bookmark button event is sent.
                dialog.isReady = !dialog.isReady;
                ((TtsViewModel) dialog.viewModel.getValue()).readyState.set(dialog.isReady);
                ((MenuEventPresenter)dialog.getMenuEventListener()).onToolbarButtonClick(R.id.viewer_bookmark_btn);
                return;
            case 8:
                ((MenuEventPresenter)dialog.getMenuEventListener()).onMenuButtonClick(R.id.viewer_toc_btn);
                return;
            case 9:
                ((MenuEventPresenter)dialog.getMenuEventListener()).onMenuButtonClick(R.id.viewer_readernote_btn);
                return;
            case 10:
                ((MenuEventPresenter)dialog.getMenuEventListener()).onMenuButtonClick(R.id.viewer_fontsetting_btn);
                return;
            case 11:
                ((MenuEventPresenter)dialog.getMenuEventListener()).onMenuButtonClick(R.id.viewer_envsetting_btn);
                return;
            case 12:
                ((MenuEventPresenter)dialog.getMenuEventListener()).onMenuButtonClick(R.id.viewer_button_redo);
                // The page-move buttons are refreshed after each redo or undo so they match the
                // new position.
                dialog.updatePageMoveButtons();
                return;
            case 13:
                ((MenuEventPresenter)dialog.getMenuEventListener()).onMenuButtonClick(R.id.viewer_button_undo);
                dialog.updatePageMoveButtons();
                return;
            // Any kind outside 0 to 13 sends the TTS button id.
            default:
                ((MenuEventPresenter)dialog.getMenuEventListener()).onMenuButtonClick(R.id.viewer_tts_btn);
                return;
        }
    }
}
