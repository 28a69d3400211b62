/*
 * Bundles many unrelated callbacks into one class: each constructor fills the untyped fields first
 * and second and sets a kind tag, and each method casts those fields to the types it expects, so a
 * method works only on an instance built by the matching constructor. The largest group is Sentry
 * client-report bookkeeping: discarded events, envelopes and items are counted per reason and
 * category, and the counts are drained into a report attached to the next outgoing envelope. Other
 * groups cover Glide fetch callbacks, Compose draw-scope accessors and composition handling,
 * WorkManager work-spec lookups and Preference queries through Room, constraint anchoring, and
 * bitmap loading.
 */
package app.db

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.view.animation.Animation

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.node.LayoutNode
import androidx.room.c0_2
import androidx.room.x_2
import androidx.room.y_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference

import com.mobile.potbelly.ui.app.AppAction

import app.util.u0_2

import f2.t_2

import f3.j0_2
import f3.r0_2
import f3.w1_2
import f3.x1_2

import gz.e0_2

import io.sentry.android.core.v0_2
import io.sentry.d6_2
import io.sentry.f5_2
import io.sentry.g5
import io.sentry.h4_2
import io.sentry.j1
import io.sentry.j5_2
import io.sentry.protocol.d0_2
import io.sentry.r4_2
import io.sentry.u6_2
import io.sentry.w4_2

import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.concurrent.atomic.AtomicLong

import kotlin.coroutines.CoroutineContext

import mk.u_2

import norlavo.u1_2

import app.support2.b0_2

import qx.r_2

import s1.k1_2

import u0.g1_2

import xf.v_2

/**
 * The kind tag matters only where a method branches on it, as cancel does; every other method
 * relies on first and second already holding the right objects.
 */
