package app.reader.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kr.co.belrolor.ebook.ColorPickerDialog;
import kr.co.belrolor.elibrary.ui.LibraryDialogFragment;

/**
 * Click listener shared by several screens. kind picks the body, and target is cast to its type:
 * <ul>
 *   <li>0: a Function0 (the tape popup's task runner), run on click.</li>
 *   <li>9: LibraryDialogFragment, closed by its header button.</li>
 *   <li>15: a note list row, which takes the focus so an open delete control closes.</li>
 *   <li>16: ColorPickerDialog, whose back button hands over the color and closes it.</li>
 * </ul>
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 9:
                ((LibraryDialogFragment) target).dismissDialog();
                return;
            case 15:
                ((View) target).requestFocus();
                return;
            case 16: {
                // Same hand-over as cancelling the dialog, which the back button does not trigger.
                ColorPickerDialog dialog = (ColorPickerDialog) target;
                dialog.listener.recordPageVisit(dialog.selectedColor);
                dialog.dismiss();
                return;
            }
            default:
                return;
        }
    }
}
