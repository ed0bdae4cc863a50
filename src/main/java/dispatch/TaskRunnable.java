/*
 * Packs many unrelated small jobs into one Runnable: the kind field picks a branch in run(), and
 * payload and target carry the two objects that branch casts and uses. The branches cover Play
 * services task chaining and listener delivery, a serial worker that drains a shared queue,
 * WorkManager scheduling and constraint tracking, analytics and measurement calls, Android view
 * and job callbacks, and reader work such as page counting, page list loading and note popups for
 * anchor links. Each branch assumes payload and target hold the types it casts to, so the
 * constructor and kind used must match, or run() fails with a ClassCastException. Both fields are
 * public and mutable, and the queue-draining branches reuse payload to hold the task currently
 * running.
 */
package dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ActionMenuView;
import androidx.work.impl.Scheduler;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.fontsetting.ReaderController;
import app.readerview.LinkTargetLoader;
import common.DebugLog;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.OverbigToastTask;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountListener;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCounter;
import pagebinding.PageListBinder;
import pagelist.PageListView;
import pagelist.PageLoadTask;
import app.epub.pagemap.PageMap;
import app.epub.pagemap.ReaderCallbacks;
import app.viewer.callbacks.PageInfo;
import touch.TouchSession;
import app.readerview.AnchorNavigateTask;
import app.readerview.BookController;
import app.readerview.PageRenderer;
import render.PageViewCallback;
import render.PageViewManager;
import app.reader.render.PageWebView;

import util.CharSplitter;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

import kr.co.belrolor.epubreader.definition.BookDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

