package app.viewer.callbacks;

import dialogs.ErrorListener;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.ViewerActivity;
import result.ActivityResultData;
import result.ResultCallback;
import settings.SettingsConstants;

/**
 * Result and error callback for the viewer activity; every kind closes the viewer on error.
 */
public final class ViewerCallback implements ResultCallback, ErrorListener {
    public final int kind;
    public final ViewerActivity activity;

    public ViewerCallback(ViewerActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    /**
     * The tag argument is not stored or used.
     */
    public ViewerCallback(ViewerActivity activity, String tag, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        switch (kind) {
            case 1: {
                int defaultValue = ViewerActivity.DEFAULT_INT;
                activity.closeViewer();
                return;
            }
            default: {
                int defaultValue = ViewerActivity.DEFAULT_INT;
                activity.closeViewer();
                return;
            }
        }
    }

    @Override
    public void onResult(Object o) {
        ActivityResultData result = (ActivityResultData) o;
        int defaultValue = ViewerActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(result, "result");
        ReaderViewModel viewModel = activity.getViewerViewModel();
        // Starts a SyncResultTask for the view model; the result's contents are only null-checked,
        // never read.
        Z6.x_2.r(androidx.lifecycle.T_2.g(viewModel), null, null, new SyncResultTask(viewModel, null), 3);
        String settingsTag = SettingsConstants.TAG;
    }
}
