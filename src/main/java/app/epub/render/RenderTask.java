package app.epub.render;

import app.config.AppConfig;
import app.epub.anim.TurnAnimation;
import app.epub.content.ContentHolder;
import app.epub.curl.CurlEventBridge;
import app.epub.curl.CurlRenderer;
import app.epub.event.RendererEvent;
import app.epub.layout.PageLayout;
import app.epub.loader.ChapterLoadTask;
import app.epub.loader.LoadCallback;
import app.epub.loader.ReaderActivity;
import app.epub.loader.ReaderTask;
import app.epub.style.StyleDelegate;
import app.epub.task.PageAction;
import app.epub.view.GlSurfaceHolder;
import app.viewer.callbacks.BackgroundTask;
import app.viewer.callbacks.TtsConnectionHolder;

import dispatch.A1_2;
import dispatch.H;
import dispatch.J0_2;
import dispatch.J1_2;
import dispatch.M1_2;
import dispatch.Q1_2;
import dispatch.U1_2;
import dispatch.a0_2;
import dispatch.c0_2;
import dispatch.e1_2;
import dispatch.g0_2;
import dispatch.i0_2;
import dispatch.j0_2;
import dispatch.m1_2;
import dispatch.s1_2;
import dispatch.t0_2;
import dispatch.v1_2;
import dispatch.w1_2;
import dispatch.x1;
import dispatch.z_2;

import H0.M_2;
import H0.Q_2;
import H0.U_2;

import J1.v_2;

import M3.t_2;

import N3.w_2;

import S.V_2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.opengl.GLES20;
import android.os.Messenger;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.internal.measurement.L1_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.lang.ref.ReferenceQueue;
import java.util.Date;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;

import kr.co.belrolor.epubreader.definition.FontStyle;

import l2.F_2;

import o.s0_2;

/**
 * One Runnable whose `kind` selects the action, and `payload` must be of the type that case casts
 * to. Most cases swallow any exception they raise.
 */
public final class RenderTask implements Runnable {
    public final int kind;
    public Object payload;

    public RenderTask(int kind) {
        this.kind = kind;
    }

    public RenderTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The otherwise unused second argument selects kind 27.
     */
    public RenderTask(J1_2 payload, C1.e_2 unused) {
        this.kind = 27;
        this.payload = payload;
    }

    /**
     * The otherwise unused second argument selects kind 25.
     */
    public RenderTask(c0_2 payload, boolean unused) {
        this.kind = 25;
        this.payload = payload;
    }

