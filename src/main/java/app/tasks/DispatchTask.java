/*
 * Holds a mode and four untyped arguments, and on run casts the arguments to the types that mode
 * needs. Mode 0 schedules a transport event, 1 sets the crash-report user id and custom keys, and
 * 2 cancels a work spec on each scheduler and then schedules through the whole list. Mode 3 asks
 * the current chapter for the text of an annotation's range, and any other mode loads an image,
 * blocking, and hands a bitmap to a callback. Arguments are positional per mode, and any Throwable
 * escaping a branch is rethrown unchanged.
 */
package app.tasks;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import bridge.CommandCallback;
import app.epub.pagemap.ReaderEngine;
import app.fontsetting.SelectionHandler;
import app.readerview.BookController;
import app.reader.render.ChapterView;
import app.util.AppPreferences;
import app.util.BuildConstants;

import coil.ImageLoader;
import coil.ImageLoaders;
import coil.request.ImageRequest;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.keph.crema.module.db.object.BookAnnotation;

import java.util.List;
import java.util.Map;

import kr.co.belrolor.ebook.audiobook.AudioBookService;
import kr.co.belrolor.epubreader.R;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;


// Runs one of several unrelated tasks, chosen by mode.
public final class DispatchTask implements Runnable {
    /**
     * 0 to 3 have their own cases; every other value falls to the image-loading default branch.
     */
    public final int mode;
    /**
     * The type and meaning of each argument depend on mode; see the casts in each case.
     */
    public final Object argOne;
    public final Object argTwo;
    public final Object argThree;
    public final Object argFour;

    /**
     * mode comes last. Nothing is type-checked here, so a wrong argument only shows up as a
     * ClassCastException when run executes.
     */
    public DispatchTask(Object argOne, Object argTwo, Object argThree, Object argFour, int mode) {
        this.mode = mode;
        this.argOne = argOne;
        this.argTwo = argTwo;
        this.argThree = argThree;
        this.argFour = argFour;
    }

    @Override
    public final void run() {
        // Checked or unchecked, anything thrown by a branch reaches the final catch and leaves
        // through rethrow without wrapping.
        try {
            int mode = this.mode;
            Object argFour = this.argFour;
            Object argThree = this.argThree;
            Object argTwo = this.argTwo;
            Object argOne = this.argOne;
            switch (mode) {
                case 0:
                    {
                        // Mode 0 uses argOne, argThree and argFour; argTwo is ignored.
                        Transport transport = (Transport) argOne;
                        TransportScheduleCallback callback = (TransportScheduleCallback) argThree;
                        Event payload = (Event) argFour;
                        // The transport hands the event to its backend; the callback hears null
                        // once it is scheduled, or the error (an unregistered backend among them).
                        transport.schedule(payload, callback);
                        return;
                    }
                case 1:
                    {
                        FirebaseCrashlytics manager = (FirebaseCrashlytics) argOne;
                        String userId = (String) argTwo;
                        Map<String, String> customAttributes = (Map<String, String>) argThree;
                        // The user id (when set) and the custom keys go with later crash reports.
                        if (userId != null) {
                            manager.setUserId(userId);
                        }
                        // A null map throws NullPointerException here, after the user id has
                        // already been set; an empty map sets no keys.
                        for (Map.Entry<String, String> attribute : customAttributes.entrySet()) {
                            manager.setCustomKey(attribute.getKey(), attribute.getValue());
                        }
                        return;
                    }
                case 2:
                    {
                        // The raw list is read as Schedulers for cancelling and also passed whole
                        // to Schedulers.schedule.
                        List tasks = (List) argOne;
                        WorkGenerationalId contextHolder = (WorkGenerationalId) argTwo;
                        Configuration workContext = (Configuration) argThree;
                        WorkDatabase database = (WorkDatabase) argFour;
                        // Every scheduler cancels the work spec id before the whole list is passed
                        // on together.
                        for (Scheduler workTask : (List<Scheduler>) tasks) {
                            workTask.cancel(contextHolder.getWorkSpecId());
                        }
                        Schedulers.schedule(workContext, database, tasks);
                        return;
                    }
                case 3:
                    {
                        ReadONBookRenderActivity activity = (ReadONBookRenderActivity) argOne;
                        BookAnnotation annotation = (BookAnnotation) argTwo;
                        BookAnnotation newAnnotation = (BookAnnotation) argThree;
                        String[] texts = (String[]) argFour;
                        // If the field is unset, the Kotlin helper throws
                        // UninitializedPropertyAccessException naming bookCtrl, so the throw null
                        // after it is never reached.
                        BookController bookController = activity.bookController;
                        if (bookController == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                            throw null;
                        }
                        // With no current chapter view, the selection script is skipped and the
                        // branch goes on.
                        ChapterView chapterView = bookController.engine.reader.currentChapterView();
                        if (chapterView != null) {
                            chapterView.webView.runScript("Eywa.selection.deleteOverlapMemoHighlight");
                        }
                        // The field is read and checked a second time rather than reusing
                        // bookController.
                        BookController bookController1 = activity.bookController;
                        if (bookController1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bookCtrl");
                            throw null;
                        }
                        // The annotation's start and end paths and offsets become the arguments of
                        // the getXpathText request below.
                        String startPath = annotation.startPath;
                        String startOffset = annotation.startOffset;
                        String endPath = annotation.endPath;
                        String endOffset = annotation.endOffset;
                        // The reply to getXpathText reaches this handler through CommandCallback;
                        // it is built from both annotations, the activity and texts.
                        SelectionHandler selectionHandler = new SelectionHandler(annotation, activity, newAnnotation, texts, 1);
                        ChapterView chapterView1 = bookController1.engine.reader.currentChapterView();
                        // With no current chapter view, the request is not sent and the handler is
                        // never called.
                        if (chapterView1 != null) {
                            chapterView1.player.channel.sendWithArgs("getXpathText", new CommandCallback(selectionHandler, 4), startPath, startOffset, endPath, endOffset);
                        }
                        return;
                    }
                default:
                    {
                        ImageLoader imageRequestManager = (ImageLoader) argOne;
                        ImageRequest imageSource = (ImageRequest) argTwo;
                        Function1 callback = (Function1) argThree;
                        // argFour must be the AudioBookService; its resources supply the fallback
                        // icon.
                        Context context = (AudioBookService) argFour;
                        int notificationId = AudioBookService.notificationId;
                        try {
                            // executeBlocking waits on the calling thread for the result. A
                            // drawable that is not a BitmapDrawable fails the cast, and a null one
                            // fails checkNotNull; both land in the catch.
                            BitmapDrawable drawable = (BitmapDrawable) ImageLoaders.executeBlocking(imageRequestManager, imageSource).getDrawable();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
                            // The callback receives the result of scaleBitmap called with 192, 192
                            // and the loaded bitmap.
                            callback.invoke(AppPreferences.scaleBitmap(192, 192, drawable.getBitmap()));
                        } catch (Exception exception) {
                            exception.toString();
                            int logLevel = BuildConstants.logLevel;
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                                    R.drawable.al_icon_noti);
                            // decodeResource returns null when it cannot decode the resource; this
                            // check then throws, and the outer catch rethrows it.
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(...)");
                            callback.invoke(Bitmap.createBitmap(bitmap));
                        }
                        return;
                    }
            }
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones too, is thrown as is without a
     * throws clause; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
