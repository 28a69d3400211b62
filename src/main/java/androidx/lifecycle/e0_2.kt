/*
 * Runs one of seven suspend bodies chosen by k, each taking its inputs from l and m_2: a
 * state-gated call or scope cancellation, loading stored fraud data from shared preferences,
 * replacing a job held in an atomic reference, comparing sequence versions, running a blocking
 * task that turns thread interruption into cancellation, removing a cache key, and recording
 * offline state from network connectivity. invoke calls create to build a fresh instance with the
 * same k and m_2, then runs invokeSuspend on that new instance.
 */
package androidx.lifecycle

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import cache.Cache
import coroutines.CoroutineBuilders
import coroutines.CoroutineJob
import coroutines.InterruptibleBlock
import app.defaults.FraudData
import app.holder.CallbackHolder
import app.holder.ObjectHolder
import json.JsonUtils2
import logging.Logger2
import app.coroutines.EventSink
import sequence.SequencedItem
import sequence.SequencedValue
import suspending.SuspendLambda
import tasks.BlockingTask
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class e0_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in create and invokeSuspend; 0 to 5 pick a specific case and any other
     * value falls through to the connectivity check.
     */
    @JvmField
    val k: Int

    /**
     * Receives the first invoke argument in cases 0 to 4, while the remaining cases keep the value
     * given at construction.
     */
    @JvmField
    var l: Any?

    @JvmField
    val m_2: Any?

    constructor(l: Any?, m_2: Any?, completion: Continuation<Unit>?, k: Int) : super(2, completion) {
        this.k = k
        this.l = l
        this.m_2 = m_2
    }

    /**
     * Leaves l null so create can fill it with the invoke argument afterwards.
     */
    constructor(m_2: Any?, completion: Continuation<Unit>?, k: Int) : super(2, completion) {
        this.k = k
        this.l = null
        this.m_2 = m_2
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        when (k) {
            0 -> e0_2(m_2, completion as Continuation<Unit>, 0).also { it.l = value }

            1 -> e0_2(m_2, completion as Continuation<Unit>, 1).also { it.l = value }

            2 -> e0_2(m_2, completion as Continuation<Unit>, 2).also { it.l = value }

            3 -> e0_2(m_2, completion as Continuation<Unit>, 3).also { it.l = value }

            4 -> e0_2(m_2, completion as Continuation<Unit>, 4).also { it.l = value }

            // This case and the final one copy this instance's l and ignore value, so the cache or
            // event sink fixed at construction is reused.
            5 -> e0_2(l, m_2 as String, completion as Continuation<Unit>, 5)

            else -> e0_2(l, m_2, completion as Continuation<Unit>, 6)
        }


    /**
     * p2 must be the continuation, and p1 reaches l only in the cases where create assigns it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Unit>) as e0_2).invokeSuspend(Unit)


    override fun invokeSuspend(result: Any?): Any? {
        when (k) {
            0 -> {
                val it = l as CoroutineScope
                val args = m_2 as f0_2
                        // Calls args.a.a(args) only when d compares at or above z_2.INITIALIZED;
                        // otherwise the scope's context is cancelled with no cause.
                        if ((args.a as m0_2).d >= z_2.INITIALIZED) args.a.a(args) else CoroutineBuilders.cancel(it.coroutineContext, null)
                        return Unit
            }

            1 -> {
                val holder = m_2 as ObjectHolder
                return runCatching {
                    // A missing preference yields an empty string, which JSONObject rejects with
                    // an exception; runCatching turns that and any other failure into a null
                    // result.
                    JSONObject((((holder.payload as Lazy<*>).value as SharedPreferences).getString("key_fraud_detection_data", null) ?: "")).run {
                        // All three identifiers are required, and any absent one makes the whole
                        // result null, while a missing timestamp only defaults to -1.
                        val guid = JsonUtils2.stringOrNull("guid", this) ?: return@runCatching null
                        val muid = JsonUtils2.stringOrNull("muid", this) ?: return@runCatching null
                        val sid = JsonUtils2.stringOrNull("sid", this) ?: return@runCatching null

                        FraudData(
                            optLong("timestamp", -1),
                            guid,
                            muid,
                            sid
                        )
                    }
                }.getOrNull()
            }

            2 -> {
                val it = l as CoroutineScope
                val holder = m_2 as CallbackHolder
                // getAndSet hands the previous job to this call alone and clears the slot; that
                // job goes into the new coroutine body, and the launched job is then passed with
                // the reference to a_2.y.
                val active = holder.jobRef.getAndSet(null) as CoroutineJob?
                        return androidx.concurrent.futures.a_2.y(holder.jobRef, CoroutineBuilders.launch(it, null, null, p_2(active, holder, null, 4), 3))
            }

            3 -> {
                val value = l as SequencedValue
                // True only for a SequencedItem whose version does not exceed m_2's: 4 against 5
                // or 5 against 5 gives true, 6 against 5 gives false, and any other SequencedValue
                // gives false.
                return value is SequencedItem && value.version <= (m_2 as SequencedItem).version
            }

            4 -> {
                val context = (l as CoroutineScope).coroutineContext
                val block = m_2 as BlockingTask
                try {
                    val scopeThread = InterruptibleBlock()
                    // The handler is registered on the context's job before the block runs, so
                    // scopeThread is notified if that job starts cancelling during the block.
                    scopeThread.cancelHandle = CoroutineBuilders.invokeOnCancelling(CoroutineBuilders.requireJob(context), scopeThread)
                    // Only states 0, 2 and 3 allow the block to run; any other state is invalid
                    while (true) {
                        val cur = InterruptibleBlock.STATE.get(scopeThread)
                        when (cur) {
                            0 -> if (!InterruptibleBlock.STATE.compareAndSet(scopeThread, cur, 0)) continue
                            2, 3 -> { }
                            else -> {
                                InterruptibleBlock.invalidState(cur)
                            }
                        }
                        // clearInterrupt sits in finally so it runs whether the block returns or
                        // throws.
                        try {
                            return block.invoke()
                        } finally {
                            scopeThread.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // Interruption surfaces as a CancellationException with the original kept as
                    // its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }

            5 -> {
                val it = l as Cache
                val key = m_2 as String
                // The result of remove is discarded and the body always returns Unit.
                it.delegate.remove(key)
                return Unit
            }

            else -> {
                val state = (l as EventSink).state
                val holder = m_2 as ObjectHolder
                val logger = holder.payload as Logger2
                val context = holder.context as Context
                // Without ACCESS_NETWORK_STATE the device is assumed connected, so offline ends up
                // false.
                val isConnected = if (context
                        .checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        // Only Wi-Fi or cellular transport counts; no active network or no
                        // capabilities gives false, while a service that is not a
                        // ConnectivityManager is assumed connected.
                        when (val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE)) {
                            is ConnectivityManager -> manager.activeNetwork
                                ?.let { manager.getNetworkCapabilities(it) }
                                ?.let { it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) }
                                ?: false

                            else -> true.also { logger.debug("Service is not an instance of ConnectivityManager. Offline mode is not supported") }
                        }
                    } catch (throwable: Throwable) {
                        logger.warn("Error checking network connectivity: ${throwable.message}")
                        logger.warn(throwable.stackTraceToString())
                        // Any failure while querying is logged with its message and stack trace
                        // and treated as connected.
                        true
                    }
                } else true

                // With Wi-Fi active isConnected is true and offline becomes false; with no active
                // network offline becomes true.
                state.offline = !isConnected
                return Unit
            }
        }
    }
}