// Runnable whose behaviour is selected by kind.
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction; selects the branch in run() and, for kind 5, the toString format. Any
     * value without its own case label falls to the default branch, which recycles a page web
     * view.
     */
    public final int kind;
    /**
     * Branches 5 and 6 overwrite this with the queued task being run, and branch 5 sets it back to
     * null between tasks.
     */
    public Object payload;
    public Object target;

    /**
     * Kind 3 finishes a JobService job, but payload and target stay null here, so the caller must
     * set the service into payload and the JobParameters into target before run().
     */
    public TaskRunnable() {
        this.kind = 3;
    }

    // Note the order: the second argument becomes the payload, the first the target.
    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.payload = second;
        this.target = first;
    }

    /**
     * Unlike the three-argument form, a becomes the payload and b the target; flag is accepted but
     * not stored.
     */
    public TaskRunnable(int kind, Object a, Object b, boolean flag) {
        this.kind = kind;
        this.payload = a;
        this.target = b;
    }

    /**
     * payload starts null and only holds a task while drainQueue is running it.
     */
    public TaskRunnable(Queue<Runnable> owner) {
        this.kind = 5;
        this.target = owner;
    }

    // Passes the task's result on to the success listener.
    private final void deliverResult() {
        ((OnSuccessListener<Object>) target).onSuccess(((Task<Object>) payload).getResult());
    }

    // Looks up the running work for the key and, if its constraints differ from the
    // default ones, starts tracking it under the watch's lock.
    private final void refreshEntry() {
        // Work that is no longer running, or whose constraints equal Constraints.NONE, is skipped
        // and nothing is recorded.
        ConstraintWatch watch = (ConstraintWatch) target;
        String key = (String) payload;
        WorkSpec spec = watch.processor.getRunningWorkSpec(key);
        if (spec != null && !kotlin.jvm.internal.Intrinsics.areEqual(androidx.work.Constraints.NONE, spec.constraints)) {
            // Both maps are keyed by the same generational id and written inside one lock on the
            // watch, so other code locking the watch sees the spec and its listening job appear
            // together.
            synchronized (watch) {
                watch.specs.put(WorkSpecKt.generationalId(spec), spec);
                kotlinx.coroutines.Job tracker = WorkConstraintsTrackerKt.listen(watch.tracker, spec, watch.dispatcher, watch.listener);
                watch.jobs.put(WorkSpecKt.generationalId(spec), tracker);
            }
        }
    }

    // Runs the wrapped work, then calls the owner under its lock.
    private final void runAndRelease() {
        // The finally block runs payload even when target throws; that exception still propagates,
        // but only after payload has run.
        try {
            ((Runnable) target).run();
        } finally {
            // payload starts the next queued work of the serial executor.
            synchronized (payload) {
                ((Runnable) payload).run();
            }
        }
    }

    // Runs queued tasks until the queue is empty; restores the interrupt flag if it was set.
    public void drainQueue() {
        // Collects whether any task left the thread interrupted, so the flag can be restored once
        // the queue is empty.
        boolean interrupted = false;
        Queue<Runnable> queue = (Queue<Runnable>) target;
        try {
            while (true) {
                // Polling happens under the queue lock but the task runs outside it, so other
                // threads can add work while a task executes.
                synchronized (queue) {
                    payload = queue.poll();
                    if (payload == null) {
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task so an interrupt raised by
                // one task does not reach the next; the OR keeps the record. Example: task 2
                // interrupts itself, the flag is cleared before task 3, and the finally block
                // re-interrupts the thread after the last task.
                interrupted = interrupted | Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    // RuntimeExceptions are logged and draining continues with the next task;
                    // Errors are not caught here and escape to case 5 of run().
                    Logger.getLogger(TaskRunnable.class.getName()).log(Level.SEVERE,
                            "Exception while executing runnable " + payload, e);
                } finally {
                    // Clearing payload after each task makes toString report the queue size again
                    // instead of a finished task.
                    payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 5 has its own description: the task it is running while one runs, otherwise
        // the number of tasks still queued.
        switch (kind) {
            case 5:
                Runnable r = (Runnable) payload;
                if (r != null) {
                    return "SequentialExecutorWorker{running=" + r + "}";
                }
                return "SequentialExecutorWorker{queued=" + ((Queue<Runnable>) target).size() + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void run() {
        // The default branch sits among the cases, but Java takes it only when no case label
        // equals kind, so its position changes nothing.
        switch (kind) {
            // Applies the continuation to the source result and forwards the returned task's outcome.
            case 12: {
                // The TaskStep is also registered below as success, failure and cancel listener on
                // the task the continuation returns, so that task's outcome completes this step.
                TaskStep task = (TaskStep) target;
                Task<Object> next;
                try {
                    // payload must be a successfully completed task: getResult throws
                    // RuntimeExecutionException wrapping the cause when it failed, which the catch
                    // below unwraps.
                    next = ((SuccessContinuation<Object, Object>) task.continuation).then(((Task<Object>) payload).getResult());
                } catch (RuntimeExecutionException e) {
                    // An Exception cause is reported as the failure itself; any other cause, such
                    // as an Error, leaves the wrapper as the reported failure.
                    if (e.getCause() instanceof Exception) {
                        task.onFailure((Exception) e.getCause());
                        return;
                    }
                    task.onFailure(e);
                    return;
                } catch (CancellationException e) {
                    // A CancellationException thrown by the continuation cancels the step instead
                    // of failing it.
                    task.onCanceled();
                    return;
                } catch (Exception e) {
                    task.onFailure(e);
                    return;
                }
                // The listeners run on the thread that completes next.
                Executor executor = Runnable::run;
                next.addOnSuccessListener(executor, task);
                next.addOnFailureListener(executor, task);
                next.addOnCanceledListener(executor, task);
                return;
            }
            // Runs the continuation on the previous task and forwards the returned task's outcome.
            case 8: {
                TaskStep cont = (TaskStep) target;
                TaskCompletionSource<Object> next0 = cont.next;
                Task<Object> chainTask;
                try {
                    // Unlike kind 12, the continuation receives the previous task itself rather
                    // than its result, and a CancellationException gets no special case: it
                    // reaches the generic catch and fails next0.
                    chainTask = (Task<Object>) ((Continuation<Object, Object>) cont.continuation).then((Task<Object>) payload);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        next0.setException((Exception) e.getCause());
                        return;
                    }
                    next0.setException(e);
                    return;
                } catch (Exception e) {
                    next0.setException(e);
                    return;
                }
                // A continuation that returns null completes the step through onFailure with a
                // NullPointerException, since there is no task to listen to.
                if (chainTask == null) {
                    cont.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    Executor executor0 = Runnable::run;
                    chainTask.addOnSuccessListener(executor0, cont);
                    chainTask.addOnFailureListener(executor0, cont);
                    chainTask.addOnCanceledListener(executor0, cont);
                }
                return;
            }
            // Completes the task with the callable's result or failure.
            case 13: {
                TaskCompletionSource<Object> task0 = (TaskCompletionSource<Object>) payload;
                try {
                    // setException accepts only Exception, so Throwables that are not Exceptions,
                    // such as Errors, are wrapped in a RuntimeException before completing the
                    // source.
                    task0.setResult(((Callable) target).call());
                } catch (Exception e) {
                    task0.setException(e);
                } catch (Throwable e) {
                    task0.setException(new RuntimeException(e));
                }
                return;
            }
            // Removes the first-draw listener from the view once it has drawn.
            case 14: {
                View decorView = (View) target;
                ViewTreeObserver.OnDrawListener drawListener = (ViewTreeObserver.OnDrawListener) payload;
                // Running this as its own runnable keeps the removal outside draw dispatch,
                // because ViewTreeObserver rejects removing a draw listener while onDraw listeners
                // are being called.
                decorView.getViewTreeObserver().removeOnDrawListener(drawListener);
                return;
            }
            // Resumes the continuation with the stored failure.
            case 25:
                // createFailure wraps target so that resumeWith makes the suspended call throw it;
                // going through intercepted lets the continuation's interceptor pick where it
                // resumes.
                kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted((kotlin.coroutines.Continuation<Object>) payload).resumeWith(kotlin.ResultKt.createFailure((Throwable) target));
                return;
            // Resets the page view and hands it back to its manager.
            default: {
                int level = DebugLog.level;
                PageWebView pageView = (PageWebView) payload;
                // Order: the video flag is reset and the manager's loader cancelled before the
                // view goes back through recycle.
                pageView.isVideoView = false;
                PageViewManager manager = ((PageViewCallback) target).manager;
                manager.loader.cancel();
                manager.recycle(pageView);
                return;
            }
            // Opens the overflow popup if the menu view is attached.
            case 20: {
                ActionMenuView view = (ActionMenuView) target;
                // A null window token means the menu view is not attached to a window, and the
                // overflow popup is then not shown.
                if (view.getWindowToken() != null) {
                    view.showOverflowMenu();
                }
                return;
            }
            // Hides the progress view and passes the loaded pages on.
            case 21: {
                PageInfo[] pages = (PageInfo[]) payload;
                PageLoadTask loadTask = (PageLoadTask) target;
                int position = loadTask.position;
                PageListBinder binder = loadTask.binder;
                ((PageListView) binder.view).progressView.setVisibility(8);
                // The progress view is hidden first (visibility 8 is View.GONE); replace then
                // picks replacePages over addPages for the same position.
                if (loadTask.replace) {
                    binder.replacePages(position, pages);
                } else {
                    binder.addPages(position, pages);
                }
                return;
            }
            // A page load failed (target: the exception); the page listener gets no text.
            case 26: {
                app.reader.PageListener listener = ((app.reader.PageLoader) payload).listener;
                // With no listener registered the failure is dropped; otherwise the null text is
                // how the listener learns that loading failed.
                if (listener != null) {
                    listener.onTextLoaded(null);
                }
                return;
            }
            case 24:
                runAndRelease();
                return;
            // Hands the work spec to the scheduler.
            case 19: {
                // schedule takes an array of specs, so the single spec is wrapped in a one-element
                // array.
                WorkSpec[] specs = {(WorkSpec) payload};
                ((Scheduler) target).schedule(specs);
                return;
            }
            case 23:
                refreshEntry();
                return;
            // Sends the current screen (payload: screen name and class) to analytics.
            case 0: {
                FirebaseAnalytics host = (FirebaseAnalytics) target;
                host.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, (Bundle) payload);
                return;
            }
            // Sets the event interceptor of the measurement SDK.
            case 1: {
                com.google.android.gms.measurement.api.AppMeasurementSdk sdk = (com.google.android.gms.measurement.api.AppMeasurementSdk) target;
                sdk.setEventInterceptor((com.google.android.gms.measurement.api.AppMeasurementSdk.EventInterceptor) payload);
                return;
            }
            // The measurement service disconnected: payload reconnects to it.
            case 2: {
                ((Runnable) payload).run();
                return;
            }
            case 3: {
                JobService service = (JobService) payload;
                JobParameters params = (JobParameters) target;
                // Passing false for wantsReschedule tells JobScheduler the job is finished and
                // must not be retried.
                service.jobFinished(params, false);
                return;
            }
            // Queues the task on the scheduler and processes the queue.
            case 4: {
                Executor scheduler = (Executor) payload;
                Runnable task = (Runnable) target;
                // The task runs whenever and on whichever thread the executor chooses; this branch
                // returns as soon as it is handed over.
                scheduler.execute(task);
                return;
            }
            case 5:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    // An Error from a task escapes drainQueue; payload is cleared so toString
                    // stops naming the failed task, then the Error is rethrown unchanged.
                    payload = null;
                    throw e;
                }
            // Runs tasks from the dispatcher; after 16 runs, yields by re-dispatching itself when needed.
            // Runs tasks from the dispatcher's queue until it is empty; a failing task goes to
            // the coroutine exception handler.
            case 6: {
                Queue<Runnable> queue = (Queue<Runnable>) target;
                // payload must already hold the first task when this branch starts; with null
                // nothing runs. Each later task is polled under the queue lock, and the loop ends
                // when poll returns null.
                while (payload != null) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e) {
                        // Any Throwable, Errors included, goes to the coroutine exception handler
                        // with an empty context, and the loop still moves on to the next task.
                        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, e);
                    }
                    synchronized (queue) {
                        payload = queue.poll();
                    }
                }
                return;
            }

            // Reports an authentication error to the prompt's callback.
            case 22: {
                androidx.biometric.BiometricPrompt.AuthenticationCallback callback = (androidx.biometric.BiometricPrompt.AuthenticationCallback) target;
                android.util.Pair<Integer, CharSequence> error = (android.util.Pair<Integer, CharSequence>) payload;
                // The pair's first value is passed as the error code and its second as the error
                // message.
                callback.onAuthenticationError(error.first, error.second);
                return;
            }

            case 15: {
                PageCounter counter = (PageCounter) target;
                if (counter.pendingTask != null) {
                    // pendingTask is cleared before the thread starts, so a second run of this
                    // branch finds null and starts nothing until pendingTask is set again.
                    counter.pendingTask = null;
                    app.epub.render.TaskRunnable pageCountTask = (app.epub.render.TaskRunnable) payload;
                    new Thread(pageCountTask).start();
                }
                return;
            }

            case 11:
                // payload must have succeeded, since getResult throws for a failed or unfinished
                // task.
                deliverResult();
                return;
            case 10: {
                OnFailureListener task2 = (OnFailureListener) target;
                Exception ex = ((Task<Object>) payload).getException();
                // payload must be a failed task: if getException returns null, requireNonNull
                // throws and the listener is never called.
                Objects.requireNonNull(ex);
                task2.onFailure(ex);
                return;
            }
            // The listener gets the task itself and inspects its outcome; no state is checked
            // here.
            case 9:
                ((OnCompleteListener<Object>) target).onComplete((Task<Object>) payload);
                return;
            case 7: {
                TaskStep step = (TaskStep) target;
                // A cancelled source cancels the step without calling the continuation; otherwise
                // the continuation sees the completed task, and whatever it returns, null
                // included, becomes the result of step.next.
                if (((Task<Object>) payload).isCanceled()) {
                    step.onCanceled();
                } else {
                    Object result;
                    try {
                        result = ((Continuation<Object, Object>) step.continuation).then((Task<Object>) payload);
                    } catch (RuntimeExecutionException e) {
                        // Same unwrapping as the other continuation branches: an Exception cause
                        // fails step.next directly, any other cause leaves the wrapper.
                        if (e.getCause() instanceof Exception) {
                            step.next.setException((Exception) e.getCause());
                            return;
                        }
                        step.next.setException(e);
                        return;
                    } catch (Exception e) {
                        step.next.setException(e);
                        return;
                    }
                    step.next.setResult(result);
                }
                return;
            }
            // Finishes page counting, reports the count and releases the web view.
            case 17: {
                PageCountListener readyJob = (PageCountListener) target;
                PageCounter counter = readyJob.owner;
                // All steps share one try, so an exception anywhere, for example from
                // onPagesCounted, silently skips the later state updates and the web view cleanup.
                try {
                    counter.pageMap.calcTotalPages2();
                    PageMap pm = counter.pageMap;
                    int total = pm.totalPageCount;
                    int baseFlow = CharSplitter.chromeVersion;
                    // method is 1 only for chromeVersion 65, 66 or 67; together with a page map
                    // flagged hasLargePage, that posts an OverbigToastTask on the counter's
                    // handler before the count is reported.
                    int method = (baseFlow >= 65 && baseFlow < 68) ? 1 : 0;
                    if (method != 0 && pm.hasLargePage) {
                        counter.handler.post(new OverbigToastTask(this));
                    }
                    if (total <= 0) {
                        int level = DebugLog.level;
                    }
                    ((PageRenderer) payload).onPagesCounted(counter.pageMap.getPageCount(), total);
                    // After the renderer receives getPageCount() and totalPageCount, the
                    // callbacks' owner and this listener are both moved to state 3.
                    ReaderCallbacks cbs = counter.readerCallbacks;
                    if (cbs != null) {
                        cbs.owner.state = 3;
                    }
                    readyJob.state = 3;
                    // Once counting is done, the counting web view is stopped and its cache,
                    // history, animation and form data cleared before freeMemory.
                    counter.webView.stopLoading();
                    counter.webView.clearCache(true);
                    counter.webView.clearHistory();
                    counter.webView.clearAnimation();
                    counter.webView.clearFormData();
                    counter.webView.freeMemory();
                } catch (Exception ignored) { }
                return;
            }
            case 16: {
                ArrayList<Integer> src = (ArrayList<Integer>) payload;
                // The boxed list is copied into a plain int array, e.g. [3, 7] becomes {3, 7},
                // which startCounting takes.
                int[] copy = new int[src.size()];
                for (int i = 0; i < src.size(); i++) {
                    copy[i] = src.get(i).intValue();
                }
                PageCountListener outer = (PageCountListener) target;
                PageCounter r = outer.owner;
                boolean pageNo = outer.threaded;
                // The listener's threaded flag is passed as the first argument, together with the
                // counter's own readerCallbacks.
                r.startCounting(pageNo, r.readerCallbacks, copy);
                return;
            }

            // Shows the note behind an anchor link, or else moves to the link target.
            case 18: {
                LinkTargetLoader request = (LinkTargetLoader) target;
                TouchSession handler = request.session;
                int index = request.pageId;
                StringBuffer html = (StringBuffer) payload;
                String link = request.link;
                String[] parts = request.parts;
                BookController bookController = handler.bookController;
                // shown records whether a note popup appeared; when it ends false, a link
                // containing '#' falls through to ordinary navigation after this block.
                boolean shown;
                found: {
                    search:
                    if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                        String anchorId = parts[1];
                        int searchLevel = DebugLog.level;
                        int sIdx = -1;
                        try {
                            // A plain substring search of the raw markup, so any occurrence of the
                            // id text counts; -1 ends the search with no popup.
                            sIdx = html.indexOf(anchorId);
                        } catch (Exception e) { }
                        int indexLevel = DebugLog.level;
                        if (sIdx == -1) {
                            break search;
                        }
                        // First try the parsed document, then fall back to scanning the markup.
                        fallback: {
                            // Exits: break search means no popup; break fallback (the parse
                            // failed) and break logError (an exception) both continue with the
                            // markup scan after this block; break found means a popup was shown.
                            Exception error;
                            logError: {
                                String content;
                                try {
                                    content = html.toString();
                                } catch (Exception e) {
                                    error = e;
                                    break logError;
                                }
                                ByteArrayInputStream stream;
                                try {
                                    byte[] bytes = content.getBytes();
                                    stream = new ByteArrayInputStream(bytes);
                                } catch (Exception e) {
                                    error = e;
                                    break logError;
                                }
                                Document document;
                                try {
                                    javax.xml.parsers.DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                                    builder.setEntityResolver(BookDefinition.NO_EXTERNAL_ENTITIES);
                                    document = builder.parse(stream);
                                    document.getDocumentElement().normalize();
                                } catch (Exception e) {
                                    // A document that cannot be parsed sends control to the markup
                                    // scan rather than ending the search.
                                    document = null;
                                }
                                if (document == null) {
                                    break fallback;
                                }
                                String note;
                                Node parent;
                                String selfText;
                                int length;
                                int length1;
                                try {
                                    Element el = document.getElementById(parts[1]);
                                    // No element with this id ends the search without a popup and
                                    // without trying the markup scan.
                                    if (el == null) {
                                        break search;
                                    }
                                    if (el.getTextContent() == null) {
                                        note = "";
                                    } else {
                                        note = el.getTextContent().trim();
                                    }
                                    parent = el.getParentNode();
                                    String tag = parent.getNodeName();
                                    String tagName = el.getTagName();
                                    int elementLevel = DebugLog.level;
                                    Node node = el;
                                    // The element counts as a link when it is an a element itself
                                    // or has a direct child named a.
                                    boolean isA = tagName.toLowerCase().equals("a");
                                    if (!isA) {
                                        for (int i = 0; i < node.getChildNodes().getLength(); i++) {
                                            if (node.getChildNodes().item(i).getNodeName()
                                                    .toLowerCase().equals("a")) {
                                                isA = true;
                                            }
                                        }
                                    }
                                    if (tag == null) {
                                        break search;
                                    }
                                    // A note element directly under body, or one that is not a
                                    // link, gives no popup.
                                    if (tag.toLowerCase().equals("body") || !isA) {
                                        break search;
                                    }
                                    // The parent's text with non-breaking spaces removed and
                                    // trimmed; it is compared with the note's length to decide
                                    // whether the parent holds more than the note.
                                    selfText = node.getParentNode().getTextContent()
                                            .replaceAll("\u00a0", "").trim();
                                    int textLevel = DebugLog.level;
                                    length = selfText.length();
                                    length1 = note.length();
                                } catch (Exception e) {
                                    error = e;
                                    break logError;
                                }
                                // When the parent's text is no longer than the note, the loop
                                // climbs ancestors looking for surrounding text; otherwise the
                                // parent's text is used directly.
                                if (length <= length1) {
                                    // Climb until an ancestor has more text than the note itself.
                                    while (true) {
                                        String text;
                                        int textLength;
                                        try {
                                            text = parent.getTextContent()
                                                    .replaceAll("\u00a0", "").trim();
                                            textLength = text.length();
                                        } catch (Exception e) {
                                            error = e;
                                            break;
                                        }
                                        String rawOut;
                                        try {
                                            int noteLength = note.length();
                                            climb: {
                                                // Climbing continues while the text is no longer
                                                // than the note, but stops at body, p or html, or
                                                // when there is no further parent.
                                                if (textLength <= noteLength) {
                                                    String tag = parent.getNodeName();
                                                    if (tag != null) {
                                                        if (tag.toLowerCase().equals("body")) {
                                                            break climb;
                                                        }
                                                        if (tag.toLowerCase().equals("p")) {
                                                            break climb;
                                                        }
                                                        if (tag.toLowerCase().equals("html")) {
                                                            break climb;
                                                        }
                                                    }
                                                    parent = parent.getParentNode();
                                                    if (parent != null) {
                                                        continue;
                                                    }
                                                }
                                            }
                                            int climbLevel = DebugLog.level;
                                            // If the climb stopped without longer text, a text
                                            // equal to the note leaves an empty remainder and ends
                                            // the search; a shorter one makes substring throw,
                                            // which leads to the markup scan.
                                            if (text.length() == 0) {
                                                break search;
                                            }
                                            // The note body is the text after the note's own
                                            // characters, e.g. note "1)" and ancestor text "1) See
                                            // chapter 2." give " See chapter 2.".
                                            rawOut = text.substring(note.length());
                                            if (rawOut.length() <= 0) {
                                                break search;
                                            }
                                        } catch (Exception e) {
                                            error = e;
                                            break;
                                        }
                                        ReaderController host;
                                        String cleaned;
                                        try {
                                            host = (ReaderController) bookController.readerController;
                                            cleaned = rawOut.replaceAll("&nbsp;", "")
                                                    .replaceAll("&nbsp", "");
                                        } catch (Exception e) {
                                            error = e;
                                            break;
                                        }
                                        try {
                                            // Mode 1 marks a note found by climbing; the direct
                                            // case below uses 0 and the markup scan uses 2.
                                            AnchorNavigateTask cb = new AnchorNavigateTask(
                                                    handler, link, index, parts, 1);
                                            host.showRemarkDialog(note, cleaned, cb);
                                            bookController.hideMenus();
                                            shown = true;
                                            break found;
                                        } catch (Exception e) {
                                            error = e;
                                        }
                                        break;
                                    }
                                } else {
                                    ReaderController host;
                                    String rawOut;
                                    try {
                                        host = (ReaderController) bookController.readerController;
                                        // Same split as the climbing case, applied to the direct
                                        // parent: note "1)" and parent text "1) See note." give "
                                        // See note.", then literal &nbsp entities are removed.
                                        rawOut = selfText.substring(note.length())
                                                .replaceAll("&nbsp;", "")
                                                .replaceAll("&nbsp", "");
                                    } catch (Exception e) {
                                        error = e;
                                        break logError;
                                    }
                                    try {
                                        AnchorNavigateTask cb = new AnchorNavigateTask(
                                                handler, link, index, parts, 0);
                                        host.showRemarkDialog(note, rawOut, cb);
                                        bookController.hideMenus();
                                        shown = true;
                                        break found;
                                    } catch (Exception e) {
                                        error = e;
                                    }
                                }
                                break logError;
                            }
                            // The error is only turned into a string, nothing is reported, and
                            // control continues with the markup scan below.
                            error.toString();
                            int errorLevel = DebugLog.level;
                        }

                        // Brackets the tag containing the id. Example: for html ending in <a
                        // id="n1" href="ch2.xhtml#r1">1</a> text and id n1, startIdx is the '<' of
                        // <a and endIdx the first '>', so tagSlice is <a id="n1"
                        // href="ch2.xhtml#r1" and anchorName is a.
                        int endIdx = html.substring(sIdx).indexOf(">") + sIdx;
                        int startIdx = html.substring(0, sIdx).lastIndexOf("<");
                        String tagSlice = html.substring(startIdx, endIdx);
                        String anchorName = tagSlice.substring(1, tagSlice.indexOf(" "));
                        int tagLevel = DebugLog.level;
                        // Only a tags go on; any other tag name gives no popup.
                        if (anchorName.toUpperCase(Locale.ROOT).equals("A")) {
                            String path = bookController.bookChapters.getChapterPath(bookController.getChapterIndex());
                            // The current chapter's file name lowercased plus '#', e.g. path
                            // Text/ch2.xhtml gives ch2.xhtml#, so attrMatch below is true when the
                            // tag's href points into the current chapter.
                            String name = path.substring(path.lastIndexOf("/") + 1).toLowerCase() + "#";
                            String lowerSlice = tagSlice.toLowerCase();
                            boolean attrMatch;
                            if (lowerSlice.contains("href")) {
                                tagSlice.toLowerCase();
                                if (tagSlice.toLowerCase().substring(tagSlice.toLowerCase().indexOf("href") + 4)
                                        .contains(name)) {
                                    attrMatch = true;
                                } else {
                                    attrMatch = false;
                                }
                            } else {
                                attrMatch = false;
                            }

                            int labelEnd;
                            String rawLabel;
                            // Holds when the '>' found is not the end of a "/>", i.e. the tag has
                            // a separate closing tag and therefore label text.
                            if (endIdx != html.substring(sIdx).indexOf("/>") + sIdx + 1) {
                                int closeTag = html.substring(endIdx).indexOf("</".concat(anchorName)) + endIdx + 3;
                                // For the example, "</a" sits 2 characters after endIdx, so
                                // closeTag is endIdx + 5 and labelEnd endIdx + 6, just past the
                                // '>' of </a>; the label is then the whole element with &nbsp; and
                                // &amp turned into spaces.
                                labelEnd = anchorName.length() + closeTag;
                                rawLabel = html.substring(startIdx, labelEnd)
                                        .replaceAll("&nbsp;", " ")
                                        .replaceAll("&amp", " ");
                            } else {
                                labelEnd = endIdx + 1;
                                rawLabel = "";
                            }

                            // Strip inner tags from the label text.
                            if (rawLabel.indexOf("<") >= 0) {
                                StringBuilder soBuf = new StringBuilder();
                                while (true) {
                                    int cl = rawLabel.indexOf("<");
                                    int cu = rawLabel.indexOf(">");
                                    if (cl != -1 || cu != -1) {
                                        soBuf.append(rawLabel.substring(0, cl));
                                        cu++;
                                        rawLabel = rawLabel.substring(cu);
                                        if (rawLabel.indexOf("<") >= 0) {
                                            continue;
                                        }
                                    }
                                    if (soBuf.length() > 0) {
                                        rawLabel = soBuf.toString();
                                    }
                                    break;
                                }
                            }

                            if (rawLabel != null) {
                                int labelLevel = DebugLog.level;
                                String href2 = parts[1];
                                String rest = html.substring(labelEnd);
                                StringBuilder textPrefix = new StringBuilder();
                                ArrayList<String> stack = new ArrayList<>();

                                // A link in the text following the element also sets attrMatch
                                // when the part of its href before the first '#' contains the
                                // chapter name.
                                if (rest.toLowerCase().contains("href")) {
                                    rest.toLowerCase();
                                    String rhs = rest.toLowerCase()
                                            .substring(rest.toLowerCase().indexOf("href") + 4);
                                    rhs.substring(0, rhs.indexOf("#") + 1);
                                    if (rhs.substring(0, rhs.indexOf("#") + 1).contains(name)) {
                                        attrMatch = true;
                                    }
                                }

                                if (attrMatch) {
                                    // Collect the text that follows, skipping over balanced tags.
                                    while (true) {
                                        int scanLevel = DebugLog.level;
                                        int next = rest.indexOf("<");
                                        textPrefix.append(rest.substring(0, next));
                                        if (next >= 0) {
                                            rest = rest.substring(next);
                                            if (rest.indexOf("</") != 0) {
                                                // An opening tag's name ends at the first space when
                                                // that comes before '>', so <span class="x"> pushes
                                                // span.
                                                int nameEnd = rest.indexOf(">");
                                                int space = rest.indexOf(" ");
                                                if (space > 0 && (nameEnd < 0 || space < nameEnd)) {
                                                    nameEnd = space;
                                                }
                                                stack.add(rest.substring(1, nameEnd));
                                                rest = rest.substring(rest.indexOf(">") + 1);
                                                continue;
                                            }
                                            boolean closed = false;
                                            // A closing tag is matched only when the stacked name
                                            // starts right after "</"; an unmatched closing tag
                                            // means the enclosing element ends and collection
                                            // stops.
                                            for (int i = 0; i < stack.size(); i++) {
                                                if (rest.indexOf(stack.get(i)) != 2) {
                                                    continue;
                                                }
                                                String closedTag = stack.get(i);
                                                int closeLevel = DebugLog.level;
                                                stack.remove(i);
                                                rest = rest.substring(rest.indexOf(">") + 1);
                                                closed = true;
                                                break;
                                            }
                                            if (closed) {
                                                continue;
                                            }
                                        }
                                        // Empty collected text together with an empty label gives
                                        // no popup, so the link navigates instead.
                                        if (TextUtils.isEmpty(textPrefix) && TextUtils.isEmpty(rawLabel)) {
                                            break;
                                        }
                                        int dialogLevel = DebugLog.level;
                                        ReaderController host = (ReaderController) bookController.readerController;
                                        String rearranged = textPrefix.toString().replaceAll("&nbsp", "");
                                        AnchorNavigateTask cb = new AnchorNavigateTask(handler, link, index, parts, 2);
                                        // The label text goes first and the collected text second,
                                        // with mode 2 for the navigation callback.
                                        host.showRemarkDialog(rawLabel, rearranged, cb);
                                        bookController.hideMenus();
                                        shown = true;
                                        break found;
                                    }
                                }
                            }
                        }
                    }
                    shown = false;
                }

                // Without a popup, only links containing '#' navigate; other links do nothing
                // here.
                if (!shown && link.contains("#")) {
                    bookController.hideMenus();
                    int pgIdx = bookController.activeIndex();
                    if (pgIdx != -1) {
                        // The current page index is pushed onto pageRangeHelper before the jump,
                        // except when activeIndex returns -1.
                        bookController.activity.pageRangeHelper.pushPage(pgIdx);
                    }
                    if (parts.length > 1) {
                        String aid = parts[1];
                        // With an anchor id the reader moves to that anchor in page index;
                        // otherwise it opens page index with 1 as the second argument.
                        bookController.navigateToAnchor(index, aid);
                    } else {
                        bookController.navigateToPage(index, 1);
                    }
                }
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked ones included, is thrown
        // as is while the compiler sees no checked exception.
        throw (T) thrown;
    }
}
