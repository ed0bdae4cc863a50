package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.viewer.callbacks.ReaderTouchListener;

/** A dialog showing a view that goes away at the first touch on it. */
public class PopupDialog extends Dialog {
    public PopupDialog(Context context, View content) {
        super(context);
        setContentView(content);
        content.setOnTouchListener(new ReaderTouchListener(4, this));
    }
}
