package app.compat

import L4.j0_2
import L4.l0_2

import android.content.ClipData
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.View

import androidx.core.widget.NestedScrollView

import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.v1.TraceMetric

import java.io.IOException
import java.util.Arrays
import java.util.Collections

import kr.co.belrolor.ebook.data.remote.model.purchase.ItemResponse
import kr.co.belrolor.ebook.manager.download.wm.DirectTransferWorker
import kr.co.belrolor.ebook.ui.custom.WheelView

import transfer.TransferListener
import transfer.TransferNotifications

import app.reader.adapter.ComicPagerAdapter
import app.util.BuildConstants
import purchase.ItemResultCallback
import reader.ReaderConfig

/**
 * One holder serves many interfaces, and kind records which role it was built for. Each method
 * casts target to the type its role needs, so calling a method from another role throws
 * ClassCastException.
 */
@Suppress("UNUSED", "LocalVariableName", "CognitiveComplexMethod", "TooManyFunctions")
class ProxyHolder : K4.x_2, K4.k, l0_2, N3.d_2, N3.b_2, N3.c_2, retrofit2.Callback<Any?>, TransferListener, S.c_2, S.e_2,
    o3.b_2, S.h_2, androidx.sqlite.SQLiteDriver {

    @JvmField
    var target: Any? = null

    @JvmField
    val kind: Int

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
     * Kind 21 builds its target around this holder, and kind 26 starts with no target. Any other
     * kind leaves target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> target = T.f_2(this)
            26 -> target = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(observer: K3.b_2) {
        (target as L3.d_2).c(observer)
    }

    override fun d(linkUri: Uri?) {
        B0.s_2.x(target as ContentInfo.Builder, linkUri)
    }

    override fun e(flags: Int) {
        B0.s_2.w(target as ContentInfo.Builder, flags)
    }

    override fun setExtras(extras: Bundle?) {
        B0.s_2.y(target as ContentInfo.Builder, extras)
    }

    override fun build(): S.f_2 {
        // The built ContentInfo is wrapped in a new kind-18 holder, so toString on the result
        // prints it.
        return S.f_2(ProxyHolder((target as ContentInfo.Builder).build()))
    }

    override fun t(): ContentInfo {
        return target as ContentInfo
    }

    override fun m(): Int {
        return (target as ContentInfo).source
    }

    override fun n(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun l(): Int {
        return (target as ContentInfo).flags
    }

    constructor(contentInfo: ContentInfo) {

        this.kind = 18
        target = contentInfo
    }

    override fun toString(): String {
        return when (kind) {
            18 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else ->
                super.toString()
        }
    }

    constructor(clip: ClipData, source: Int) {

        this.kind = 17
        target = B0.s_2.m(clip, source)
    }

    @Suppress("UNCHECKED_CAST")
    override val isReady: Boolean
        get() = true

    @Suppress("UNCHECKED_CAST")
    override fun q(velocityY: Float): Boolean {
        // A zero velocity starts no fling and leaves any running animation untouched.
        if (velocityY == 0f) return false
        // The running scroll animation is stopped first, so the new fling does not blend with the
        // old one.
        w()
        (target as NestedScrollView).d(velocityY.toInt())
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun w() {
        (target as NestedScrollView).w0.abortAnimation()
    }

    @Suppress("UNCHECKED_CAST")
    override fun v(): Float {
        return -(target as NestedScrollView).verticalScrollFactorCompat
    }

    constructor(view: View) {

        this.kind = 20
        target =
            if (Build.VERSION.SDK_INT >= 30) {
                S.B_2(view).also {
                    it.b = view
                }
            } else {
                H2.t_2(view)
            }
    }

    constructor(context: Context, listener: GestureDetector.SimpleOnGestureListener) {

        this.kind = 19
        target = GestureDetector(context, listener, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(): Any {
        // Kind 22 reads a C5.b_2 target. Every other kind is read as m5.c_2.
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

    @Suppress("UNCHECKED_CAST")
    fun onAction(mode: Int, item: Int, extras: Bundle?): Boolean {
        // This always returns false and has no other effect.
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun getItemAt(position: Int): T.e_2? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun findItem(itemId: Int): T.e_2? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        val entry = value as Map.Entry<*, *>
        val self = target as l0_2
        return j0_2(entry, self)
    }

    @Suppress("UNCHECKED_CAST")
    fun applyZoomAndPan(
        scaleFactor: Float,
        focusX: Float,
        focusY: Float,
        dx: Float,
        dy: Float,
    ) {
        val self = target as N8.d_2
        // Zooming out always proceeds. Zooming in proceeds only while the current scale e() is
        // below Q0.
        if (!(self.e() < self.Q0) && !(scaleFactor < 1.0f)) return
        val swipeListener = self.F0
        if (swipeListener != null) {
            val config = swipeListener as ReaderConfig
            val pagerAdapter = config.adapter as ComicPagerAdapter
            // The adapter keeps the running product of factors: 1.5 then 2.0 gives 3.0 times the
            // start.
            pagerAdapter.zoomScale *= scaleFactor
            pagerAdapter.focusX = focusX
            pagerAdapter.focusY = focusY
        }
        self.C0.postScale(scaleFactor, scaleFactor, focusX, focusY)
        // The translation is posted after the scale, so dx and dy are not scaled by this step's
        // factor.
        self.C0.postTranslate(dx, dy)
        self.a()
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(first: Any?, second: Any?): Any? {
        // Only the second argument is used.
        return (target as K4.k).apply(second)
    }

    @Suppress("UNCHECKED_CAST")
    fun clampScroll(viewportHeight: Int) {
        val self = target as WheelView
        WheelView.doScroll(self, viewportHeight)
        // This keeps scrollingOffset within [-height, height]. With a height of 120, an offset of
        // 150 becomes 120 and the fling is stopped.
        val safeHeight = self.height
        if (self.scrollingOffset > safeHeight) {
            self.scrollingOffset = safeHeight
            self.scroller.flingScroller.forceFinished(true)
        } else if (self.scrollingOffset < -safeHeight) {
            self.scrollingOffset = -safeHeight
            self.scroller.flingScroller.forceFinished(true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun isActive(): Boolean {
        return (target as DirectTransferWorker).c.get() != -256
    }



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

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(method: retrofit2.Call<Any?>, t: Throwable) {
        method.toString()
        t.toString()
        BuildConstants.logLevel
        (target as ItemResultCallback).onResult(null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(progressPercent: Int) {
        (target as L3.c_2).i(progressPercent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun j() {
        (target as L3.c_2).j()
    }

    @Suppress("UNCHECKED_CAST")
    override fun isNetworkAvailable(): Boolean {
        val self = target as DirectTransferWorker
        val status = self.c
        // From API 31, a status other than -256 (the value isActive treats as inactive) decides
        // the answer by itself. In that case the connectivity service is not queried.
        if (Build.VERSION.SDK_INT >= 31 && status.get() != -256) {
            return status.get() == 7
        }
        // Any failure while querying the connectivity service yields false.
        return runCatching {
            val manager = self.a.getSystemService("connectivity") as ConnectivityManager
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            !(networkCapabilities != null && networkCapabilities.hasCapability(12))
        }.getOrDefault(false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun showDownloadNotification(
        notificationId: Int,
        progressPercent: Int,
        totalBytes: Int,
        bookTitle: String,
    ) {
        val ctx: Context = (target as DirectTransferWorker).a
        try {
            // Both notification methods post under the same fixed id, so each one replaces
            // whatever the other last showed. Exceptions are swallowed so that a notification
            // failure never reaches the caller.
            TransferNotifications.notificationManager(ctx)
                .notify(
                    21000000,
                    TransferNotifications.progressNotification(ctx, bookTitle, notificationId, progressPercent, totalBytes)
                )
        } catch (_: Exception) {
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun showTextNotification(title: String, message: String) {
        val ctx: Context = (target as DirectTransferWorker).a
        try {
            TransferNotifications.notificationManager(ctx)
                .notify(21000000, TransferNotifications.messageNotification(ctx, title, message))
        } catch (_: Exception) {
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun r(event: K3.b_2) {
        val coordinator = target as N3.e_2
        if (event.u0 == 0) {
            coordinator.h(null, coordinator.t())
        } else {
            coordinator.p?.c(event)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun appendEntries(sb: StringBuilder, entries: Iterator<*>) {
        val self = target as K4.m_2
        // Entries are written as key=value and joined by u0, with no trailing separator. For
        // example, with ", " this gives "a=1, b=2". An empty iterator appends nothing.
        if (entries.hasNext()) {
            var nextEntry = entries.next() as Map.Entry<*, *>
            sb.append(K4.m_2.f(nextEntry.key))
            sb.append("=")
            sb.append(K4.m_2.f(nextEntry.value))
            while (entries.hasNext()) {
                sb.append(self.u0 as CharSequence?)
                nextEntry = entries.next() as Map.Entry<*, *>
                sb.append(K4.m_2.f(nextEntry.key))
                sb.append("=")
                sb.append(K4.m_2.f(nextEntry.value))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun open(fileName: String): androidx.sqlite.SQLiteConnection {
        val dbHelper = target as androidx.sqlite.db.SupportSQLiteOpenHelper
        val configName = dbHelper.databaseName
        // A null database name means the helper is in-memory, and only ":memory:" is accepted.
        if (configName == null) {
            if (fileName != ":memory:") {
                throw IllegalArgumentException("This driver is configured to open an in-memory database but a file-based named '$fileName' was requested.".toString())
            }
        } else {
            // The names match either as full strings or by their last path segment. For example,
            // "/data/db/app.db" accepts "app.db".
            if (!configName.equals(fileName) && !configName.substringAfterLast('/', configName)
                    .equals(fileName.substringAfterLast('/', fileName))
            ) {
                throw IllegalArgumentException("This driver is configured to open a database named '${dbHelper.databaseName}' but '$fileName' was requested.".toString())
            }
        }
        return androidx.room.driver.SupportSQLiteConnection(dbHelper.writableDatabase)
    }

    @Suppress("UNCHECKED_CAST")
    override fun u(separator: C5.b_2, toSplit: CharSequence): Iterator<*> {
        return K4.w_2(this, separator, toSplit, 0)
    }

    @Suppress("UNCHECKED_CAST")
    fun toTraceMetric(): TraceMetric {
        val builder = TraceMetric.newBuilder()
        val self = target as Trace
        builder.m(self.w0)
        builder.k(self.D0.t0)
        builder.l(self.D0.c(self.E0))
        for (counter in (target as Trace).x0.values as Collection<L5.c_2>) {
            builder.j(counter.u0.get(), counter.t0)
        }

        val subtraces = (target as Trace).A0
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces) {
                // Subtraces are converted recursively, each through a new kind-4 holder.
                builder.i(ProxyHolder(4, subtrace as Trace).toTraceMetric())
            }
        }

        val attributes = (target as Trace).attributes
        builder.d()
        (builder.u0 as TraceMetric).mutableCustomAttributesMap.putAll(attributes)

        val firestoreSessions = (target as Trace).z0
        // The session list is copied under its own lock, and null entries are skipped.
        val unmodifiableList: List<O5.a_2> = synchronized(firestoreSessions) {
            val sessions = ArrayList<O5.a_2>()
            for (session in firestoreSessions as List<O5.a_2?>) {
                if (session != null) {
                    sessions.add(session)
                }
            }
            Collections.unmodifiableList(sessions)
        }

        val perfSessionArray = O5.a_2.b(unmodifiableList)
        // When b returns null, no perf sessions are added.
        if (perfSessionArray != null) {
            val perfSessions = Arrays.asList(*perfSessionArray)
            builder.d()
            (builder.u0 as TraceMetric).addAllPerfSessions(perfSessions)
        }

        return builder.b() as TraceMetric
    }
}