class TaskDispatcher : w1_2, io.sentry.clientreport.f_2, mk.l_2, q2.d_2, com.bumptech.glide.load.data.d_2,
    s1.h_2, xf.n {

    /**
     * Expects the (errorReporter, workContext) constructor. The stream is fetched in workContext
     * and decoded with BitmapFactory, and use closes the stream once decoding ends. A null stream
     * yields null, and so does any failure, which is reported wrapped with the source string.
     */
    suspend fun loadBitmap(source: String): Bitmap? {
        val result = runCatching {
            val errorReporter = first as nt.d_2
            val workContext = second as CoroutineContext
            val streamSource = UrlStreamSource(source, errorReporter, workContext)
            val inputStream = e0_2.O(workContext, pg.c_2(streamSource, null, 1)) as InputStream?
            inputStream?.use { BitmapFactory.decodeStream(it) }
        }
        // runCatching also catches decode failures, so every failure ends up in this single report
        // path.
        val error = result.exceptionOrNull()
        if (error != null) {
            (first as nt.c_2).c(
                RuntimeException("Could not get bitmap from url: $source.", error)
            )
        }
        return result.getOrNull()
    }

    override fun a(): Any {
        return kk.h_2(
            (first as a7.f_2).b,
            (second as mk.k_2).a() as u_2,
            vq.e_2(24))
    }

    /**
     * Records a single dropped item of the given category.
     */
    override fun b(discardReason: io.sentry.clientreport.d_2, dataCategory: io.sentry.l_2) {
        this.j(discardReason, dataCategory, 1)
    }

    /**
     * Returns true when there is no node state or no composition, so the missing case counts as
     * true.
     */
    override fun c(): Boolean {
        return this.findNodeState()?.f?.c() ?: true
    }

    /**
     * A null envelope is ignored. Each item is counted separately through k, and a failure while
     * iterating is logged rather than thrown.
     */
    override fun e(discardReason: io.sentry.clientreport.d_2, envelope: Envelope?) {
        if (envelope == null) {
            return
        }
        try {
            for (item in envelope.b) {
                k(discardReason, item)
            }
        } catch (th: Throwable) {
            (second as d6_2).logger.r(g5.ERROR, th, "Unable to record lost envelope.")
        }
    }

    /**
     * The identity check against generator.f drops failures from a load that the generator no
     * longer tracks.
     */
    override fun d(e: Exception) {
        val generator: qf.b0_2 = second as qf.b0_2
        val loadData: uf.p_2 = first as uf.p_2
        if (generator.f != null && generator.f === loadData) {
            generator.b.b(generator.g, e, loadData.c, loadData.c.c())
        }
    }

    /**
     * As in d, results from a load that generator.f no longer points at are ignored.
     */
    override fun o(data: Any?) {
        val generator: qf.b0_2 = second as qf.b0_2
        val loadData: uf.p_2 = first as uf.p_2
        if (generator.f != null && generator.f === loadData) {
            val diskCacheStrategy = generator.a.p
            // When the data is non-null and the disk cache strategy accepts this fetcher's data
            // source, the data is kept on the generator and b.l(2) is called instead of handing
            // the data on directly.
            if (data != null && diskCacheStrategy.a(loadData.c.c())) {
                generator.e = data
                generator.b.l(2)
                return
            }
            val callback = generator.b
            val sourceKey = loadData.a
            val fetcher = loadData.c
            callback.a(sourceKey, data, fetcher, fetcher.c(), generator.g)
        }
    }

    override fun cancel() {
        // Kind 4 works on composition state. Every other kind expects the onCancel constructor,
        // whose flag starts at 0, so only the call whose compareAndSet(0, 1) succeeds invokes the
        // callback; repeated calls do nothing.
        when (this.kind) {
            4 -> if (this.findNodeState()?.f != null) {
                r0_2.a(first as r0_2, second)
            }
            else -> if ((second as a2.a_2).compareAndSet(0, 1)) {
                (first as a2.b_2).invoke()
            }
        }
    }

    override fun f(): q2.h_2 {
        val transform: na.b_2 = (this.first as na.b_2)
        return transform
    }

    /**
     * These accessors all read or write fields of second.a from the draw-scope constructor: a
     * holds density, b layout direction, c the canvas and d the size.
     */
    override fun getSize_NH_jbRc(): Long {
        return (second as u1_2).a.d
    }

    override fun l(size: Long) {
        (second as u1_2).a.d = size
    }

    override fun i(): Canvas {
        return (second as u1_2).a.c
    }

    override fun t(value: f4.c_2) {
        (second as u1_2).a.a = value
    }

    override fun getDensity(): f4.c_2 {
        return (second as u1_2).a.a
    }

    override fun g(value: f4.m) {
        (second as u1_2).a.b = value
    }

    override fun p(value: Canvas) {
        (second as u1_2).a.c = value
    }

    override fun getLayoutDirection(): f4.m {
        return (second as u1_2).a.b
    }

    /**
     * Records quantity items under the reason and category names. Any failure is logged, so
     * callers never see an exception.
     */
    override fun j(
        discardReason: io.sentry.clientreport.d_2,
        dataCategory: io.sentry.l_2,
        quantity: Long
    ) {
        val options: d6_2 = second as d6_2
        try {
            recordDroppedCount(discardReason.getReason(), dataCategory.getCategory(), quantity)
            options.onDiscard
        } catch (th: Throwable) {
            options.logger.r(g5.ERROR, th, "Unable to record lost event.")
        }
    }

    /**
     * Only pairs already present in the counts map are incremented; an unknown reason and category
     * pair is skipped. A null quantity throws here, and callers catch it.
     */
    fun recordDroppedCount(reason: String, category: String, quantity: Long?) {
        val key: io.sentry.clientreport.c_2 = io.sentry.clientreport.c_2(reason, category)
        val counts = ((this.first as i9.h_2).b as io.sentry.util.f_2).a() as Map<*, *>
        val counter: AtomicLong? = counts[key] as AtomicLong?
        counter?.addAndGet(quantity!!)
    }

    /**
     * Each envelope item is counted by type. A client report is replayed into the counters, so its
     * earlier counts survive when the envelope carrying it is dropped. A transaction counts itself
     * and its spans. A log item counts its entries and its raw bytes. Any other type counts as
     * one.
     */
    override fun k(discardReason: io.sentry.clientreport.d_2, item: w4_2?) {
        val count: Long = 1
        val options: d6_2 = (second as d6_2)
        if (item == null) {
            return
        }
        try {
            val itemType: f5_2? = item.a.e
            if (f5_2.ClientReport == itemType) {
                try {
                    recordClientReport(item.e(options.serializer))
                } catch (e: Exception) {
                    options.logger.K(g5.ERROR, "Unable to restore counts from previous client report.")
                }
            } else {
                val dataCategory: io.sentry.l_2 = categoryFromItemType(itemType)
                if (dataCategory == io.sentry.l_2.Transaction) {
                    val transaction: d0_2? = item.h(options.serializer)
                    if (transaction != null) {
                        val spans = transaction.s
                        // Spans are counted as the list size plus one; for example, 3 listed spans
                        // record 4 dropped spans.
                        recordDroppedCount(discardReason.getReason(), io.sentry.l_2.Span.getCategory(), spans.size + 1L)
                        spans.size
                        options.onDiscard
                    }
                    // This runs even when the transaction could not be parsed, so the transaction
                    // itself is still counted once.
                    recordDroppedCount(discardReason.getReason(), dataCategory.getCategory(), count)
                    options.onDiscard
                } else if (dataCategory == io.sentry.l_2.LogItem) {
                    val logs: j5_2? = item.g(options.serializer)
                    if (logs != null) {
                        val logCount: Long = logs.a.size.toLong()
                        this.recordDroppedCount(discardReason.getReason(), dataCategory.getCategory(), logCount)
                        val size: Long = item.f().size.toLong()
                        recordDroppedCount(discardReason.getReason(), io.sentry.l_2.LogByte.getCategory(), size)
                        options.onDiscard
                    } else {
                        // An unparseable log item records nothing, neither entries nor bytes.
                        options.logger.K(g5.ERROR, "Unable to parse lost logs envelope item.")
                    }
                } else {
                    recordDroppedCount(discardReason.getReason(), dataCategory.getCategory(), count)
                    options.onDiscard
                }
            }
        } catch (th: Throwable) {
            options.logger.r(g5.ERROR, th, "Unable to record lost envelope item.")
        }
    }

    /**
     * Replays every entry of an earlier report into the counters; a null report adds nothing.
     */
    fun recordClientReport(report: io.sentry.clientreport.b_2?) {
        report ?: return
        for (entry: io.sentry.clientreport.e_2 in report.b) {
            recordDroppedCount(entry.a, entry.b, entry.c)
        }
    }

    fun type(): Class<*> {
        return this.second as Class<*>
    }

    /**
     * While the composition exists and c() is false, runs composition.e with remeasure requests on
     * the root node ignored, inside a snapshot switch that the finally block restores. Without an
     * active composition it returns true.
     */
    override fun h(inAppMessage: com.braze.ui.inappmessage.i_2): Boolean {
        val nodeState = this.findNodeState()
        val composition: k1_2? = nodeState?.f
        if (composition != null && !composition.c()) {
            val state = (this.first as r0_2)
            val currentSnapshot = t_2.e()
            val readObserver = currentSnapshot?.e()
            val previousSnapshot = t_2.h(currentSnapshot)
            try {
                val root: LayoutNode = state.a
                root.ignoreRemeasureRequests = true
                val handled = composition.e(inAppMessage)
                root.ignoreRemeasureRequests = false
                return handled
            } finally {
                t_2.k(currentSnapshot, previousSnapshot, readObserver)
            }
        }
        return true
    }

    /**
     * Drains every counter and attaches the drained counts to the envelope as a client report.
     * getAndSet(0) resets each counter as it is read, so a drop is reported once, and increments
     * made afterwards wait for the next report. When nothing was dropped, the original envelope is
     * returned unchanged.
     */
    override fun r(envelope: Envelope): Envelope {
        val options: d6_2 = (second as d6_2)
        var report: io.sentry.clientreport.b_2? = null
        val date: Date = u0_2.I()
        val counts = (((this.first as i9.h_2).b as io.sentry.util.f_2).a()) as Map<*, *>
        val discarded = ArrayList<io.sentry.clientreport.e_2>()
        for (entry in counts.entries) {
            val quantity: Long = (entry.value as AtomicLong).getAndSet(0L)
            if (quantity > 0L) {
                val key = entry.key as io.sentry.clientreport.c_2
                discarded.add(
                    io.sentry.clientreport.e_2(
                        key.a,
                        key.b,
                        quantity
                    )
                )
            }
        }
        if (!discarded.isEmpty()) {
            report = io.sentry.clientreport.b_2(date, discarded)
        }
        report ?: return envelope
        try {
            options.logger.K(g5.DEBUG, "Attaching client report to envelope.")
            val items: MutableList<w4_2> = ArrayList()
            for (item in envelope.b) {
                items.add(item)
            }
            items.add(w4_2.b(options.serializer, report))
            // The new envelope keeps the original header and item order, with the report appended
            // as the last item.
            return Envelope(envelope.a as r4_2, items)
        } catch (th: Throwable) {
            options.logger.r(g5.ERROR, th, "Unable to attach client report to envelope.")
            return envelope
        }
    }

    /**
     * If second holds a pending IOException, the bitmap is first handed back to the pool, then the
     * exception is rethrown; otherwise nothing happens.
     */
    override fun s(bitmap: Bitmap?, bitmapPool: rf.a_2) {
        val exception: IOException? = (second as jg.d_2).b
        if (exception != null) {
            if (bitmap != null) {
                bitmapPool.c(bitmap)
            }
            throw exception
        }
    }

    /**
     * A result code of 0 means success and posts the typeface; any other code is posted to the
     * callback as it is. Both paths go through the executor, not the calling thread.
     */
    fun onTypefaceResult(o: i5.f_2) {
        val executor = second as h5.e_2
        val callback = first as androidx.core.app.d_2
        val result = o.b
        if (result == 0) {
            val typeface: Typeface = o.a
            executor.execute(androidx.core.app.e_2(8, callback, typeface))
            return
        }
        executor.execute(com.google.android.material.datepicker.g_2(callback, result, 2))
    }

    fun items(): List<*> {
        return this.first as ArrayList<*>
    }

    /**
     * Builds the identifier as name, '#', descriptor; for example "foo" with "(I)V" becomes
     * "foo#(I)V".
     */
    fun createFunctionRef(memberName: xx.e_2, desc: String): b0_2 {
        val callableIdentifier = r_2(memberName.b() + "#" + desc)
        return b0_2(this, callableIdentifier)
    }

    /**
     * Unlike createFunctionRef, no separator is added; "get" with "Value" becomes "getValue".
     */
    fun createConcatenatedRef(name: xx.e_2, suffix: String): qx.b_2 {
        val callableIdentifier = r_2(name.b() + suffix)
        return qx.b_2(this, callableIdentifier)
    }

    /**
     * A present node state is passed to state.b with false before state.d is called with second.
     */
    override fun apply(): x1_2 {
        val state = first as r0_2
        val nodeState = this.findNodeState()
        if (nodeState != null) {
            state.b(nodeState, false)
        }
        return state.d(second)
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Stores the first argument in second and the second argument in first.
    constructor(second: Any?, first: Any?, swapped: Boolean, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    companion object {
        @JvmStatic
        fun categoryFromItemType(w: f5_2?): io.sentry.l_2 {
            return when (w) {
                f5_2.Event -> io.sentry.l_2.Error
                f5_2.Session -> io.sentry.l_2.Session
                f5_2.Transaction -> io.sentry.l_2.Transaction
                f5_2.UserFeedback -> io.sentry.l_2.UserReport
                f5_2.Feedback -> io.sentry.l_2.Feedback
                f5_2.Profile -> io.sentry.l_2.Profile
                f5_2.ProfileChunk -> io.sentry.l_2.ProfileChunkUi
                f5_2.Attachment -> io.sentry.l_2.Attachment
                f5_2.CheckIn -> io.sentry.l_2.Monitor
                f5_2.ReplayVideo -> io.sentry.l_2.Replay
                f5_2.Log -> io.sentry.l_2.LogItem
                f5_2.Span -> io.sentry.l_2.Span
                f5_2.TraceMetric -> io.sentry.l_2.TraceMetric
                else -> io.sentry.l_2.Default
            }
        }

        @JvmStatic
        fun registerSerializer(clazz: kw.d_2, serializer: wz.c_2) {
            wg.c_2.b[clazz] = serializer
        }

        // Bit 2 of defaultMask means the margin was not given and falls back to 0.
        @JvmStatic
        fun linkTo(target: TaskDispatcher, anchor: k4.h_2, margin: Float, defaultMask: Int) {
            var anchorMargin = margin
            if ((defaultMask and 2) != 0) {
                anchorMargin = 0f
            }
            val goneMargin = 0f
            var anchorName = "top"
            // Index 0 maps to "top" and 1 to "bottom"; any other index logs a message and keeps
            // "top".
            if (anchor.b != 0) {
                if (anchor.b != 1) {
                    v0_2.d("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
                } else {
                    anchorName = "bottom"
                }
            }
            // The array holds the anchor id, the anchor name, the margin and a gone margin of 0.
            // For example, anchor.b = 1, margin 8 and defaultMask 0 give [id, "bottom", 8, 0]. It
            // is stored on the container under target.second.
            val array: o4.b_2 = o4.a_2(CharArray(0))
            array.i(o4.h_2.i(anchor.a.toString()))
            array.i(o4.h_2.i(anchorName))
            array.i(o4.e_2(anchorMargin))
            array.i(o4.e_2(goneMargin))
            (target.first as o4.g_2).A(target.second as String, array)
        }
    }

    /**
     * The transform in first receives this instance, so f() returns an object tied to this draw
     * scope.
     */
    constructor(drawScope: u1_2) {
        kind = 11
        second = drawScope
        first = na.b_2(this@TaskDispatcher)
    }

    /**
     * first holds the counts store that recordDroppedCount and r read and reset.
     */
    constructor(options: d6_2) {
        kind = 8
        second = options
        first = i9.h_2(6, 0.toByte())
    }

    constructor(ioDispatcher: CoroutineContext) {
        kind = 3
        first = AppAction(14)
        second = ioDispatcher
    }

    /**
     * insertPreference uses the adapter stored in second, and getLongValue queries the database in
     * first.
     */
    constructor(database: WorkDatabase) {
        kind = 0
        first = database
        second = PreferenceInsertionAdapter(database)
    }

    /**
     * The flag in second starts at 0, so cancel can run onCancel once.
     */
    constructor(onCancel: a2.b_2) {
        kind = 16
        first = onCancel
        second = a2.a_2(0)
    }

    constructor(errorReporter: nt.d_2, workContext: CoroutineContext) {
        kind = 18
        first = errorReporter
        second = workContext
    }

    /**
     * Maps the anchor index the same way linkTo does and keeps the resulting name in second, where
     * linkTo reads it as the key.
     */
    constructor(anchorIndex: Int, containerObject: o4.g_2) {
        kind = 9
        first = containerObject
        var anchorName = "top"
        if (anchorIndex != 0) {
            if (anchorIndex != 1) {
                v0_2.d("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
            } else {
                anchorName = "bottom"
            }
        }
        second = anchorName
    }

    constructor(animation: Animation) {
        kind = 1
        first = animation
        second = null
    }

    /**
     * The animator is wrapped in a new AnimatorSet held in second, while first stays null; the
     * Animation constructor stores its value the other way round.
     */
    constructor(animator: Animator) {
        kind = 1
        first = null
        second = AnimatorSet()
        (second as AnimatorSet).play(animator)
    }

    /**
     * Under the pool's lock, sets c to the current size of a.
     */
    override fun n() {
        val pool = first as v_2
        synchronized(pool) {
            pool.c = pool.a.size
        }
    }

    /**
     * first and second are untyped; what they hold depends entirely on the constructor used, as
     * described at each constructor.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val kind: Int

    constructor() {
        kind = 19
        first = io.sentry.internal.debugmeta.c_2("EncodingManager", 21)
        second = fw.a_2.c(g1_2(24))
    }

    /**
     * Every lookup locks on the private object in second, so calls on the same instance do not
     * overlap while the data-access object is used.
     */
    fun getWorkSpecs(workSpecId: String): List<*> {
        val workSpecDao: x_2
        val result: List<*>
        synchronized(second as Any) {
            workSpecDao = first as x_2
            result = workSpecDao.e(workSpecId)
        }
        return result
    }

    /**
     * second is a fresh lock object, not shared with other instances.
     */
    constructor(workSpecDao: x_2) {
        kind = 13
        first = workSpecDao
        second = Any()
    }

    fun getWorkSpecById(id: WorkGenerationalId): p8.k_2? {
        val workSpecDao: x_2
        val workSpec: p8.k_2?
        synchronized(second as Any) {
            workSpecDao = first as x_2
            workSpec = workSpecDao.f(id)
        }
        return workSpec
    }

    fun getWorkSpecByGenerationalId(id2: WorkGenerationalId): p8.k_2? {
        val workSpec: p8.k_2?
        synchronized(second as Any) {
            workSpec = (first as x_2).h(id2)
        }
        return workSpec
    }

    /**
     * Reads the map of the data-access object directly under the same lock instead of calling one
     * of its query methods.
     */
    fun contains(id: WorkGenerationalId): Boolean {
        val found: Boolean
        synchronized(second as Any) {
            found = (first as x_2).a.containsKey(id)
        }
        return found
    }

    /**
     * Resolves second to a layout node through state.j, then the node to its state through
     * state.f; it returns null only when no node is found.
     */
    fun findNodeState(): j0_2? {
        val state = first as r0_2
        val node = state.j.g(second) as LayoutNode?
        if (node != null) {
            return state.f.g(node) as j0_2
        }
        return null
    }

    /**
     * Returns null both when no row matches the key and when long_value is NULL. The Sentry span
     * is a child of the current span and exists only if one is active.
     */
    fun getLongValue(key: String): Long? {
        val database = this.first as y_2
        val parentSpan = h4_2.d()
        val span: j1? = parentSpan?.y(
                "db.sql.room", "androidx.work.impl.model.PreferenceDao")
        val statement = c0_2.c(1,
                "SELECT long_value FROM Preference where `key`=?")
        statement.g0(1, key)
        database.assertNotSuspendingTransaction()
        val cursor = com.google.common.util.concurrent.u_2.v(
                database, statement, false)
        try {
            return if (!cursor.moveToFirst()) {
                null
            } else {
                if (cursor.isNull(0)) {
                     null
                } else {
                     cursor.getLong(0)
                }
            }
        } finally {
            cursor.close()
            span?.e()
            statement.release()
        }
    }

    /**
     * The insert runs in a transaction. setTransactionSuccessful is reached only if insert returns
     * normally, so a failing insert is not committed, and the span is marked OK only on success.
     * The span is finished either way.
     */
    fun insertPreference(preference: Preference) {
        val database = this.first as y_2
        val parentSpan = h4_2.d()
        val span: j1? = parentSpan?.y(
                "db.sql.room", "androidx.work.impl.model.PreferenceDao")
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (this.second as PreferenceInsertionAdapter).insert(preference)
            database.setTransactionSuccessful()
            span?.a(u6_2.OK)
        } finally {
            database.endTransaction()
            span?.e()
        }
    }
}