    /**
     * The otherwise unused first argument selects kind 18.
     */
    public RenderTask(M3.g_2 unused, t_2 payload) {
        this.kind = 18;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                try {
                    BookRenderer renderer = ((BookRenderController) this.payload).pagedRenderer;
                    int logLevel = AppConfig.logLevel;
                    // Nothing is posted once the renderer is released.
                    if (!renderer.released) {
                        renderer.postHandler.post(new RenderTask2(renderer, 1));
                    }
                } catch (Exception exception) {}
                return;
            }
            case 1: {
                // Kind 1 is created by kind 2 around itself, so the `RenderTask2` sits one payload
                // deeper.
                RenderTask2 task = (RenderTask2) ((RenderTask) this.payload).payload;
                try {
                    // Runs on the GL thread through `queueEvent`. The index and layout reset sit
                    // between `beginUpdate` and `endUpdate` on the page holder.
                    GLES20.glViewport(0, 0, 1, 1);
                    int pageWidth = task.owner.pageView.getPageWidth();
                    int pageHeight = task.owner.pageView.getPageHeight();
                    int logLevel = AppConfig.logLevel;
                    CurlRenderer curlRenderer = task.owner.curlRenderer;
                    TtsConnectionHolder pages = curlRenderer.pages;
                    pages.beginUpdate();
                    curlRenderer.currentIndex = 0;
                    PageLayout layout = curlRenderer.layout;
                    layout.viewport.resize(pageWidth, pageHeight);
                    layout.viewport.offset = 0;
                    // The layout is flagged as changed after its viewport is resized and its
                    // offset reset to 0.
                    layout.changed = true;
                    pages.endUpdate();
                    A.c_2.c(curlRenderer.pageCache);
                    task.owner.curlRenderer.animation.setSpeed(3.0F);
                    BookRenderer owner = task.owner;
                    CurlRenderer ownerRenderer = owner.curlRenderer;
                    ownerRenderer.pageMode = owner.pageMode;
                    ownerRenderer.minimized = false;
                } catch (Exception exception) {}
                return;
            }
            case 2: {
                BookRenderer owner = ((RenderTask2) this.payload).owner;
                try {
                    Objects.toString(owner.curlRenderer);
                    int logLevel = AppConfig.logLevel;
                    // Passing `this` lets kind 1 reach this task's `RenderTask2` through its
                    // payload.
                    RenderTask task = new RenderTask(1, this);
                    CurlRenderer curlRenderer = owner.curlRenderer;
                    if (curlRenderer == null) {
                        // the GL renderer is not ready yet, retry later
                        owner.postHandler.postDelayed(new DelayedRenderTask(this, task), 1000L);
                    } else {
                        curlRenderer.queueEvent(task);
                    }
                } catch (Exception exception) {}
                return;
            }
            case 3: {
                try {
                    BookRenderer renderer = (BookRenderer) ((RendererEvent) this.payload).source;
                    CurlRenderer curlRenderer = renderer.curlRenderer;
                    Context context = renderer.context;
                    PageGestureListener gestureListener = curlRenderer.touchHandler.gestureListener;
                    curlRenderer.gestureDetector = new GestureDetector(context, gestureListener);
                } catch (Exception exception) {}
                return;
            }
            case 4: {
                try {
                    ContentHolder contentView = ((StyleDelegate) ((TtsListener) this.payload).renderer.styleController.delegate).contentView;
                    if (contentView != null) {
                        contentView.getView().invalidate();
                    }
                } catch (Exception exception) {}
                return;
            }
            case 5: {
                UiTask task = (UiTask) this.payload;
                BookRenderer renderer = (BookRenderer) task.payload;
                // If `applyFont` throws, `pendingFontTask` stays set.
                renderer.styleController.applyFont((FontStyle) task.kind, task.arg, task.target);
                renderer.pendingFontTask = null;
                return;
            }
            case 6: {
                GlSurfaceHolder holder = (GlSurfaceHolder) ((BookRenderer) ((PageEventListener) this.payload).owner).surfaceHolder.target;
                // 0 is View.VISIBLE. `setZOrderOnTop` places the surface above the window.
                holder.surfaceView.setVisibility(0);
                holder.surfaceView.setZOrderOnTop(true);
                return;
            }
            case 7: {
                int logLevel = AppConfig.logLevel;
                PageTurnController controller = (PageTurnController) ((TurnAnimation) this.payload).controller;
                PageAction pendingAction = controller.pendingAction;
                // The pending action runs at most once because the field is cleared afterwards. If
                // `run` throws, the field is not cleared.
                if (pendingAction != null) {
                    pendingAction.run();
                }
                controller.pendingAction = null;
                return;
            }
            case 8: {
                ChapterLoadTask task = (ChapterLoadTask) this.payload;
                try {
                    int count = ((LoadCallback) task.callback).activity.chapterList.getCount();
                    int logLevel = AppConfig.logLevel;
                    int next = task.index + 1;
                    // Chapters load in a chain, one new thread per index. Example: 3 chapters at
                    // index 2 gives next 3, which ends the chain. The finishing task is posted
                    // only when a load listener is set.
                    if (next >= count) {
                        ReaderActivity activity = ((LoadCallback) task.callback).activity;
                        if (activity.loadListener != null) {
                            activity.handler.post(new ReaderTask(activity, 1));
                        }
                    } else {
                        BackgroundTask backgroundTask = new BackgroundTask(next, 5, this);
                        new Thread(backgroundTask).start();
                    }
                } catch (Exception exception) {}
                return;
            }
            case 9: {
                View view = ((TextInputLayout) this.payload).v0.z0;
                view.performClick();
                // Skips drawable transition animations left over from the click.
                view.jumpDrawablesToCurrentState();
                return;
            }
            case 10: {
                TtsListener listener = ((CurlEventBridge) this.payload).renderer.listener;
                if (listener != null) {
                    int logLevel = AppConfig.logLevel;
                    // Hands off to kind 4 on the renderer's post handler.
                    listener.renderer.postHandler.post(new RenderTask(4, listener));
                }
                return;
            }
            case 11: {
                v_2 scroller = (v_2) this.payload;
                ValueAnimator animator = scroller.z;
                int state = scroller.A;
                // State 1 cancels the running animation first and state 2 reuses it. Any other
                // state returns without change.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                scroller.A = 3;
                // Animates from the current value down to 0 over 500 ms after switching to state
                // 3.
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500);
                animator.start();
                return;
            }
            case 12: {
                ((StaggeredGridLayoutManager) this.payload).D0();
                return;
            }
            case 13: {
                M_2 period = (M_2) (K0.i_2) this.payload;
                // Every queue's session is released and its fields nulled before the extractor is
                // released.
                for (U_2 queue : period.N0) {
                    queue.o(true);
                    C0.h_2 session = queue.h;
                    if (session != null) {
                        session.b(queue.e);
                        queue.h = null;
                        queue.g = null;
                    }
                }
                A.c_2 holder = period.F0;
                O0.m_2 extractor = (O0.m_2) holder.v0_3;
                if (extractor != null) {
                    extractor.a();
                    holder.v0_3 = null;
                }
                holder.w0 = null;
                return;
            }
            case 14: {
                AppStartTrace trace = (AppStartTrace) this.payload;
                if (trace.B0 == null) {
                    trace.K0 = true;
                }
                return;
            }
            case 15: {
                L8.h_2.a((L8.h_2) this.payload);
                return;
            }
            case 16: {
                ((M3.i_2) this.payload).f();
                return;
            }
            case 17: {
                L3.a_2 client = ((M3.i_2) ((K4.l_2) this.payload).u0).g;
                client.c(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 18: {
                // Running kind 18 always throws NullPointerException.
                throw null;
            }
            case 19: {
                A.c_2 holder = (A.c_2) this.payload;
                // Never returns normally. On interruption the interrupt flag is set again and
                // draining continues.
                while (true) {
                    try {
                        while (true) {
                            holder.h((T2.b_2) ((ReferenceQueue) holder.v0_3).remove());
                        }
                    } catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 20: {
                V.d_2 helper = (V.d_2) this.payload;
                s0_2 target = helper.v0;
                V.a_2 scroller = helper.t0;
                if (helper.H0) {
                    if (helper.F0) {
                        // On the first pass the start and last-delta times are both set to now,
                        // and the end time is reset to -1.
                        helper.F0 = false;
                        long startTime = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g = -1L;
                        scroller.f = startTime;
                        scroller.h = 0.5F;
                    }
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.e()) {
                        helper.H0 = false;
                    } else {
                        if (helper.G0) {
                            helper.G0 = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL. It is sent once, so the target drops its
                            // ongoing touch handling, and is recycled right after.
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                            target.onTouchEvent(event);
                            event.recycle();
                        }
                        if (scroller.f == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.a(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - scroller.f;
                        scroller.f = currentAnimationTimeMillis;
                        // The factor is 4v(1 − v), peaking at v = 0.5. Example: v = 0.5, 16 ms
                        // elapsed and `d` = 2.0 gives a delta of 32.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
                        helper.J0.scrollListBy(delta);
                        WeakHashMap views = V_2.a;
                        // Re-posts itself every animation frame until the stop check above clears
                        // `H0`.
                        target.postOnAnimation(this);
                    }
                }
                return;
            }
            case 21: {
                V5.m_2 client = (V5.m_2) this.payload;
                ScheduledExecutorService executor = client.f;
                if (client.a()) {
                    V5.n_2 metadata = client.o.c();
                    long currentTimeMillis = System.currentTimeMillis();
                    // While the current time is before `metadata.b`, `h()` runs instead of
                    // starting the two tasks.
                    if (new Date(currentTimeMillis).before(metadata.b)) {
                        client.h();
                    } else {
                        f4.m_2[] pending = new f4.m_2[1];
                        f4.m_2[] tasks = new f4.m_2[2];
                        A5.d_2 installations = (A5.d_2) client.i;
                        f4.m_2 firstTask = installations.e();
                        tasks[0] = firstTask;
                        f4.m_2 secondTask = installations.c();
                        tasks[1] = secondTask;
                        // Both tasks are combined first, and the follow-up waits on that combined
                        // task using the same executor.
                        f4.m_2 combinedTask = F_2.t(tasks).e(executor, new D3.b_2(client, firstTask, secondTask, 6));
                        pending[0] = combinedTask;
                        F_2.t(pending).d(executor, new A0.c_2(13, client, combinedTask));
                    }
                }
                return;
            }
            case 22: {
                ((Y.d_2) this.payload).q(0);
                return;
            }
            case 23: {
                androidx.media.a_2 connection = (androidx.media.a_2) this.payload;
                connection.f.x0.remove(((Messenger) connection.d.u0).getBinder());
                return;
            }
            case 24: {
                androidx.viewpager.widget.l_2 pager = (androidx.viewpager.widget.l_2) this.payload;
                pager.setScrollState(0);
                pager.populate();
                return;
            }
            case 25: {
                ((c0_2) this.payload).a.L();
                return;
            }
            case 26: {
                w1_2 task = (w1_2) this.payload;
                L1_2 listener = task.v0;
                long timestamp = task.t0;
                long elapsed = task.u0;
                ((v1_2) listener.u0).F();
                v1_2 tracker = (v1_2) listener.u0;
                Q_2 session = tracker.y0;
                tracker.c().F0.c("Application going to the background");
                tracker.D().M0.a(true);
                tracker.F();
                tracker.w0 = true;
                t0_2 service = (t0_2) tracker.t0;
                b4.f_2 config = service.z0;
                Context context = service.t0;
                if (!config.Q()) {
                    session.a(elapsed, false, false);
                    ((x1) session.v0_3).a();
                }
                tracker.c().E0.a(timestamp, "Application backgrounded at: timestamp_millis");
                J0_2 measurement = tracker.G();
                measurement.F();
                measurement.K();
                t0_2 measurementService = (t0_2) measurement.t0;
                e1_2 first = measurementService.r();
                first.F();
                first.K();
                if (!first.U() || first.E().K0() >= 242600) {
                    e1_2 second = measurementService.r();
                    second.F();
                    second.K();
                    M1_2 event = second.X(true);
                    second.P(new m1_2(second, event, 2));
                }
                if (config.O(null, z_2.M0)) {
                    long latency;
                    // A fixed latency of 1000 ms applies when `H0` holds for this package.
                    // Otherwise `config.K` supplies it.
                    if (tracker.E().H0(context.getPackageName(), config.v0)) {
                        latency = 1000L;
                    } else {
                        latency = config.K(context.getPackageName(), z_2.A);
                    }
                    tracker.c().G0.a(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    service.q().M(latency);
                }
                return;
            }
            case 27: {
                J1_2 service = (J1_2) this.payload;
                service.m().F();
                service.D0 = new i0_2(service);
                b4.j store = new b4.j(service);
                store.K();
                service.v0 = store;
                b4.f_2 config = service.Y();
                j0_2 delegate = service.t0;
                w_2.g(delegate);
                config.w0 = delegate;
                s1_2 s1 = new s1_2(service);
                s1.K();
                service.B0 = s1;
                U1_2 u1 = new U1_2(service);
                u1.K();
                service.y0 = u1;
                a0_2 a0 = new a0_2(service, 1);
                a0.K();
                service.A0 = a0;
                A1_2 a1 = new A1_2(service);
                a1.K();
                service.x0 = a1;
                service.w0 = new c0_2(service);
                // Mismatched counters are only logged, and startup continues.
                if (service.K0 != service.L0) {
                    service.c().y0.b(service.K0, "Not all upload components initialized", service.L0);
                }
                service.F0 = true;
                service.m().F();
                b4.j currentStore = service.v0;
                J1_2.t(currentStore);
                currentStore.U0();
                b4.j triggerStore = service.v0;
                J1_2.t(triggerStore);
                triggerStore.F();
                triggerStore.J();
                if (triggerStore.r0()) {
                    H maxAge = z_2.p0;
                    // A max age of 0 skips deletion. Example: now 10000 with max age 3000 deletes
                    // rows stamped before 7000 or after 13000.
                    if (((Long) maxAge.a(null)).longValue() != 0L) {
                        SQLiteDatabase database = triggerStore.M();
                        int delete = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.a(null))});
                        if (delete > 0) {
                            triggerStore.c().G0.a(delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The time is recorded only while the stored value is still 0, so later runs keep
                // the first one.
                if (service.B0.A0.g() == 0L) {
                    g0_2 firstOpen = service.B0.A0;
                    service.s();
                    firstOpen.h(System.currentTimeMillis());
                }
                service.L();
                return;
            }
            case 28: {
                t0_2 service = (t0_2) this.payload;
                Q1_2 checker = service.E0;
                J0_2 measurement = service.I0;
                t0_2.e(checker);
                checker.F();
                // Registration runs on a new thread only when `N0()` returns 1. Any other value is
                // just logged.
                if (checker.N0() == 1L) {
                    t0_2.f(measurement);
                    measurement.F();
                    b4.q_2 pending = measurement.E0;
                    if (pending != null) {
                        pending.a();
                    }
                    t0_2.f(measurement);
                    b4.s0_2 registerTask = new b4.s0_2(4);
                    registerTask.u0 = measurement;
                    new Thread(registerTask).start();
                } else {
                    b4.V_2 logger = service.B0;
                    t0_2.h(logger);
                    logger.B0.c("registerTrigger called but app not eligible");
                }
                return;
            }
            // Every kind above 28 falls through to here.
            default: {
                ((t0_2) ((w7.c_2) this.payload).b).q().M((Long) z_2.z.a(null));
                return;
            }
        }
    }
}
