/*
 * Wraps one target object and lets it act in one of many unrelated roles: a content-info builder
 * or holder, a nested-scroll fling target, a Guava entry transformer, a Retrofit callback for item
 * results, a worker's transfer listener, a Room SQLite driver or a trace-to-metric converter. Each
 * role method casts target to the type it needs, so a method called on a holder built for another
 * role throws at its cast. After construction, kind is read only by toString and f(); every other
 * method depends on target alone. The typed constructors set kind and target together.
 */
package app.compat

import com.google.common.base.Function
import com.google.common.base.Joiner
import com.google.common.base.Splitter
import com.google.common.collect.Maps

import android.content.ClipData
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.View

import androidx.core.view.ContentInfoCompat
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.ViewConfigurationCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import androidx.core.widget.NestedScrollView

import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.v1.PerfSession
import com.google.firebase.perf.v1.TraceMetric

import java.io.IOException
import java.util.Collections

import kr.co.belrolor.ebook.data.remote.model.purchase.ItemResponse
import androidx.work.ListenableWorker
import kr.co.belrolor.ebook.ui.custom.WheelView

import transfer.TransferListener
import transfer.TransferNotifications

import app.reader.adapter.ComicPagerAdapter
import app.util.BuildConstants
import purchase.ItemResultCallback
import reader.ReaderConfig

/**
 * One instance serves only the roles whose methods cast target to its actual type. The other
 * interface methods on the same instance are not usable.
 */
