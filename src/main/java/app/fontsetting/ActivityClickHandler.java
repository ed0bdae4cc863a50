package app.fontsetting;

import android.content.DialogInterface;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

/**
 * Dialog button of the reader activity, chosen by kind. Kind 4 is the cancel button of the
 * "change the highlight/memo?" question: the dialog closes and nothing changes.
 */
public final class ActivityClickHandler implements DialogInterface.OnClickListener {
    public final ReadONBookRenderActivity activity;
    public final int kind;

    public ActivityClickHandler(ReadONBookRenderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
