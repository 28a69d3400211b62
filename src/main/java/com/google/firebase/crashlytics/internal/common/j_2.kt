/*
 * Adapts one stored object to many single-method callback interfaces used by task, future,
 * listener, tracing and scope APIs. Each instance keeps a type code in a and a target in b, set
 * once by either constructor. Every callback casts b to the type it needs and forwards to a helper
 * on that type. Callbacks such as f, h, run, onFailure, onSuccess and then on a Task branch on a,
 * and the rest ignore it, so the code and target must match the callback that fires, or the cast
 * throws.
 */
package com.google.firebase.crashlytics.internal.common

import androidx.concurrent.futures.l_2
import androidx.fragment.app.l0_2
import androidx.lifecycle.v1_2
import async.NodeKey
import com.braze.managers.g0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.mobile.potbelly.utils.device.DeviceUtilsImpl
import com.selnonex.olopay.controls.PaymentCardCvvView
import com.selnonex.olopay.internal.callbacks.ValidStateChangedListener
import com.radiusnetworks.flybuy.sdk.notify.geofence.t_2
import app.db.DYConfigManager
import holder.Holder
import http.HttpResponse
import io.sentry.SentryLevel
import io.sentry.a1_2
import io.sentry.android.core.m0_2
import io.sentry.android.core.o0_2
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.android.replay.capture.o_2
import io.sentry.m6_2
import io.sentry.p6_2
import io.sentry.r3_2
import io.sentry.r6_2
import io.sentry.u0_2
import io.sentry.util.network.d_2
import io.sentry.w3_2
import layout.DensityOwner
import reflection.ClassLookup
import state.State
import app.ui.screens.StateProvider
import statemodel.StateModel
import text.Substrings
import app.wrapper.ObjectWrapper
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback adapter whose behaviour is selected by [a] and applied to [b].
 */
