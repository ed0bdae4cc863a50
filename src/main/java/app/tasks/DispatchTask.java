package app.tasks;

import D3.b_2;
import D3.c_2;

import D6.j;

import F3.k;

import N6.l_2;

import Z6.x_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import app.callbacks.XPathCallback;
import app.epub.pagemap.ReaderEngine;
import app.fontsetting.SelectionHandler;
import app.readerview.BookController;
import app.reader.render.ChapterView;
import app.util.AppPreferences;
import app.util.BuildConstants;

import com.keph.crema.module.db.object.BookAnnotation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import kr.co.belrolor.ebook.audiobook.AudioBookService;
import kr.co.belrolor.epubreader.ResourceIds;
import kr.co.belrolor.epubreader.readonbook.bookrender.ReadONBookRenderActivity;

import org.json.JSONObject;

import t2.n_2;

import x2.m_2;

import y3.h_2;
import y3.i_2;

import z3.g_2;

// Runs one of several unrelated tasks, chosen by mode.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(): 0 to 3 pick a case, and any other value runs the image-loading
     * default.
     */
    public final int mode;
    /**
     * The four arguments are cast per mode, so a value of the wrong type throws ClassCastException
     * when run.
     */
    public final Object argOne;
    public final Object argTwo;
    public final Object argThree;
    public final Object argFour;

    public DispatchTask(Object argOne, Object argTwo, Object argThree, Object argFour, int mode) {
        this.mode = mode;
        this.argOne = argOne;
        this.argTwo = argTwo;
        this.argThree = argThree;
        this.argFour = argFour;
    }

    @Override
    public final void run() {
        try {
            int mode = this.mode;
            BufferedWriter writer = null;
            Object argFour = this.argFour;
            Object argThree = this.argThree;
            Object argTwo = this.argTwo;
            Object argOne = this.argOne;
            switch (mode) {
                case 0:
                    {
                        c_2 scheduler = (c_2) argOne;
                        i_2 event = (i_2) argTwo;
                        String backendName = event.a;
                        v3.f_2 callback = (v3.f_2) argThree;
                        h_2 payload = (h_2) argFour;
                        Logger logger = c_2.f;
                        // Fails fast with NullPointerException when scheduler is null, before any
                        // lookup.
                        scheduler.getClass();
                        Logger errorLogger = c_2.f;
                        try {
                            g_2 backend = ((z3.f_2) scheduler.c).a(backendName);
                            // An unregistered backend schedules nothing and hands the callback an
                            // IllegalArgumentException instead.
                            if (backend == null) {
                                String message = "Transport backend '" + backendName + "' is not registered";
                                errorLogger.warning(message);
                                callback.c(new IllegalArgumentException(message));
                            } else {
                                h_2 encodedPayload = ((w3.b_2) backend).a(payload);
                                G3.b_2 executor = scheduler.e;
                                b_2 task = new b_2(scheduler, event, encodedPayload, 0);
                                ((k) executor).k(task);
                                // Success is reported once the task is queued on the executor, not
                                // when it has run.
                                callback.c(null);
                            }
                        } catch (Exception exception) {
                            errorLogger.warning("Error scheduling event " + exception.getMessage());
                            callback.c(exception);
                        }
                        return;
                    }
                case 1:
                    {
                        m5.c_2 manager = (m5.c_2) argOne;
                        String sessionId = (String) argTwo;
                        Map customAttributes = (Map) argThree;
                        List removedKeys = (List) argFour;
                        i5.h_2 store = (i5.h_2) manager.b_3;
                        AtomicMarkableReference userIdRef = (AtomicMarkableReference) manager.g;
                        metadataBlock: {
                            // User metadata is written only when a user id is set; attributes
                            // below are written either way.
                            if ((String) userIdRef.getReference() != null) {
                                String userId = (String) userIdRef.getReference();
                                File userFile = store.a.f(sessionId, "user-data");
                                serializeBlock: {
                                    BufferedWriter fileWriter;
                                    writeBlock: {
                                        Throwable throwable;
                                        errorBlock: {
                                            try {
                                                Exception exception;
                                                // A failure while building the JSON or opening the
                                                // file lands here with writer still null.
                                                openBlock: {
                                                    String serialized;
                                                    try {
                                                        JSONObject json = new i5.g_2();
                                                        json.put("userId", userId);
                                                        serialized = json.toString();
                                                        fileWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userFile),
                                                                i5.h_2.b));
                                                    } catch (Exception openException) {
                                                        exception = openException;
                                                        break openBlock;
                                                    }
                                                    try {
                                                        fileWriter.write(serialized);
                                                        fileWriter.flush();
                                                        // A complete write jumps to the writer being handed
                                                        // to g5.f_2.b and then to the attribute updates.
                                                        break writeBlock;
                                                    } catch (Exception writeException) {
                                                        exception = writeException;
                                                        writer = fileWriter;
                                                    } catch (Throwable failure) {
                                                        throwable = failure;
                                                        break errorBlock;
                                                    }
                                                }
                                                // Serialization errors are only logged; the
                                                // attribute and removed-key updates still run.
                                                Log.w("FirebaseCrashlytics", "Error serializing user metadata.", exception);
                                                break serializeBlock;
                                            } catch (Throwable outerFailure) {
                                                throwable = outerFailure;
                                                g5.f_2.b(writer);
                                                throw throwable;
                                            }
                                        }
                                        writer = fileWriter;
                                        g5.f_2.b(writer);
                                        throw throwable;
                                    }
                                    g5.f_2.b(fileWriter);
                                    break metadataBlock;
                                }
                                g5.f_2.b(writer);
                            }
                        }
                        // Empty collections skip the store calls entirely.
                        if (!customAttributes.isEmpty()) {
                            store.h(sessionId, customAttributes, false);
                        }
                        if (!removedKeys.isEmpty()) {
                            store.i(sessionId, removedKeys);
                        }
                        return;
                    }
                case 2:
                    {
                        List tasks = (List) argOne;
                        n_2 contextHolder = (n_2) argTwo;
                        l2.c_2 workContext = (l2.c_2) argThree;
                        WorkDatabase database = (WorkDatabase) argFour;
                        // Every task receives contextHolder.a before the whole list is passed on
                        // together.
                        for (m2.e_2 workTask : (List<m2.e_2>) tasks) {
                            workTask.b(contextHolder.a);
                        }
                        m2.g_2.b(workContext, database, tasks);
                        return;
                    }
                case 3:
                    {
                        ReadONBookRenderActivity activity = (ReadONBookRenderActivity) argOne;
                        BookAnnotation annotation = (BookAnnotation) argTwo;
                        BookAnnotation newAnnotation = (BookAnnotation) argThree;
                        String[] texts = (String[]) argFour;
                        BookController bookController = activity.bookController;
                        if (bookController == null) {
                            O6.i_2.o("bookCtrl");
                            // Reached only if the call above returns, and then throws
                            // NullPointerException.
                            throw null;
                        }
                        ChapterView chapterView = ((ReaderEngine) bookController.engineHolder.current).getChapterView();
                        // Without a chapter view both the highlight cleanup and the XPath lookup
                        // are skipped.
                        if (chapterView != null) {
                            // Overlapping memo highlights are cleared before the selection text is
                            // requested.
                            chapterView.contentView.scriptRunner.callFunction("Eywa.selection.deleteOverlapMemoHighlight");
                        }
                        BookController bookController1 = activity.bookController;
                        if (bookController1 == null) {
                            O6.i_2.o("bookCtrl");
                            throw null;
                        }
                        String startPath = annotation.startPath;
                        String startOffset = annotation.startOffset;
                        String endPath = annotation.endPath;
                        String endOffset = annotation.endOffset;
                        SelectionHandler selectionHandler = new SelectionHandler(annotation, activity, newAnnotation, texts, 1);
                        ChapterView chapterView1 = ((ReaderEngine) bookController1.engineHolder.current).getChapterView();
                        if (chapterView1 != null) {
                            // The stored start and end path and offset select the text, whose
                            // result goes to selectionHandler.
                            chapterView1.contentView.scriptRunner.callFunctionForResult("getXpathText", new XPathCallback(selectionHandler, 4), startPath, startOffset, endPath, endOffset);
                        }
                        return;
                    }
                default:
                    {
                        m_2 imageRequestManager = (m_2) argOne;
                        H2.k imageSource = (H2.k) argTwo;
                        l_2 callback = (l_2) argThree;
                        // Cast outside the try, so a wrong fourth argument propagates instead of
                        // using the fallback icon.
                        Context context = (AudioBookService) argFour;
                        int notificationId = AudioBookService.notificationId;
                        try {
                            x2.e_2 imageRequest = new x2.e_2(null, imageSource, imageRequestManager);
                            // A drawable that is not a BitmapDrawable throws ClassCastException
                            // and falls back to the icon.
                            BitmapDrawable drawable = (BitmapDrawable) ((H2.l_2) x_2.v(j.t0, imageRequest)).a();
                            O6.i_2.c(drawable);
                            // The loaded image is passed through scaleBitmap with 192 and 192
                            // before reaching the callback.
                            callback.b(AppPreferences.scaleBitmap(192, 192, drawable.getBitmap()));
                        } catch (Exception exception) {
                            exception.toString();
                            int logLevel = BuildConstants.logLevel;
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                                    ResourceIds.drawable.al_icon_noti);
                            O6.i_2.e(bitmap, "decodeResource(...)");
                            callback.b(Bitmap.createBitmap(bitmap));
                        }
                        return;
                    }
            }
        } catch (Throwable failure) {
            // rethrow always throws; the outer throw only marks the statement as ending the
            // method.
            throw rethrow(failure);
        }
    }

    /**
     * The cast to T is erased, so checked throwables leave run() unchanged although Runnable.run
     * declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
