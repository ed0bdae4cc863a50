/*
 * Callback held for the viewer activity in two roles. As an error listener, it closes the viewer
 * for every kind. As an activity result callback, it relaunches loading of book data in the view
 * model's coroutine scope.
 */
package app.viewer.callbacks;

import dialogs.ErrorListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.logging.LogTags;
import kotlin.jvm.internal.Intrinsics;
import kr.co.belrolor.ebook.cpviewer.ViewerActivity;

public final class ViewerCallback implements ActivityResultCallback, ErrorListener {
    public final int kind;
    public final ViewerActivity activity;

    public ViewerCallback(ViewerActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public ViewerCallback(ViewerActivity activity, String tag, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        // Kind 1 and every other kind do the same thing, so any error message closes the viewer.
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
    public void onActivityResult(Object o) {
        // A result of any other type throws ClassCastException before the null check.
        ActivityResult result = (ActivityResult) o;
        int defaultValue = ViewerActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(result, "result");
        // The job runs in viewModelScope, so it is cancelled if the view model is cleared before
        // loading finishes.
        ReaderViewModel viewModel = activity.getViewerViewModel();
        // Reloads the book data for the view model; the result's contents are only null-checked,
        // never read.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadBookDataJob(viewModel, null));
        String settingsTag = LogTags.TAG;
    }
}
