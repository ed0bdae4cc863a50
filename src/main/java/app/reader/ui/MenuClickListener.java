/*
 * Routes clicks on the reader menu dialog's buttons. Each instance fixes one kind and one
 * MenuDialogFragment at construction, and onClick selects a branch by kind. Most branches forward
 * an R.id button id to the fragment's MenuEventListener, sometimes closing the dialog before or
 * after the call. The series-navigation branches read the fragment's purchaseSeriesInfo and item
 * status to decide whether to open an item, show a boundary, or post a MenuDelayedAction to the
 * fragment's handler for a toast or a delayed dismissal.
 */
package app.reader.ui;

import android.view.View;

import kr.co.belrolor.ebook.cpviewer.R;
import kr.co.belrolor.ebook.cpviewer.dialog.MenuDialogFragment;
import kr.co.belrolor.ebook.data.remote.model.purchase.PurchaseSeriesInfo;

/**
 * Dispatches menu clicks by `kind`. When a case reads `menuEventListener` or `purchaseSeriesInfo`
 * and finds it null, it calls Intrinsics.throwUninitializedPropertyAccessException and then throws NullPointerException.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Kinds 0 through 15 have explicit branches; any other value falls to the default branch,
     * which runs redo.
     */
    public final int kind;
    public final MenuDialogFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            // The dialog is dismissed before the pen-mode click is forwarded.
            case 0:
                MenuDialogFragment menuDialogFragment = this.fragment;
                menuDialogFragment.dismiss();
                MenuEventListener menuEventListener = menuDialogFragment.getMenuEventListener();
                if (menuEventListener == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                menuEventListener.onMenuButtonClick(R.id.viewer_penmode_btn);
                return;
            // Undo keeps the dialog open, and refreshUndoRedoState runs after the tap so the
            // button states reflect the result of the undo.
            case 1:
                MenuDialogFragment menuDialogFragment2 = this.fragment;
                MenuEventListener menuEventListener2 = menuDialogFragment2.getMenuEventListener();
                if (menuEventListener2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                menuEventListener2.onMenuButtonTap(R.id.viewer_button_undo);
                menuDialogFragment2.refreshUndoRedoState();
                return;
            // Only closes the dialog; no listener call.
            case 2:
                this.fragment.dismiss();
                return;
            // Here the listener is called first and the dialog is dismissed afterwards, the
            // reverse of the order in case 0.
            case 3:
                MenuDialogFragment menuDialogFragment3 = this.fragment;
                MenuEventListener menuEventListener3 = menuDialogFragment3.getMenuEventListener();
                if (menuEventListener3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                menuEventListener3.onMenuButtonClick(R.id.viewer_pre_btn);
                menuDialogFragment3.dismiss();
                return;
            // Previous item in a series. When the previous id passes isValidItemId, the stored
            // status decides between showing a boundary and opening the item. When it fails, a
            // non-null id posts a toast and a null id does nothing.
            case 4:
                MenuDialogFragment menuDialogFragment4 = this.fragment;
                PurchaseSeriesInfo purchaseSeriesInfo = menuDialogFragment4.purchaseSeriesInfo;
                if (purchaseSeriesInfo == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("purchaseSeriesInfo");
                    throw null;
                }
                if (MenuDialogFragment.isValidItemId(purchaseSeriesInfo.getPrevItemId())) {
                    int prevStatus = menuDialogFragment4.prevItemStatus;
                    // When prevItemStatus equals 100, showSeriesBoundary(100) runs in place of
                    // opening the item, and the dialog stays open.
                    if (prevStatus == 100) {
                        menuDialogFragment4.showSeriesBoundary(100);
                        return;
                    }
                    MenuEventListener menuEventListener4 = menuDialogFragment4.getMenuEventListener();
                    if (menuEventListener4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                        throw null;
                    }
                    // purchaseSeriesInfo is read and null-checked again before its id is passed to
                    // openSeriesItem.
                    PurchaseSeriesInfo purchaseSeriesInfo2 = menuDialogFragment4.purchaseSeriesInfo;
                    if (purchaseSeriesInfo2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("purchaseSeriesInfo");
                        throw null;
                    }
                    // The item status is passed through unchanged with the previous id, and the
                    // dialog is closed only after the open request.
                    menuEventListener4.openSeriesItem(prevStatus, purchaseSeriesInfo2.getPrevItemId());
                    menuDialogFragment4.dismissDialog();
                    return;
                }
                PurchaseSeriesInfo purchaseSeriesInfo3 = menuDialogFragment4.purchaseSeriesInfo;
                if (purchaseSeriesInfo3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("purchaseSeriesInfo");
                    throw null;
                }
                // Only an id that is non-null but invalid leads to a message; a null previous id
                // leaves the click with no effect.
                if (purchaseSeriesInfo3.getPrevItemId() != null) {
                    // Kind 6 has no case of its own in MenuDelayedAction, so it runs that class's
                    // default branch, the viewerend_first_book toast.
                    menuDialogFragment4.getMHandler().post(new MenuDelayedAction(menuDialogFragment4, 6));
                    return;
                }
                return;
            // Next item in a series, with the same shape as case 4 but using nextItemStatus,
            // boundary status 200 and getNextItemId.
            case 5:
                MenuDialogFragment menuDialogFragment5 = this.fragment;
                PurchaseSeriesInfo purchaseSeriesInfo4 = menuDialogFragment5.purchaseSeriesInfo;
                if (purchaseSeriesInfo4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("purchaseSeriesInfo");
                    throw null;
                }
                if (MenuDialogFragment.isValidItemId(purchaseSeriesInfo4.getNextItemId())) {
                    int nextStatus = menuDialogFragment5.nextItemStatus;
                    if (nextStatus == 200) {
                        menuDialogFragment5.showSeriesBoundary(200);
                        return;
                    }
                    MenuEventListener menuEventListener5 = menuDialogFragment5.getMenuEventListener();
                    if (menuEventListener5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                        throw null;
                    }
                    PurchaseSeriesInfo purchaseSeriesInfo5 = menuDialogFragment5.purchaseSeriesInfo;
                    if (purchaseSeriesInfo5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("purchaseSeriesInfo");
                        throw null;
                    }
                    // Opens the next item with its stored status, then closes the dialog.
                    menuEventListener5.openSeriesItem(nextStatus, purchaseSeriesInfo5.getNextItemId());
                    menuDialogFragment5.dismissDialog();
                    return;
                }
                PurchaseSeriesInfo purchaseSeriesInfo6 = menuDialogFragment5.purchaseSeriesInfo;
                if (purchaseSeriesInfo6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("purchaseSeriesInfo");
                    throw null;
                }
                // With no valid next id, a finished series posts kind 1 (viewerend_last_book) and
                // an unfinished one posts kind 2 (viewerend_latest_book).
                if (purchaseSeriesInfo6.isFinished()) {
                    menuDialogFragment5.getMHandler().post(new MenuDelayedAction(menuDialogFragment5, 1));
                    return;
                } else {
                    menuDialogFragment5.getMHandler().post(new MenuDelayedAction(menuDialogFragment5, 2));
                    return;
                }
            // The inverse toggle is forwarded first, then refreshInverseState updates the dialog
            // to the new state; the dialog stays open.
            case 6:
                MenuDialogFragment menuDialogFragment6 = this.fragment;
                MenuEventListener menuEventListener6 = menuDialogFragment6.getMenuEventListener();
                if (menuEventListener6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                menuEventListener6.onMenuButtonClick(R.id.viewer_inverse_btn);
                menuDialogFragment6.refreshInverseState();
                return;
            // Opens the previous item directly, with no isValidItemId check and no status-100
            // boundary check, unlike case 4.
            case 7:
                MenuDialogFragment menuDialogFragment7 = this.fragment;
                MenuEventListener menuEventListener7 = menuDialogFragment7.getMenuEventListener();
                if (menuEventListener7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                int prevStatus2 = menuDialogFragment7.prevItemStatus;
                PurchaseSeriesInfo purchaseSeriesInfo7 = menuDialogFragment7.purchaseSeriesInfo;
                if (purchaseSeriesInfo7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("purchaseSeriesInfo");
                    throw null;
                }
                menuEventListener7.openSeriesItem(prevStatus2, purchaseSeriesInfo7.getPrevItemId());
                menuDialogFragment7.dismissDialog();
                return;
            // Opens the next item directly, with no validity or status-200 check, unlike case 5.
            case 8:
                MenuDialogFragment menuDialogFragment8 = this.fragment;
                MenuEventListener menuEventListener8 = menuDialogFragment8.getMenuEventListener();
                if (menuEventListener8 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                int nextStatus2 = menuDialogFragment8.nextItemStatus;
                PurchaseSeriesInfo purchaseSeriesInfo8 = menuDialogFragment8.purchaseSeriesInfo;
                if (purchaseSeriesInfo8 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("purchaseSeriesInfo");
                    throw null;
                }
                menuEventListener8.openSeriesItem(nextStatus2, purchaseSeriesInfo8.getNextItemId());
                menuDialogFragment8.dismissDialog();
                return;
            // Search is forwarded without dismissing the dialog.
            case 9:
                MenuEventListener menuEventListener9 = this.fragment.getMenuEventListener();
                if (menuEventListener9 != null) {
                    menuEventListener9.onMenuButtonClick(R.id.viewer_search_btn);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
            // Bookmark, TTS and correction each dismiss the dialog before forwarding their tap or
            // click.
            case 10:
                MenuDialogFragment menuDialogFragment9 = this.fragment;
                menuDialogFragment9.dismiss();
                MenuEventListener menuEventListener10 = menuDialogFragment9.getMenuEventListener();
                if (menuEventListener10 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                menuEventListener10.onMenuButtonClick(R.id.viewer_bookmark_btn);
                return;
            case 11:
                MenuDialogFragment menuDialogFragment10 = this.fragment;
                menuDialogFragment10.dismiss();
                MenuEventListener menuEventListener11 = menuDialogFragment10.getMenuEventListener();
                if (menuEventListener11 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                menuEventListener11.onMenuButtonTap(R.id.viewer_tts_btn);
                return;
            case 12:
                MenuDialogFragment menuDialogFragment11 = this.fragment;
                menuDialogFragment11.dismiss();
                MenuEventListener menuEventListener12 = menuDialogFragment11.getMenuEventListener();
                if (menuEventListener12 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                menuEventListener12.onMenuButtonTap(R.id.viewer_correction_btn);
                return;
            // Table of contents, reader notes and settings each forward the tap and then post a
            // MenuDelayedAction of kind 5, 3 or 4 after 300 ms. All three kinds call
            // dismissDialog, so the dialog closes after the delay.
            case 13:
                MenuDialogFragment menuDialogFragment12 = this.fragment;
                MenuEventListener menuEventListener13 = menuDialogFragment12.getMenuEventListener();
                if (menuEventListener13 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                menuEventListener13.onMenuButtonTap(R.id.viewer_toc_btn);
                menuDialogFragment12.getMHandler().postDelayed(new MenuDelayedAction(menuDialogFragment12, 5), 300L);
                return;
            case 14:
                MenuDialogFragment menuDialogFragment13 = this.fragment;
                MenuEventListener menuEventListener14 = menuDialogFragment13.getMenuEventListener();
                if (menuEventListener14 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                menuEventListener14.onMenuButtonTap(R.id.viewer_readernote_btn);
                menuDialogFragment13.getMHandler().postDelayed(new MenuDelayedAction(menuDialogFragment13, 3), 300L);
                return;
            case 15:
                MenuDialogFragment menuDialogFragment14 = this.fragment;
                MenuEventListener menuEventListener15 = menuDialogFragment14.getMenuEventListener();
                if (menuEventListener15 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                menuEventListener15.onMenuButtonTap(R.id.viewer_setting_btn);
                menuDialogFragment14.getMHandler().postDelayed(new MenuDelayedAction(menuDialogFragment14, 4), 300L);
                return;
            // Any kind not listed above is treated as redo, followed by the same undo/redo state
            // refresh as case 1.
            default:
                MenuDialogFragment menuDialogFragment15 = this.fragment;
                MenuEventListener menuEventListener16 = menuDialogFragment15.getMenuEventListener();
                if (menuEventListener16 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuEventListener");
                    throw null;
                }
                menuEventListener16.onMenuButtonTap(R.id.viewer_button_redo);
                menuDialogFragment15.refreshUndoRedoState();
                return;
        }
    }

    public MenuClickListener(MenuDialogFragment menuDialogFragment, int i) {
        this.kind = i;
        this.fragment = menuDialogFragment;
    }
}
