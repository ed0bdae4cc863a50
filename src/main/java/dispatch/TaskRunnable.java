package dispatch;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.biometric.BiometricFragment;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;

import anchor.AnchorLinkTask;
import dispatch.I_2;
import dispatch.J0_2;
import dispatch.J1_2;
import dispatch.a1_2;
import dispatch.e1_2;
import dispatch.p1_2;
import dispatch.t0_2;
import dispatch.t1_2;
import debug.DebugLog;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.EventInterceptorProxy;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.LargePageNotice;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCountJob;
import kr.co.belrolor.epubreader.viewer.epubengine.pagecount.PageCounter;
import linkhandler.LinkHandler;
import pagebinding.PageListBinder;
import pagelist.PageListView;
import pagelist.PageLoadTask;
import pagemap.PageMap;
import app.epub.pagemap.ReaderCallbacks;
import pages.PageInfo;
import pagetask.PageCountTask;
import readerhost.ReaderHost;
import readerui.ReaderScreen;
import app.readerview.AnchorNavigateTask;
import app.readerview.BookController;
import app.readerview.PageRenderer;
import render.PageViewCallback;
import render.PageViewManager;
import app.reader.render.PageWebView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

// Runnable whose behaviour is selected by kind.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public Object payload;
    public Object target;

    public TaskRunnable() {
        this.kind = 3;
    }

    // Note the order: the second argument becomes the payload, the first the target.
    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.payload = second;
        this.target = first;
    }

    public TaskRunnable(int kind, Object a, Object b, boolean flag) {
        this.kind = kind;
        this.payload = a;
        this.target = b;
    }

    public TaskRunnable(b5.k owner) {
        this.kind = 5;
        this.target = owner;
    }

    // Passes the task's result on under the owner's lock.
    private final void deliverResult() {
        synchronized (((f4.k) target).v0) {
            ((f4.e_2) ((f4.k) target).w0).e(((f4.m_2) payload).g());
        }
    }

    // Looks up the running work for the key and, if its constraints differ from the
    // default ones, starts tracking it under the dispatcher's lock.
    private final void refreshEntry() {
        m2.c_2 t0Cache = ((s2.b_2) target).t0.h;
        String key = (String) payload;
        Object lock;
        lock = t0Cache.k;
        t2.w_2 spec;
        synchronized (lock) {
            m2.F_2 entry = t0Cache.c(key);
            if (entry != null) {
                spec = entry.a;
            } else {
                spec = null;
            }
        }
        if (spec != null && !O6.i_2.a(l2.f_2.j, spec.j_2)) {
            synchronized (((s2.b_2) target).v0) {
                ((s2.b_2) target).y0.put(
                        b2.a_2.w(spec), spec);
                s2.b_2 outer = (s2.b_2) target;
                Z6.p0_2 tracker = p2.l_2.a(
                        outer.A0, spec, (Z6.r) outer.u0.v0_3, outer);
                ((s2.b_2) target).z0.put(
                        b2.a_2.w(spec), tracker);
            }
            return;
        }
    }

    // Runs the wrapped work, then calls the owner under its lock.
    private final void runAndRelease() {
        try {
            ((Runnable) target).run();
        } finally {
            synchronized (((androidx.room.e0_2) payload).x0) {
                ((androidx.room.e0_2) payload).a();
            }
        }
    }

    // Runs queued tasks until the queue is empty; restores the interrupt flag if it was set.
    public void drainQueue() {
        boolean interrupted = false;
        try {
            boolean running = true;
            while (true) {
                synchronized (((b5.k) target).u0 /* queue */) {
                    if (running) {
                        int state = ((b5.k) target).v0 /* state */;
                        if (state == 4 /* RUNNING */) {
                            return;
                        }
                        ((b5.k) target).w0 += 1L;
                        ((b5.k) target).v0 /* state */ = 4; // RUNNING
                        running = false;
                    }
                    payload = (Runnable) ((b5.k) target).u0 /* queue */.poll();
                    if (payload == null) {
                        ((b5.k) target).v0 /* state */ = 1; // IDLE
                        return;
                    }
                }
                interrupted = interrupted | Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    b5.k.y0.log(Level.SEVERE,
                            "Exception while executing runnable " + payload, e);
                } finally {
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
        switch (kind) {
            case 5:
                Runnable r = (Runnable) payload;
                if (r != null) {
                    return "SequentialExecutorWorker{running=" + r + "}";
                }
                String state;
                switch (((b5.k) target).v0 /* state */) {
                    case 1:
                        state = "IDLE";
                        break;
                    case 2:
                        state = "QUEUING";
                        break;
                    case 3:
                        state = "QUEUED";
                        break;
                    case 4:
                        state = "RUNNING";
                        break;
                    default:
                        state = "null";
                        break;
                }
                return "SequentialExecutorWorker{state=" + state + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void run() {
        switch (kind) {
            // Applies the continuation to the source result and forwards the returned task's outcome.
            case 12: {
                f4.k task = (f4.k) target;
                f4.m_2 next;
                try {
                    next = ((f4.f_2) task.v0).i(((f4.m_2) payload).g());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        task.j((Exception) e.getCause());
                        return;
                    }
                    task.j(e);
                    return;
                } catch (CancellationException e) {
                    task.b();
                    return;
                } catch (Exception e) {
                    task.j(e);
                    return;
                }
                W4.d_2 executor = f4.h_2.b;
                next.c(executor, task);
                next.b(executor, task);
                next.a(executor, task);
                return;
            }
            // Runs the continuation on the previous task and forwards the returned task's outcome.
            case 8: {
                f4.j cont = (f4.j) target;
                f4.m_2 next0 = cont.w0;
                f4.m_2 chainTask;
                try {
                    chainTask = (f4.m_2) cont.v0.j((f4.m_2) payload);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        next0.k((Exception) e.getCause());
                        return;
                    }
                    next0.k(e);
                    return;
                } catch (Exception e) {
                    next0.k(e);
                    return;
                }
                if (chainTask == null) {
                    cont.j(new NullPointerException("Continuation returned null"));
                } else {
                    W4.d_2 executor0 = f4.h_2.b;
                    chainTask.c(executor0, cont);
                    chainTask.b(executor0, cont);
                    chainTask.a(executor0, cont);
                }
                return;
            }
            // Completes the task with the callable's result or failure.
            case 13: {
                f4.m_2 task0 = (f4.m_2) payload;
                try {
                    task0.l(((Callable) target).call());
                } catch (Exception e) {
                    task0.k(e);
                } catch (Throwable e) {
                    task0.k(new RuntimeException(e));
                }
                return;
            }
            // Marks the first draw as done and removes the draw listener.
            case 14: {
                a3.x_2 fps = a3.x_2.a();
                n3.l_2.a();
                fps.d.set(true);
                ((g3.d_2) target).u0.u0 = true;
                View decorView = ((g3.d_2) target).t0;
                g3.d_2 drawListener = (g3.d_2) payload;
                decorView.getViewTreeObserver().removeOnDrawListener(drawListener);
                ((g3.d_2) target).u0.t0.clear();
                return;
            }
            // Resumes the continuation with the stored failure.
            case 25:
                android.support.v4.media.a_2.k((w9.w_2) payload).resumeWith(l2.F_2.g((Throwable) target));
                return;
            // Resets the page view and hands it back to its manager.
            default: {
                int level = DebugLog.level;
                PageWebView pageView = (PageWebView) payload;
                pageView.isVideoView = false;
                PageViewManager manager = ((PageViewCallback) target).manager;
                manager.loader.cancel();
                manager.recycle(pageView);
                return;
            }
            // Opens the overflow popup if the menu view is attached.
            case 20: {
                o.k popup = (o.k) payload;
                o.l_2 presenter = (o.l_2) target;
                n.m_2 menu = presenter.v0;
                if (menu != null) {
                    n.k callback = menu.x0;
                    if (callback != null) {
                        callback.k(menu);
                    }
                }
                View view = (View) presenter.A0;
                if (view != null && view.getWindowToken() != null) {
                    if (!popup.b()) {
                        if (popup.e != null) {
                            popup.d(0, 0, false, false);
                            presenter.L0 = popup;
                        }
                    } else {
                        presenter.L0 = popup;
                    }
                }
                presenter.N0 = null;
                return;
            }
            // Hides the progress view and passes the loaded pages on.
            case 21: {
                PageInfo[] pages = (PageInfo[]) payload;
                PageLoadTask loadTask = (PageLoadTask) target;
                int position = loadTask.position;
                PageListBinder binder = loadTask.binder;
                ((PageListView) binder.view).progressView.setVisibility(8);
                if (loadTask.replace) {
                    binder.replacePages(position, pages);
                } else {
                    binder.addPages(position, pages);
                }
                return;
            }
            case 24:
                runAndRelease();
                return;
            // Hands the work spec to the scheduler.
            case 19: {
                l2.x_2.a();
                int tag = n2.a_2.e;
                t2.w_2[] specs = {(t2.w_2) payload};
                ((n2.a_2) target).a.e(specs);
                return;
            }
            case 23:
                refreshEntry();
                return;
            // Sends the current screen to the measurement service.
            case 0: {
                e1_2 host = (e1_2) target;
                I_2 connection = host.w0;
                if (connection == null) {
                    host.c().y0.c("Failed to send current screen to service");
                } else {
                    try {
                        a1_2 screen = (a1_2) payload;
                        if (screen == null) {
                            connection.T(0L, null, null, ((t0_2) host.t0).t0.getPackageName());
                        } else {
                            connection.T(screen.c, screen.a, screen.b,
                                    ((t0_2) host.t0).t0.getPackageName());
                        }
                        host.W();
                    } catch (RemoteException e) {
                        host.c().y0.a(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            // Sets the event interceptor; replacing an existing one is rejected.
            case 1: {
                J0_2 eventManager = ((AppMeasurementDynamiteService) target).f.I0;
                t0_2.f(eventManager);
                EventInterceptorProxy next1 = (EventInterceptorProxy) payload;
                eventManager.F();
                eventManager.K();
                EventInterceptorProxy old = eventManager.w0;
                if (next1 != old) {
                    N3.w_2.i("EventInterceptor already set.", old == null);
                }
                eventManager.w0 = next1;
                return;
            }
            // Drops the disconnected service and reconnects.
            case 2: {
                e1_2 host = ((p1_2) target).v0;
                ComponentName name = (ComponentName) payload;
                host.F();
                if (host.w0 != null) {
                    host.w0 = null;
                    host.c().G0.a(name, "Disconnected from device MeasurementService");
                    host.F();
                    host.Q();
                }
                return;
            }
            case 3: {
                V1.e_2 helper = (V1.e_2) payload;
                JobParameters params = (JobParameters) target;
                ((t1_2) (Service) helper.u0).e(params);
                return;
            }
            // Queues the task on the scheduler and processes the queue.
            case 4: {
                J1_2 scheduler = (J1_2) payload;
                scheduler.j0();
                Runnable task = (Runnable) target;
                scheduler.m().F();
                if (scheduler.I0 == null) {
                    scheduler.I0 = new ArrayList<>();
                }
                scheduler.I0.add(task);
                scheduler.l0();
                return;
            }
            case 5:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((b5.k) target).u0) {
                        ((b5.k) target).v0 = 1;
                    }
                    throw e;
                }
            // Runs tasks from the dispatcher; after 16 runs, yields by re-dispatching itself when needed.
            case 6: {
                int runs = 0;
                Throwable failure;
                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e) {
                        try {
                            Z6.x_2.o(D6.j.t0, e);
                        } catch (Throwable handlerFailure) {
                            failure = handlerFailure;
                            break;
                        }
                    }
                    try {
                        Runnable runnable = ((e7.g_2) target).d0();
                        if (runnable != null) {
                            payload = runnable;
                            if (++runs < 16) {
                                continue;
                            }
                            e7.g_2 dispatcher = (e7.g_2) target;
                            if (!e7.b_2.j(dispatcher.v0, dispatcher)) {
                                continue;
                            }
                            e7.g_2 redispatcher = (e7.g_2) target;
                            e7.b_2.i(redispatcher.v0, redispatcher, this);
                        }
                        return;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                e7.g_2 dispatcher = (e7.g_2) target;
                synchronized (dispatcher.y0) {
                    e7.g_2.z0.decrementAndGet(dispatcher);
                }
                throw sneakyThrow(failure);
            }

            case 22: {
                s.s_2 viewModel = ((BiometricFragment) target).u0;
                if (viewModel.c == null) {
                    viewModel.c = new s.q_2();
                }
                viewModel.c.q((s.p_2) payload);
                return;
            }

            case 15: {
                PageCounter counter = (PageCounter) target;
                if (counter.pendingTask != null) {
                    counter.pendingTask = null;
                    PageCountTask pageCountTask = (PageCountTask) payload;
                    new Thread(pageCountTask).start();
                }
                return;
            }

            case 11:
                deliverResult();
                return;
            case 10:
                synchronized (((f4.k) target).v0) {
                    f4.d_2 task2 = (f4.d_2) ((f4.k) target).w0;
                    Exception ex = ((f4.m_2) payload).f();
                    N3.w_2.g(ex);
                    task2.j(ex);
                }
                return;
            case 9:
                synchronized (((f4.k) target).v0) {
                    ((f4.c_2) ((f4.k) target).w0).C((f4.m_2) payload);
                }
                return;
            case 7:
                if (((f4.m_2) payload).d) {
                    ((f4.j) target).w0.m();
                } else {
                    Object result;
                    try {
                        result = ((f4.j) target).v0.j((f4.m_2) payload);
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            ((f4.j) target).w0.k((Exception) e.getCause());
                            return;
                        }
                        ((f4.j) target).w0.k(e);
                        return;
                    } catch (Exception e) {
                        ((f4.j) target).w0.k(e);
                        return;
                    }
                    ((f4.j) target).w0.l(result);
                }
                return;
            // Finishes page counting, reports the count and releases the web view.
            case 17: {
                PageCountJob readyJob = (PageCountJob) target;
                PageCounter counter = readyJob.counter;
                try {
                    counter.pageMap.calcTotalPages2();
                    PageMap pm = counter.pageMap;
                    int total = pm.totalPageCount;
                    int baseFlow = b2.a_2.b_3;
                    int method = (baseFlow >= 65 && baseFlow < 68) ? 1 : 0;
                    if (method != 0 && pm.hasLargePage) {
                        counter.handler.post(new LargePageNotice(this));
                    }
                    if (total <= 0) {
                        int level = DebugLog.level;
                    }
                    ((PageRenderer) payload).onPagesCounted(counter.pageMap.getPageCount(), total);
                    ReaderCallbacks cbs = counter.callbacks;
                    if (cbs != null) {
                        cbs.owner.status = 3;
                    }
                    readyJob.state = 3;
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
                int[] copy = new int[src.size()];
                for (int i = 0; i < src.size(); i++) {
                    copy[i] = src.get(i).intValue();
                }
                PageCountJob outer = (PageCountJob) target;
                PageCounter r = outer.counter;
                int pageNo = outer.pageNo;
                r.deliverPages(pageNo, r.callbacks, copy);
                return;
            }

            // Shows the note behind an anchor link, or else moves to the link target.
            case 18: {
                androidx.fragment.app.F0_2 request = (androidx.fragment.app.F0_2) target;
                LinkHandler handler = (LinkHandler) request.y0;
                int index = request.u0;
                StringBuffer html = (StringBuffer) payload;
                String link = (String) request.w0;
                String[] parts = (String[]) request.x0;
                BookController bookController = (BookController) handler.owner;
                boolean shown;
                found: {
                    search:
                    if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                        String anchorId = parts[1];
                        int searchLevel = DebugLog.level;
                        int sIdx = -1;
                        try {
                            sIdx = html.indexOf(anchorId);
                        } catch (Exception e) { }
                        int indexLevel = DebugLog.level;
                        if (sIdx == -1) {
                            break search;
                        }
                        // First try the parsed document, then fall back to scanning the markup.
                        fallback: {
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
                                    document = DocumentBuilderFactory.newInstance()
                                            .newDocumentBuilder().parse(stream);
                                    document.getDocumentElement().normalize();
                                } catch (Exception e) {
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
                                    if (tag.toLowerCase().equals("body") || !isA) {
                                        break search;
                                    }
                                    selfText = node.getParentNode().getTextContent()
                                            .replaceAll("\u00a0", "").trim();
                                    int textLevel = DebugLog.level;
                                    length = selfText.length();
                                    length1 = note.length();
                                } catch (Exception e) {
                                    error = e;
                                    break logError;
                                }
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
                                            if (text.length() == 0) {
                                                break search;
                                            }
                                            rawOut = text.substring(note.length());
                                            if (rawOut.length() <= 0) {
                                                break search;
                                            }
                                        } catch (Exception e) {
                                            error = e;
                                            break;
                                        }
                                        ReaderHost host;
                                        String cleaned;
                                        try {
                                            host = bookController.remarkHost;
                                            cleaned = rawOut.replaceAll("&nbsp;", "")
                                                    .replaceAll("&nbsp", "");
                                        } catch (Exception e) {
                                            error = e;
                                            break;
                                        }
                                        try {
                                            AnchorNavigateTask cb = new AnchorNavigateTask(
                                                    handler, link, index, parts, 1);
                                            ((ReaderScreen) host).showRemarkDialog(note, cleaned, cb);
                                            bookController.closeMenus();
                                            shown = true;
                                            break found;
                                        } catch (Exception e) {
                                            error = e;
                                        }
                                        break;
                                    }
                                } else {
                                    ReaderHost host;
                                    String rawOut;
                                    try {
                                        host = bookController.remarkHost;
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
                                        ((ReaderScreen) host).showRemarkDialog(note, rawOut, cb);
                                        bookController.closeMenus();
                                        shown = true;
                                        break found;
                                    } catch (Exception e) {
                                        error = e;
                                    }
                                }
                                break logError;
                            }
                            error.toString();
                            int errorLevel = DebugLog.level;
                        }

                        int endIdx = html.substring(sIdx).indexOf(">") + sIdx;
                        int startIdx = html.substring(0, sIdx).lastIndexOf("<");
                        String tagSlice = html.substring(startIdx, endIdx);
                        String anchorName = tagSlice.substring(1, tagSlice.indexOf(" "));
                        int tagLevel = DebugLog.level;
                        if (anchorName.toUpperCase(Locale.ROOT).equals("A")) {
                            String path = bookController.book
                                    .getChapter(bookController.navigator.getCurrentChapter()).path;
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
                            if (endIdx != html.substring(sIdx).indexOf("/>") + sIdx + 1) {
                                int closeTag = html.substring(endIdx).indexOf("</".concat(anchorName)) + endIdx + 3;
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
                                                stack.add(rest.substring(1, rest.indexOf(" ")));
                                                rest = rest.substring(rest.indexOf(">") + 1);
                                                continue;
                                            }
                                            boolean closed = false;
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
                                        if (TextUtils.isEmpty(textPrefix) && TextUtils.isEmpty(rawLabel)) {
                                            break;
                                        }
                                        int dialogLevel = DebugLog.level;
                                        ReaderHost host = bookController.remarkHost;
                                        String rearranged = textPrefix.toString().replaceAll("&nbsp", "");
                                        AnchorLinkTask cb = new AnchorLinkTask(handler, link, index, href2, 2);
                                        ((ReaderScreen) host).showRemarkDialog(rawLabel, rearranged, cb);
                                        bookController.closeMenus();
                                        shown = true;
                                        break found;
                                    }
                                }
                            }
                        }
                    }
                    shown = false;
                }

                if (!shown && link.contains("#")) {
                    bookController.closeMenus();
                    int pgIdx = bookController.getCurrentPageIndex();
                    if (pgIdx != -1) {
                        bookController.readerController.pageSlider.showPage(pgIdx);
                    }
                    if (parts.length > 1) {
                        String aid = parts[1];
                        bookController.moveToAnchor(index, aid);
                    } else {
                        bookController.moveToPage(index, 1);
                    }
                }
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
