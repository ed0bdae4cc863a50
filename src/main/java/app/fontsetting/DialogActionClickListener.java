/*
 * Click handler for a bottom sheet action that shares the current page text and title through the
 * reader activity and then closes the sheet. The int passed at construction picks the variant: 0
 * calls shareText with false as its last argument, and any other value calls it with true.
 */
package app.fontsetting;

import android.view.View;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int initialCapacity;
    public final ReadONBookRenderActivity activity;
    public final String page;
    public final String title;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DialogActionClickListener(ReadONBookRenderActivity activity, String page, String title, com.google.android.material.bottomsheet.BottomSheetDialog dialog, int initialCapacity) {
        this.initialCapacity = initialCapacity;
        this.activity = activity;
        this.page = page;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.initialCapacity) {
            case 0:
                {
                    int flag = ReadONBookRenderActivity.debugFlag;
                    this.activity.shareText(this.page, this.title, false);
                    // The sheet is dismissed only after shareText returns, so an exception thrown
                    // there leaves the sheet open.
                    this.dialog.dismiss();
                    return;
                }
            default:
                {
                    int flag = ReadONBookRenderActivity.debugFlag;
                    this.activity.shareText(this.page, this.title, true);
                    this.dialog.dismiss();
                    return;
                }
        }
    }
}
