package dialog;

import android.app.Dialog;
import android.content.Context;

import batch.BatchRegistry;
import kr.co.belrolor.ebook.manager.BatchListener;

/** Dialog of a running batch download: listed in BatchRegistry.listeners while shown, so a reset dismisses it. */
public class BatchDialog extends Dialog implements BatchListener {

    public BatchDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        BatchRegistry.listeners.add(this);
    }

    @Override
    protected void onStop() {
        BatchRegistry.listeners.remove(this);
        super.onStop();
    }
}