class j_2 : Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, OnFailureListener,
    ValidStateChangedListener, OnSuccessListener<Any?>, l_2, OnCompleteListener<Any?>, r6_2,
    io.sentry.util.runtime.a_2, w3_2, io.sentry.util.e_2, d_2, r3_2, StateProvider {

    @JvmField
    val a: Int

    @JvmField
    val b: Any?

    constructor(type: Int, unused: Any?, target: Any?) {
        a = type
        b = target
    }

    constructor(target: Any?, type: Int) {
        a = type
        b = target
    }

    /**
     * Ignores the passed value and sends a newly built v1_2 to the target's B method.
     */
    override fun a(value: v1_2?) {
        (b as a1_2).B(v1_2(13))
    }

    /**
     * Multiplies by the provider's density, so 8 at density 2.5 gives 20.
     */
    fun b(value: Float): Float {
        return (b as DensityOwner).densityProvider.density * value
    }

    /**
     * The span goes to tracer.q first when it is set, and the finish decision below runs after
     * that.
     */
    override fun c(span: p6_2?) {
        val tracer = b as m6_2
        val spanCallback = tracer.q
        if (spanCallback != null) {
            spanCallback.a(span)
        }
        val finishStatus = tracer.f
        val transactionOptions = tracer.r
        // With r.h set, t is called unless r.g is true and some child in c has g false and b null;
        // finding such a child returns before t, so t waits until none remains.
        if (transactionOptions.h != null) {
            if (transactionOptions.g) {
                val iterator = tracer.c.listIterator()
                while (iterator.hasNext()) {
                    val child = iterator.next()
                    if (!child.g && child.b == null) {
                        return
                    }
                }
            }
            tracer.t()
            return
        }
        // Reached only when r.h is null; x receives f.b only if f.a is true, otherwise nothing
        // happens.
        if (finishStatus.a) {
            tracer.x(finishStatus.b, null)
        }
    }

    override fun provideState(): State {
        // Fails with ClassCastException when the holder's value is not a StateModel.
        return (b as Holder).value as StateModel
    }

    override fun e(completer: androidx.concurrent.futures.k_2?): Any? {
        val deferred = b as NodeKey
        // The completer and the deferred are both handed to the completion handler, and the
        // returned string is the same whatever the outcome.
        deferred.onCompletion(androidx.room.g_2(2, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun extract(response: Any?): DYConfigManager? {
        return io.sentry.okhttp.g_2.a(b as io.sentry.okhttp.g_2, response as HttpResponse)
    }

    override fun f(): Any? {
        // Code 23 returns the serializer, code 24 builds the breadcrumbs queue, and any other code
        // reports whether the named class can be loaded.
        when (a) {
            23 -> return (b as io.sentry.cache.b_2).a.serializer
            24 -> {
                val cache = b as io.sentry.cache.e_2
                val options = cache.a
                val cacheDir = io.sentry.cache.a_2.b(options, ".scope-cache")
                val queue: io.sentry.cache.tape.f_2
                // Without a cache directory nothing touches disk, and a b_2 queue is returned.
                if (cacheDir == null) {
                    options.logger.K(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache")
                    queue = io.sentry.cache.tape.b_2()
                } else {
                    val breadcrumbsFile = File(cacheDir, "breadcrumbs.json")
                    val fileQueue = try {
                        val maxBreadcrumbs = options.maxBreadcrumbs
                        val randomAccessFile = io.sentry.cache.tape.i_2.h(breadcrumbsFile)
                        try {
                            io.sentry.cache.tape.i_2(breadcrumbsFile, randomAccessFile, maxBreadcrumbs)
                        } catch (e: Throwable) {
                            // If the queue constructor fails, the opened file is closed before
                            // rethrowing so the handle is not leaked; the retry repeats this
                            // guard.
                            randomAccessFile.close()
                            throw e
                        }
                    } catch (e: IOException) {
                        // Retry once after deleting the file.
                        try {
                            breadcrumbsFile.delete()
                            val maxBreadcrumbs = options.maxBreadcrumbs
                            val randomAccessFile = io.sentry.cache.tape.i_2.h(breadcrumbsFile)
                            try {
                                io.sentry.cache.tape.i_2(breadcrumbsFile, randomAccessFile, maxBreadcrumbs)
                            } catch (e1: Throwable) {
                                randomAccessFile.close()
                                throw e1
                            }
                        } catch (e1: IOException) {
                            // A second failure is logged at ERROR and returns a b_2 queue
                            // directly, skipping the e_2 wrapper built below.
                            options.logger.u(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e1)
                            return io.sentry.cache.tape.b_2()
                        }
                    }
                    // The file queue is wrapped together with an ObjectWrapper around the cache,
                    // built with code 5.
                    queue = io.sentry.cache.tape.e_2(fileQueue, ObjectWrapper(cache, 5))
                }
                return queue
            }
            else -> return ClassLookup.isClassAvailable(b as u0_2, "androidx.core.app.FrameMetricsAggregator")
        }
    }

    override fun h(scope: a1_2) {
        when (a) {
            16 -> {
                val startTime = (b as io.sentry.android.core.u0_2).a
                // The start time is set only while it is still 0, so the first scope whose session
                // has a start date wins; the cloned date contributes only its millisecond value.
                if (startTime.get() == 0L) {
                    val session = scope.C()
                    if (session != null) {
                        val started = session.a
                        val startedCopy = started?.clone() as Date?
                        if (startedCopy != null) {
                            startTime.set(startedCopy.time)
                        }
                    }
                }
            }
            17 -> {
                // The flag becomes true once a session with a start date is seen, and this branch
                // never resets it.
                val flag = b as AtomicBoolean
                val session = scope.C()
                if (session != null) {
                    val started = session.a
                    if ((started?.clone() as Date?) != null) {
                        flag.set(true)
                    }
                }
            }
            18 -> {
                val gestureListener = b as io.sentry.android.core.internal.gestures.f_2
                // Codes 18 and 20 both pass scope.K a new i_2 holding the listener and the scope.
                scope.K(com.braze.ui.inappmessage.i_2(12, gestureListener, scope))
            }
            19 -> {
                val fragment = b as l0_2
                // Local and anonymous classes have no canonical name, so the simple name is used
                // instead.
                val canonicalName = fragment.javaClass.canonicalName
                scope.F(canonicalName ?: fragment.javaClass.simpleName)
            }
            20 -> {
                val listener = b as SentryNavigationListener
                SentryNavigationListener.g
                scope.K(com.braze.ui.inappmessage.i_2(13, listener, scope))
            }
            21 -> {
                val strategy: io.sentry.android.replay.capture.c_2 = b as io.sentry.android.replay.capture.f_2
                // Code 21 and the default branch both copy strategy.h() into the scope via o.
                scope.o(strategy.h())
            }
            else -> {
                val strategy: io.sentry.android.replay.capture.c_2 = b as o_2
                scope.o(strategy.h())
                val screen = scope.v()
                // Keeps the part after the last dot, so com.example.HomeActivity becomes
                // HomeActivity; a null screen stays null and is still stored through l.
                val screenName = if (screen != null) Substrings.substringAfterLast('.', screen, screen) else null
                strategy.l.setValue(strategy, io.sentry.android.replay.capture.c_2.q[2], screenName)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        g0_2.a(b as g0_2, task)
    }

    override fun onFailure(e: Exception) {
        when (a) {
            // Code 4 passes location failures to the device helper, and every other code treats b
            // as a Task.
            4 -> (b as DeviceUtilsImpl).handleLocationFailure(e)
            else -> t_2.a(b as Task<*>, e)
        }
    }

    override fun onSuccess(result: Any?) {
        when (a) {
            // Code 6 routes the result to the geofence e_2 helper, and every other code routes it
            // to t_2.
            6 -> com.radiusnetworks.flybuy.sdk.notify.geofence.e_2.a(
                b as com.radiusnetworks.flybuy.sdk.notify.geofence.d_2,
                result
            )
            else -> t_2.a(b as com.radiusnetworks.flybuy.sdk.notify.geofence.o_2, result)
        }
    }

    override fun onValidStateChanged(isValid: Boolean) {
        PaymentCardCvvView.i(b as PaymentCardCvvView, isValid)
    }

    override fun run(): Any? {
        return when (a) {
            // Each code casts b to a different type but passes its a field to the same t0_2.a
            // helper.
            13 -> io.sentry.android.core.t0_2.a((b as io.sentry.android.core.a0_2).a)
            14 -> io.sentry.android.core.t0_2.a((b as m0_2).a)
            else -> io.sentry.android.core.t0_2.a((b as o0_2).a)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        // Chains the next task from the fetch response and the fetched container, so result must
        // be a ConfigContainer.
        return ConfigFetchHandler.b(b as ConfigFetchHandler.FetchResponse, result as ConfigContainer) as Task<Any?>
    }

    override fun then(task: Task<Any?>): Any? {
        return when (a) {
            // Code 0 forwards to the session coordinator, code 1 passes the latch and the task to
            // Utils.a, and any other code hands both to CrashlyticsWorker.e.
            0 -> SessionReportingCoordinator.b(b as SessionReportingCoordinator, task)
            1 -> Utils.a(b as CountDownLatch, task)
            else -> CrashlyticsWorker.e(b as SuccessContinuation<*, *>, task)
        }
    }
}
