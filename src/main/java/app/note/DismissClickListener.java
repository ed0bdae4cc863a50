/*
 * Dismisses the tapped dialog whatever the button; used as the cancel action of the delete-all
 * alert.
 */
package app.note;

import android.content.DialogInterface;

/** Dismiss 버튼 탭을 처리하는 리스너입니다. */
    public final class DismissClickListener implements DialogInterface.OnClickListener{
        @Override
    public void onClick(final DialogInterface dialog, final int which) {
            dialog.dismiss();
        }
    }
