/*
 * Resizes a bottom sheet dialog's sheet when the dialog is shown. On tablets the sheet width
 * becomes a share-popup dimension, and elsewhere it becomes -1, which is full width. The peek
 * height is set to 60% of the display height. kind 0 reads resources from a PDF viewer fragment
 * and any other kind reads them from a book render activity; the two branches differ only in that
 * owner and in which share_popup_width resource they use.
 */
package app.viewer.callbacks;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kr.co.belrolor.ebook.cpviewer.CremaPDFMainFragment;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import app.util.AppPreferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Sizes the bottom sheet when the popup is shown: fixed width on tablets and a peek
 * height of 60% of the screen.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Selects the branch in onShow: 0 expects target to be the PDF fragment, and any other value
     * expects the render activity. A mismatch fails with ClassCastException when the dialog shows.
     */
    public final int kind;
    public final BottomSheetDialog dialog;
    public final Object target;

    public BottomSheetShowListener(BottomSheetDialog dialog, Object target, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                CremaPDFMainFragment fragment = (CremaPDFMainFragment) target;
                BottomSheetDialog dialog = this.dialog;
                // The sheet view is looked up by the Material library's sheet id. If it is null,
                // each step below that needs it is skipped.
                View bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet);

                if (bottomSheetInternal != null) {
                    ViewGroup.LayoutParams lp = bottomSheetInternal.getLayoutParams();
                    if (lp != null) {
                        boolean isTablet = AppPreferences.isTablet();
                        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so phones get a full-width
                        // sheet. The params object is changed in place and takes effect with the
                        // requestLayout below.
                        lp.width = isTablet
                                ? fragment.getResources().getDimensionPixelSize(
                                        kr.co.belrolor.ebook.cpviewer.R.dimen.share_popup_width)
                                : -1;
                    }
                }
                DisplayMetrics metrics = fragment.getResources().getDisplayMetrics();
                // The cast truncates toward zero: a 2400-pixel-high display gives 1440, and a
                // 1001-pixel one gives 600 (600.6 cut down).
                int peekHeight = (int) (metrics.heightPixels * 0.6);
                BottomSheetBehavior sheetBehavior = null;
                if (bottomSheetInternal != null) {
                    // from() throws if the view's layout params carry no BottomSheetBehavior. The
                    // Material sheet view is set up with one.
                    sheetBehavior = BottomSheetBehavior.from(bottomSheetInternal);
                }
                if (sheetBehavior != null) {
                    sheetBehavior.setPeekHeight(peekHeight);
                }
                if (bottomSheetInternal != null) {
                    // Needed so the width written into the layout params above is applied, because
                    // changing the params object alone does not lay the view out again.
                    bottomSheetInternal.requestLayout();
                }
                return;
            }
            default: {
                // Same steps as kind 0, but the resources and the share_popup_width dimension come
                // from the render activity's own resource set.
                ReadONBookRenderActivity activity = (ReadONBookRenderActivity) target;
                BottomSheetDialog dialog = this.dialog;
                View bottomSheetInternal = dialog.findViewById(R.id.design_bottom_sheet);

                if (bottomSheetInternal != null) {
                    ViewGroup.LayoutParams lp = bottomSheetInternal.getLayoutParams();
                    if (lp != null) {
                        boolean isTablet = AppPreferences.isTablet();
                        lp.width = isTablet
                                ? activity.getResources().getDimensionPixelSize(
                                        kr.co.belrolor.epubreader.R.dimen.share_popup_width)
                                : -1;
                    }
                }
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                int peekHeight = (int) (metrics.heightPixels * 0.6);
                BottomSheetBehavior sheetBehavior = null;
                if (bottomSheetInternal != null) {
                    sheetBehavior = BottomSheetBehavior.from(bottomSheetInternal);
                }
                if (sheetBehavior != null) {
                    sheetBehavior.setPeekHeight(peekHeight);
                }
                if (bottomSheetInternal != null) {
                    bottomSheetInternal.requestLayout();
                }
                return;
            }
        }
    }
}
