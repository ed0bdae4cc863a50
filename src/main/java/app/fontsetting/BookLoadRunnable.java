/*
 * Loads a book into the reader activity in two stages, chosen by mode. Any mode other than 0
 * launches SettingsLoadCoroutine on the main dispatcher, then starts a new thread that runs this
 * class with mode 0. Mode 0 gives the book info to the BookController, rewrites the title's
 * extension, starts ReaderTask 16 on its own thread and posts BookOpenRunnable to the activity's
 * handler. Each stage reports a failure by posting an ErrorToastRunnable, with argument 2 for mode
 * 0 and 1 for every other mode.
 */
package app.fontsetting;

import android.content.Context;

import java.util.Objects;
import java.util.regex.Pattern;

import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

import app.readerview.BookController;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.util.BuildConstants;

public final class BookLoadRunnable implements Runnable {
    public final int mode;
    public final ReadONBookRenderActivity activity;
    public final Context context;

    public BookLoadRunnable(int mode, Context context, ReadONBookRenderActivity activity) {
        this.mode = mode;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    BookController bookController = activity.bookController;
                    // An unset bookController raises UninitializedPropertyAccessException here.
                    // The catch below turns it into error toast 2, so the worker thread does not
                    // die with an uncaught exception.
                    if (bookController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                    bookController.setBook(activity.getBookInfo3());
                    int buildVersion = BuildConstants.buildVersion;
                    String input = activity.getBookInfo3().purchaseRecord.title;
                    // The pattern is a regex whose dot matches any character. A title such as
                    // "a.epb" becomes "a.epub", and every match in the title is replaced, not only
                    // the last one.
                    Pattern compile = Pattern.compile(".epb");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    Intrinsics.checkNotNullParameter(input, "input");
                    String replaceAll = compile.matcher(input).replaceAll(".epub");
                    Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                    // The title is read from getBookInfo3() but written to activity.bookInfo, and
                    // the author is copied across the same way.
                    activity.bookInfo.purchaseRecord.title = replaceAll;
                    activity.bookInfo.purchaseRecord.author = activity.getBookInfo3().purchaseRecord.author;
                    new Thread(new ReaderTask(activity, 16)).start();
                    // Opening the book is posted to the activity's handler, so BookOpenRunnable
                    // runs on that handler's thread rather than on this worker thread.
                    activity.getHandler().post(new BookOpenRunnable(activity, context));
                    activity.pageRangeHelper.notifyChanged();
                    if (activity.firstOpen) {
                        activity.firstOpen = false;
                    }
                    activity.bookReady = true;
                } catch (Exception ex) {
                    ex.toString();
                    int buildVersion = BuildConstants.buildVersion;
                    activity.getHandler().post(new ErrorToastRunnable(2, context, activity));
                }
                return;
            default:
                Objects.toString(activity.overlayHelper);
                int buildVersion = BuildConstants.buildVersion;
                try {
                    BookController bookController = activity.bookController;
                    if (bookController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                        throw null;
                    }
                    Objects.toString(bookController);
                    activity.getBookInfo3();
                    activity.getBookInfo3();
                    activity.getBookInfo3();
                    activity.getBookInfo3();
                    CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                    // SettingsLoadCoroutine is only queued on the main dispatcher here. The mode-0
                    // thread is started right after, without waiting for the coroutine.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsLoadCoroutine(activity, context, null));
                    new Thread(new BookLoadRunnable(0, context, activity)).start();
                } catch (Exception ex) {
                    ex.toString();
                    int version = BuildConstants.buildVersion;
                    activity.getHandler().post(new ErrorToastRunnable(1, context, activity));
                }
                return;
        }
    }
}
