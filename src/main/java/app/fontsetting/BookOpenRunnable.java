/*
 * Opens the book through the activity's BookController, then starts BookLoadCoroutine on the main
 * dispatcher. When openBook returns false, it logs to Crashlytics, shows a short error message and
 * schedules ReaderTask 17 on a main-looper handler one second later. Any exception in these steps
 * is recorded to Crashlytics and is not rethrown.
 */
package app.fontsetting;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;
import kr.co.belrolor.lib.ui.ALToast;

import app.readerview.BookController;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util.BuildConstants;

public final class BookOpenRunnable implements Runnable {
    public final ReadONBookRenderActivity activity;
    public final Context context;

    public BookOpenRunnable(ReadONBookRenderActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            int buildVersion = BuildConstants.buildVersion;
            BookController bookController = activity.bookController;
            if (bookController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                throw null;
            }
            // This call passes a null position with -1, -1, while the underline toggle in
            // SettingToggleListener reopens the book at the controller's currentPosition.
            if (!bookController.openBook(null, -1, -1)) {
                FirebaseCrashlytics.getInstance().log("Epub\uD30C\uC77C\uC5D0 \uBB38\uC81C\uAC00 \uC788\uC5B4 \uC885\uB8CC\uD569\uB2C8\uB2E4.");
                ALToast.shortMSG(context, R.string.common_open_file_error_msg);
                // finishHandler is created lazily on the main looper and kept on the activity, so
                // a later failure reuses the same handler.
                if (activity.finishHandler == null) {
                    activity.finishHandler = new Handler(Looper.getMainLooper());
                }
                Handler handler = activity.finishHandler;
                if (handler != null) {
                    handler.postDelayed(new ReaderTask(activity, 17), 1000L);
                }
            }
            // BookLoadCoroutine is launched whether or not openBook succeeded.
            CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BookLoadCoroutine(activity, null));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