@Suppress("UNUSED", "LocalVariableName", "CognitiveComplexMethod", "TooManyFunctions")
class ProxyHolder : Function<Any?, Any?>, Maps.EntryTransformer<Any?, Any?, Any?>, N3.d_2, N3.b_2, N3.c_2,
    retrofit2.Callback<Any?>, TransferListener, DifferentialMotionFlingTarget, androidx.sqlite.SQLiteDriver {

    @JvmField
    var target: Any? = null

    @JvmField
    val kind: Int

    /**
     * Does not check that target fits kind. A mismatch shows up only when a role method casts
     * target.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 29 is the role that open() relies on; target must be this open helper.
     */
    constructor(openHelper: androidx.sqlite.db.SupportSQLiteOpenHelper) {
        this.kind = 29
        this.target = openHelper
    }

    /**
     * Kind 21 gets a fresh provider from an AccessibilityNodeProviderCompat. Kind 26, and any
     * other kind, leaves target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> target = AccessibilityNodeProviderCompat().provider
            26 -> target = null
        }
    }

    /**
     * Hands the observer unchanged to the target's own c.
     */
    @Suppress("UNCHECKED_CAST")
    override fun c(observer: K3.b_2) {
        (target as L3.d_2).c(observer)
    }

    /**
     * d, e and setExtras change the builder made by the kind 17 constructor. They affect only
     * ContentInfo objects built after the call.
     */
    fun d(linkUri: Uri?) {
        (target as ContentInfo.Builder).setLinkUri(linkUri)
    }

    fun e(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    fun setExtras(extras: Bundle?) {
        (target as ContentInfo.Builder).setExtras(extras)
    }

    /**
     * Each call builds a new ContentInfo from the builder's current settings and wraps it. The
     * builder is kept, so it can be changed and built again.
     */
    fun build(): ContentInfoCompat {
        return ContentInfoCompat.toContentInfoCompat((target as ContentInfo.Builder).build())
    }

    /**
     * t, m, n and l need a kind 18 holder whose target is a ContentInfo. On a builder holder they
     * throw at the cast.
     */
    fun t(): ContentInfo {
        return target as ContentInfo
    }

    fun m(): Int {
        return (target as ContentInfo).source
    }

    fun n(): ClipData {
        return (target as ContentInfo).clip
    }

    fun l(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Kind 18 is the only kind that toString prints in its wrapped form.
     */
    constructor(contentInfo: ContentInfo) {

        this.kind = 18
        target = contentInfo
    }

    /**
     * Only kind 18 puts the ContentInfo's own text inside "ContentInfoCompat{...}". All other
     * kinds fall back to the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            18 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else ->
                super.toString()
        }
    }

    /**
     * Kind 17 starts a builder from the clip and source, and d, e and setExtras then add to it.
     */
    constructor(clip: ClipData, source: Int) {

        this.kind = 17
        target = ContentInfo.Builder(clip, source)
    }

    /**
     * Constant true that never looks at target.
     */
    @Suppress("UNCHECKED_CAST")
    val isReady: Boolean
        get() = true

    /**
     * A zero velocity returns false before anything is stopped, so a running scroll goes on. Any
     * other velocity first stops the current animation and then flings with the velocity truncated
     * toward zero, so 1234.9f becomes 1234.
     */
    @Suppress("UNCHECKED_CAST")
    override fun startDifferentialMotionFling(velocityY: Float): Boolean {
        if (velocityY == 0f) return false
        stopDifferentialMotionFling()
        (target as NestedScrollView).fling(velocityY.toInt())
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun stopDifferentialMotionFling() {
        // A zero-distance smooth scroll replaces (stops) the running scroll animation.
        (target as NestedScrollView).smoothScrollBy(0, 0)
    }

    /**
     * Returns the platform's vertical scroll factor for the view's context, negated. A factor of
     * 64 gives -64.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getScaledScrollFactor(): Float {
        val view = target as NestedScrollView
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(android.view.ViewConfiguration.get(view.context), view.context)
    }

    /**
     * Kind 20 holds a keyboard controller bound to this view.
     */
    constructor(view: View) {

        this.kind = 20
        target = SoftwareKeyboardControllerCompat(view)
    }

    /**
     * Kind 19 holds a detector that reports to the listener and is given no handler.
     */
    constructor(context: Context, listener: GestureDetector.SimpleOnGestureListener) {

        this.kind = 19
        target = GestureDetector(context, listener, null)
    }

    /**
     * Kind 22 expects a C5.b_2 target and passes two of its fields to T2.i_2. Every other kind
     * expects an m5.c_2 target and passes its seven fields, in that order, to T2.p_2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun f(): Any {
        return when (kind) {
            22 -> {
                val self = target as C5.b_2
                T2.i_2(self.v0_3 as K3.h_2, self.w0 as b4.l_2)
            }
            else -> {
                val self = target as m5.c_2
                T2.p_2(
                    self.a as W2.d_2,
                    self.b_3 as W2.d_2,
                    self.c as W2.d_2,
                    self.d as W2.d_2,
                    self.e as T2.l_2,
                    self.f as T2.l_2,
                    self.g as b4.l_2
                )
            }
        }
    }

    /**
     * onAction, getItemAt and findItem ignore their arguments and return fixed answers: false,
     * null and null.
     */
    @Suppress("UNCHECKED_CAST")
    fun onAction(mode: Int, item: Int, extras: Bundle?): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun getItemAt(position: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun findItem(itemId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * The key is fixed when the entry is wrapped. target must be an entry transformer, for example
     * another holder whose target is a Function, which chains apply to transformEntry to
     * Function.apply.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        val entry = value as Map.Entry<*, *>
        val self = target as Maps.EntryTransformer<Any?, Any?, Any?>
        // The value is transformed on each read, as in Guava's transformed entries.
        return object : Map.Entry<Any?, Any?> {
            override val key: Any? get() = entry.key
            override val value: Any? get() = self.transformEntry(entry.key, entry.value)
        }
    }

    /**
     * Returns early only when e() has reached Q0 and the factor is not below 1. With e()=3 and
     * Q0=3, a factor of 1.1 is refused but 0.9 still zooms out. Otherwise the adapter's scale is
     * multiplied and its focus recorded, if a listener exists. Then the matrix scales about the
     * focus point and translates, with the translation applied after the scale so it is not itself
     * scaled. Finally a() runs.
     */
    @Suppress("UNCHECKED_CAST")
    fun applyZoomAndPan(
        scaleFactor: Float,
        focusX: Float,
        focusY: Float,
        dx: Float,
        dy: Float,
    ) {
        val self = target as N8.d_2
        if (!(self.e() < self.Q0) && !(scaleFactor < 1.0f)) return
        val swipeListener = self.F0
        if (swipeListener != null) {
            val config = swipeListener as ReaderConfig
            val pagerAdapter = config.adapter as ComicPagerAdapter
            pagerAdapter.currentScale *= scaleFactor
            pagerAdapter.focusX = focusX
            pagerAdapter.focusY = focusY
        }
        self.C0.postScale(scaleFactor, scaleFactor, focusX, focusY)
        self.C0.postTranslate(dx, dy)
        self.a()
    }

    /**
     * Ignores the key and passes only the value to the target Function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun transformEntry(first: Any?, second: Any?): Any? {
        return (target as Function<Any?, Any?>).apply(second)
    }

    /**
     * After doScroll, the offset is clamped to the range from minus height to height, and any
     * clamp also force-finishes the fling. With height 200, an offset of 250 becomes 200 and the
     * fling stops, while -50 is left alone.
     */
    @Suppress("UNCHECKED_CAST")
    fun clampScroll(viewportHeight: Int) {
        val self = target as WheelView
        WheelView.doScroll(self, viewportHeight)
        val safeHeight = self.height
        if (self.scrollingOffset > safeHeight) {
            self.scrollingOffset = safeHeight
            self.scroller.flingScroller.forceFinished(true)
        } else if (self.scrollingOffset < -safeHeight) {
            self.scrollingOffset = -safeHeight
            self.scroller.flingScroller.forceFinished(true)
        }
    }

    /**
     * True until the worker has been stopped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun isActive(): Boolean {
        return !(target as ListenableWorker).isStopped
    }



    /**
     * A successful response with an empty body also reaches the callback as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(method: retrofit2.Call<Any?>, result: retrofit2.Response<Any?>) {
        val observer = target as ItemResultCallback
        // Only a successful result passes its body on. Otherwise the callback gets null.
        val response = if (result.isSuccessful) {
            result.body() as ItemResponse?
        } else {
            method.toString()
            BuildConstants.logLevel
            null
        }
        observer.onResult(response)
    }

    /**
     * A transport or conversion failure reaches the callback as null, the same as an unsuccessful
     * response.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(method: retrofit2.Call<Any?>, t: Throwable) {
        method.toString()
        t.toString()
        BuildConstants.logLevel
        (target as ItemResultCallback).onResult(null)
    }

    /**
     * i and j forward unchanged to the L3.c_2 target.
     */
    @Suppress("UNCHECKED_CAST")
    override fun i(progressPercent: Int) {
        (target as L3.c_2).i(progressPercent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun j() {
        (target as L3.c_2).j()
    }

    /**
     * With no active network, no capabilities, or a missing capability, the method returns false.
     * Any exception from the query also gives false through runCatching. On API 31 or later, a
     * stopped worker with a stop reason other than 7 gives true.
     */
    @Suppress("UNCHECKED_CAST")
    override fun isNetworkAvailable(): Boolean {
        val self = target as ListenableWorker
        // From API 31, a stop reason (the worker is stopped, see isActive) decides the answer by
        // itself: 7 is a connectivity stop (no network). In that case the connectivity service is not queried.
        if (Build.VERSION.SDK_INT >= 31 && self.isStopped) {
            return self.stopReason != 7
        }
        return runCatching {
            val manager = self.applicationContext.getSystemService("connectivity") as ConnectivityManager
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            networkCapabilities != null && networkCapabilities.hasCapability(12)
        }.getOrDefault(false)
    }

    /**
     * Both notification methods post under the same id, so each replaces whatever the other posted
     * last. notificationId goes into the notification's content, not the posting id. Errors from
     * building or posting are swallowed, so the worker goes on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showDownloadNotification(
        notificationId: Int,
        progressPercent: Int,
        totalBytes: Int,
        bookTitle: String,
    ) {
        val ctx: Context = (target as ListenableWorker).applicationContext
        try {
            TransferNotifications.notificationManager(ctx)
                .notify(
                    21000000,
                    TransferNotifications.progressNotification(ctx, bookTitle, notificationId, progressPercent, totalBytes)
                )
        } catch (_: Exception) {
        }
    }

    /**
     * Posting this replaces any progress notification shown under the shared id.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showTextNotification(title: String, message: String) {
        val ctx: Context = (target as ListenableWorker).applicationContext
        try {
            TransferNotifications.notificationManager(ctx)
                .notify(21000000, TransferNotifications.messageNotification(ctx, title, message))
        } catch (_: Exception) {
        }
    }

    /**
     * An event with u0 of 0 makes the coordinator call h with null and the result of t(). Any
     * other event goes to p, and is dropped when p is null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun r(event: K3.b_2) {
        val coordinator = target as N3.e_2
        if (event.u0 == 0) {
            coordinator.h(null, coordinator.t())
        } else {
            coordinator.p?.c(event)
        }
    }

    /**
     * Each element must be a Map.Entry. The joiner throws on a null key or value unless it was set
     * up to replace nulls.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun appendEntries(sb: StringBuilder, entries: Iterator<*>) {
        val self = target as Joiner
        // Entries are written as key=value and joined by the joiner's separator, with no trailing
        // separator. For example, with ", " this gives "a=1, b=2". An empty iterator appends nothing.
        self.withKeyValueSeparator("=").appendTo(sb, entries as Iterator<Map.Entry<*, *>>)
    }

    /**
     * With no configured name, only ":memory:" is accepted. With a name, an exact match or the
     * same last path segment is accepted. So a configured "/data/x/app.db" accepts "app.db" but
     * rejects "other.db". Each call wraps the helper's writable database in a new connection.
     */
    @Suppress("UNCHECKED_CAST")
    override fun open(fileName: String): androidx.sqlite.SQLiteConnection {
        val dbHelper = target as androidx.sqlite.db.SupportSQLiteOpenHelper
        val configName = dbHelper.databaseName
        if (configName == null) {
            if (fileName != ":memory:") {
                throw IllegalArgumentException("This driver is configured to open an in-memory database but a file-based named '$fileName' was requested.".toString())
            }
        } else {
            if (!configName.equals(fileName) && !configName.substringAfterLast('/', configName)
                    .equals(fileName.substringAfterLast('/', fileName))
            ) {
                throw IllegalArgumentException("This driver is configured to open a database named '${dbHelper.databaseName}' but '$fileName' was requested.".toString())
            }
        }
        return androidx.room.driver.SupportSQLiteConnection(dbHelper.writableDatabase)
    }

    /**
     * Ignores target and returns the splitter's lazy iterator over the text.
     */
    @Suppress("UNCHECKED_CAST")
    fun u(separator: Splitter, toSplit: CharSequence): Iterator<*> {
        return separator.split(toSplit).iterator()
    }

    /**
     * Duration is end minus start in microseconds, so a start of 1000 and an end of 4500 give
     * 3500. Each subtrace is converted through a new kind 4 holder, recursing to any depth.
     */
    @Suppress("UNCHECKED_CAST")
    fun toTraceMetric(): TraceMetric {
        val builder = TraceMetric.newBuilder()
        val self = target as Trace
        builder.setName(self.name)
        builder.setClientStartTimeUs(self.startTimeUs)
        builder.setDurationUs(self.endTimeUs - self.startTimeUs)
        for ((counterName, count) in (target as Trace).metrics) {
            builder.putCounters(counterName, count)
        }

        val subtraces = (target as Trace).subtraces
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces) {
                builder.addSubtraces(ProxyHolder(4, subtrace).toTraceMetric())
            }
        }

        val attributes = (target as Trace).attributes
        builder.putAllCustomAttributes(attributes)

        val firestoreSessions = (target as Trace).sessions
        // The sessions are copied under the list's own lock, giving a snapshot with nulls dropped
        // that cannot change while it is added.
        val unmodifiableList: List<PerfSession> = synchronized(firestoreSessions) {
            val sessions = ArrayList<PerfSession>()
            for (session in firestoreSessions as List<PerfSession?>) {
                if (session != null) {
                    sessions.add(session)
                }
            }
            Collections.unmodifiableList(sessions)
        }

        // With no sessions, no perf sessions are added.
        if (unmodifiableList.isNotEmpty()) {
            builder.addAllPerfSessions(unmodifiableList)
        }

        return builder.build()
    }
}
