/*
 * Groups many unrelated one-argument callbacks into one class. kind selects a branch of invoke,
 * which casts the incoming argument and the two stored values, captured and extra, to what that
 * branch needs. A mismatched kind or argument type fails with a ClassCastException only when
 * invoke runs. Most branches run for side effects and return Unit; others return a Boolean, a
 * handle or a dispose result. Any kind above 18 reaches the else branch.
 */
package androidx.room

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.CancellationSignal
import android.view.View
import android.view.Window

import androidx.compose.ui.node.LayoutNode
import androidx.work.impl.WorkerStoppedException

import androidx.room.EditorImpl
import collections.CollectionJoiner
import app.constraints.ConstraintState
import coroutines.AppBarIcons
import coroutines.DeferredValue
import app.ui.util.UiHelpers

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

import layout.MeasuredItem
import layout.Placer
import lists.Lists
import modifier.LayerSpec
import modifier.ModifierChain
import platform.FocusIdMatcher
import platform.ObserverHandle
import platform.SessionHost
import popup.DisposeResult
import popup.PopupHost
import popup.PositionProvider
import references.WeakHandle
import runtime.StateSource
import norlavo.CheckDeliveryCoverageContinuation
import norlavo.DetachObserver
import norlavo.ViewAttachResolver
import norlavo.ViewSnapshot
import shared.ItemFunction
import snapshot.ObservedScope
import state.EffectScope
import views.ViewSearch
import worker.StoppableWork

/**
 * One-argument callback whose behaviour is selected by [kind]; [captured] and [extra] are the captured values.
 */
class g_2(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : (Any?) -> Any? {
    /**
     * Stores the channel in captured and cont in extra, which is the order the else branch casts
     * them in.
     */
    constructor(cont: AppBarIcons, channel: ProducerScope<*>) : this(19, channel, cont)
    /**
     * Fixes kind 11, the mask-drawing branch: the frame goes into captured and the canvas into
     * extra.
     */
    constructor(screenshotFrame: io.sentry.android.replay.screenshot.f_2, list: ArrayList<*>, canvas: Canvas) :
        this(11, screenshotFrame, canvas)

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            o as Throwable?
            (captured as CancellationSignal).cancel()
            (extra as AppBarIcons).cancel(null)
            Unit
        }
        1 -> {
            // The index o picks an element of the list; for example, o = 2 passes the third
            // element to the item function.
            val i = (o as Number).toInt()
            (captured as ItemFunction).invoke((extra as List<*>)[i])
        }
        2 -> { o as Throwable?
            val k = captured as androidx.concurrent.futures.k_2
            if (o != null) {
                if (o is CancellationException) {
                    k.d = true
                    val b = k.b
                    if (b != null && b.b.cancel(true)) {
                        k.a = null
                        k.b = null
                        k.c = null
                    }
                } else {
                    k.b(o)
                }
            } else {
                val thisItem = (extra as DeferredValue).completedValue()
                k.a(thisItem)
            }
            Unit }
        // Places the item at offset 0,0 on the layer taken from extra.
        3 -> { (o as Placer).place(captured as MeasuredItem, 0, 0, (extra as LayerSpec).layer); Unit }
        // The handle's callback is g0_2 kind 3, which cancels the session's scope.
        4 -> { o as CoroutineScope?; ObserverHandle(captured as StateSource, g0_2(extra as SessionHost, 3)) }
        5 -> { o as Throwable?; val k = captured as ObserverHandle
            // Under the handle's lock, marks it disposed. For each observer still reachable
            // through its weak handle, any pending value is consumed and cleared, and then the
            // list is emptied. After the lock is released, the registry's current value is nulled
            // and its owner reset.
            synchronized(k.lock) {
                k.disposed = true
                val d = k.observers
                val dArray = d.content
                var i1 = 0
                val c = d.size
                while (i1 < c) {
                    val elem = dArray[i1]
                    i1++
                    val p = (elem as WeakHandle).get() as ObservedScope?
                    if (p != null) {
                        val b = p.pending
                        if (b != null) {
                            p.consume(b)
                            p.pending = null
                        }
                    }
                }
                k.observers.clear()
            }
            val launched = (extra as SessionHost).registry
            launched.current.set(null)
            launched.owner.reset()
            Unit }
        6 -> { var view: View = o as View
               val k = captured as View
                var prevView: View? = null
                var v: View? = null
                // The id comes from the starting view and stays fixed. At each level the search
                // runs with the previous level as prevView, then climbs to the parent. It stops on
                // a match, on reaching captured, or on a parent that is not a View, and yields
                // true only if the match is extra itself.
                val direction = FocusIdMatcher(view.getNextFocusForwardId(), 4)
                while (true) {
                    v = ViewSearch.find(view, direction, prevView)
                    if (v != null || view == k) {
                        break
                    }
                    val parentView = view.getParent()
                    if (parentView == null || parentView !is View) {
                        break
                    } else {
                        prevView = view
                        view = parentView
                    }
                }
                v === (extra as View) }
        7 -> { o as ModifierChain
            (captured as LayoutNode).setModifier(o.then(extra as ModifierChain))
            Unit }
        8 -> { o as io.sentry.android.replay.capture.k_2; val k = captured as io.sentry.android.replay.capture.f_2
            val v1 = k.v
            val s = k.s
            // Drains v one segment at a time, passing each to i_2.a with s. The also block sleeps
            // 100 ms after every later removal, including the final one that returns null. With
            // two buffered segments the order is: send, sleep, send, sleep, stop.
            var buffered = CollectionJoiner.removeFirstOrNull(v1) as io.sentry.android.replay.capture.i_2?
            while (buffered != null) {
                io.sentry.android.replay.capture.i_2.a(buffered, s)
                buffered = (CollectionJoiner.removeFirstOrNull(v1) as io.sentry.android.replay.capture.i_2?).also {
                    Thread.sleep(100)
                }
            }
            // Only an i_2 result is sent; after it is sent, its a.u is passed to l.
            if (o is io.sentry.android.replay.capture.i_2) {
                io.sentry.android.replay.capture.i_2.a(o, s)
                val l = extra as androidx.concurrent.futures.p_2
                val u = o.a.u
                l.invoke(u)
            }
            Unit }
        9 -> { o as io.sentry.rrweb.b_2
            // Keeps events whose b is at or after the captured date in epoch milliseconds; an
            // event at exactly that time is kept.
            if (o.b >= (captured as Date).time) {
                (extra as ArrayList<Any?>).add(o)
            }
            Unit }
        10 -> { o as io.sentry.android.replay.capture.k_2; val k = captured as io.sentry.android.replay.capture.o_2
            (o as? io.sentry.android.replay.capture.i_2)?.let { io.sentry.android.replay.capture.i_2.a(it, k.s) }
            // k(-1) runs and the directory extra is deleted recursively, whether or not o was an
            // i_2.
            k.k(-1)
            val dir = extra as File
            UiHelpers.deleteRecursively(dir)
            Unit }
        11 -> { val f = o as io.sentry.android.replay.viewhierarchy.f_2
            val k = captured as io.sentry.android.replay.screenshot.f_2
            val maskingPaint = k.k as Lazy<*>
            val pixelBitmap = k.f as Lazy<*>
            val viewBounds = f.e
            // Returns true without drawing when d is false or a or b is not positive, and false
            // when the bounds e are null. Otherwise the masks are painted and the result is true.
            if (!f.d || f.a <= 0 || f.b <= 0) {
                true
            } else if (viewBounds == null) {
                false
            } else {
                val (list, color) = when (f) {
                    is io.sentry.android.replay.viewhierarchy.d_2 -> {
                        val rects = Lists.of(viewBounds)
                        val screenshot = k.g
                        // Falls back to black when the screenshot can't be sampled
                        val clearColor = if (k.m_2.get() || screenshot.isRecycled || (pixelBitmap.value as Bitmap).isRecycled) {
                            Color.BLACK
                        } else {
                            val dstRect = Rect(viewBounds)
                            val dstRectF = RectF(dstRect)
                            val scaleMtx = (k.i as Lazy<*>).value as Matrix
                            scaleMtx.mapRect(dstRectF)
                            dstRectF.round(dstRect)
                            val srcRect = Rect(0, 0, 1, 1)
                            ((k.h as Lazy<*>).value as Canvas).drawBitmap(screenshot, dstRect, srcRect, null)
                            val color = (pixelBitmap.value as Bitmap).getPixel(0, 0)
                            color
                        }
                        rects to clearColor
                    }

                    is io.sentry.android.replay.viewhierarchy.e_2 -> {
                        // Prefers the colour from g's g(), then h, and falls back to black.
                        val color = (f.g?.g() ?: f.h) ?: Color.BLACK
                        val iPadding = f.i
                        val jPadding = f.j
                        val rects = if (f.g != null) {
                            val rects = f.g!!.let { layout ->
                                val rects = mutableListOf<Rect>()
                                // One rect per line: left is bounds.left + i + leftPadding and
                                // width is rightPadding - leftPadding. For example, bounds.left
                                // 100, i 8, leftPadding 4 and rightPadding 54 give left 112 and
                                // right 162.
                                for (lineIndex in 0 until layout.f()) {
                                    val leftPadding = layout.c(lineIndex, layout.e(lineIndex)).toInt()
                                    val actualLeft = layout.i(lineIndex)
                                    val lineEnd = layout.h(lineIndex)
                                    // When actualLeft is positive, one is added to the offset
                                    // passed to c.
                                    val lineRight = layout.c(lineIndex, lineEnd - actualLeft + (if (actualLeft > 0) 1 else 0)).toInt()
                                    val rightPadding =
                                        if (lineRight == 0 && lineEnd > 0) {
                                            layout.c(lineIndex, lineEnd - 1).toInt() + 1
                                        } else {
                                            lineRight
                                        }
                                    val topPadding = layout.a(lineIndex)
                                    val bottomPadding = layout.k(lineIndex)

                                    val lineRect = Rect()
                                    lineRect.left = viewBounds.left + iPadding + leftPadding
                                    lineRect.right = lineRect.left + (rightPadding - leftPadding)
                                    lineRect.top = viewBounds.top + jPadding + topPadding
                                    lineRect.bottom = lineRect.top + (bottomPadding - topPadding)

                                    rects.add(lineRect)
                                }
                                rects
                            }
                            rects
                        } else {
                            Lists.of(viewBounds)
                        }
                        rects to color
                    }
                    else -> Lists.of(viewBounds) to Color.BLACK
                }
                (maskingPaint.value as Paint).color = color
                val l = extra as Canvas
                for (rect in list as Iterable<Rect>) {
                    // Each rect is filled as a rounded rect with radius 10 in the chosen colour.
                    l.drawRoundRect(RectF(rect), 10f, 10f, maskingPaint.value as Paint)
                }
                k.b.replayController.javaClass
                true
            }
            }
        12 -> { o as io.sentry.j1
            // The addresses are added only when the list is not empty, joined through
            // CollectionJoiner with io.sentry.okhttp.c_2.k.
            o.q(captured as String, "domain_name")
            if (!(extra as List<*>).isEmpty()) {
                o.q(CollectionJoiner.joinToString(extra, null, null, null, io.sentry.okhttp.c_2.k, 31), "dns_addresses")
            }
            Unit }
        13 -> { o as EffectScope?; val k = captured as PopupHost
            // Sets the new provider and repositions immediately, then returns a DisposeResult.
            k.setPositionProvider(extra as PositionProvider)
            k.updatePosition()
            DisposeResult() }
        14 -> { o as IOException; val k = captured as EditorImpl
            val l = extra as o_2
            // On an IOException, l.i() runs while holding the editor's monitor.
            synchronized(k) {
                l.i()
            }
            Unit }
        15 -> {
            o as View
            (captured as com.amplitude.android.norlavo.a_2).a(o, extra as Window)
            Unit }
        16 -> { val viewHashCode = (o as Number).toInt()
            val k = captured as View
            val resolver = extra as ViewAttachResolver
            // If the view is already detached, its hash code stops being tracked, and once nothing
            // is tracked the counter is set to 10. If it is still attached, a DetachObserver waits
            // for the detach.
            if (!k.isAttachedToWindow) {
                val trackedViews = resolver.logger.trackedViews as Lazy<*>
                (trackedViews.value as MutableMap<Any?, Any?>).remove(viewHashCode)
                if ((trackedViews.value as Map<*, *>).isEmpty()) {
                    val retryCounter = (CheckDeliveryCoverageContinuation.counter as Lazy<*>).value as AtomicInteger
                    retryCounter.set(10)
                }
            } else {
                k.addOnAttachStateChangeListener(DetachObserver(k, resolver, viewHashCode))
            }
            Unit }
        17 -> {o as View; (captured as ViewAttachResolver).resolveHandler(o, extra as ViewSnapshot)}
        18 -> { o as Throwable?
            if (o is WorkerStoppedException) {
                (captured as StoppableWork).stop(o.a)
            }
            (extra as com.google.common.util.concurrent.f0_2).cancel(false)
            Unit }
        else -> { val state = o as ConstraintState
            (extra as AppBarIcons).cancel(null)
            (captured as ProducerScope<ConstraintState>).trySend(state)
            Unit
        }
    }
}
