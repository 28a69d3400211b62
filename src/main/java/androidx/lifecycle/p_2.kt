/*
 * Runs thirty coroutine bodies, kinds 0 to 29, through one SuspendLambda class, picking the body
 * by the kind value given at construction. A caller builds an instance with its captured values,
 * and invoke or create makes a fresh copy bound to a new completion. invokeSuspend then runs the
 * matching body as a state machine. label records where a body suspended, so the next resume jumps
 * to the step that expects that result. slot carries the receiver or a value that must survive a
 * suspension, and captured holds the outer value. The bodies cover flow collection, cached
 * fraud-detection data persisted to SharedPreferences, a blinking cursor, channel-driven actor and
 * gesture loops, a scheduled analytics flush, a snackbar timeout and several single delegating
 * calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import app.dispatch.a3_2
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.material.ripple.RippleNode
import com.stripe.android.core.exception.StripeException
import h0.d3_2
import h0.j2_2
import h0.x2_2
import i3.l2_2
import i3.q3_2
import i3.r2_2
import java.io.File
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.ui4.n8
import app.ui4.o8_2
import app.ui4.p8_2
import org.json.JSONObject

// Several suspend lambda bodies share this class: [kind] picks the body, [label] is the resume point.
class p_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point within the chosen body: 0 means first entry. Each body sets it just before a
     * call that may suspend, so the next invokeSuspend knows which result it is receiving. A value
     * the body never sets ends in IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects which body create and invokeSuspend run. It is fixed at construction and passed
     * unchanged into every instance create makes; kind 7 gets it from its own constructor instead.
     */
    @JvmField
    val kind: Int

    // Receiver or spilled value of the running body.
    @JvmField
    var slot: Any? = null

    /**
     * Outer value given at construction and never reassigned; each body casts it to the type its
     * kind expects.
     */
    @JvmField
    val captured: Any?

    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, kind: Int) :
        super(2, continuation as Continuation<Any?>?) {
        // create uses this form for kinds whose receiver is already known, copying slot from the
        // current instance instead of taking create's value.
        this.kind = kind
        this.slot = first
        this.captured = second
    }

    /**
     * Leaves slot null. create fills it afterwards with its value argument for kinds that take a
     * receiver, and kind 9 keeps it null until its loop stores the handler there.
     */
    constructor(captured: Any?, continuation: Continuation<*>?, kind: Int) :
        super(2, continuation as Continuation<Any?>?) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Kind 7 form: the wrapped suspend block rides in slot and the source in captured, so
     * invokeSuspend can call the block with source.b.
     */
    constructor(function: Function2<*, *, *>, source: d6.c_2, continuation: Continuation<*>?) :
        super(2, continuation as Continuation<Any?>?) {
        this.kind = 7
        this.slot = function as SuspendLambda
        this.captured = source
    }

    /**
     * Makes a fresh instance for a new run; the copy starts at label 0. Kinds 1, 2, 6, 8, 13, 15,
     * 16, 23, 24 and 27 take their receiver from value and store it in slot. The remaining kinds
     * ignore value and reuse this instance's slot and captured, so those must already be set
     * before create is called.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (this.kind) {
            0 -> p_2(slot as jz.i_2, captured as iz.w_2, completion, 0)
            1 -> p_2(captured as Function2<Any?, Any?, Any?>, completion, 1).also { it.slot = value }
            2 -> p_2(captured as cp.a_2, completion, 2).also { it.slot = value }
            3 -> p_2(slot as d1.c_2, captured as d1.m, completion, 3)
            4 -> p_2(slot as gz.i1?, captured as d1.j_2, completion, 4)
            5 -> p_2(slot as d1.o_2, captured as a0.h_2, completion, 5)
            6 -> p_2(captured as List<*>, completion, 6).also { it.slot = value }
            7 -> p_2((slot as SuspendLambda) as Function2<Any?, Any?, Any?>, captured as d6.c_2, completion)
            8 -> p_2(captured as d6.c0_2, completion, 8).also { it.slot = value }
            9 -> p_2(captured as a3_2, completion, 9)
            10 -> p_2(slot as pa.d_2, captured as pa.d_2, completion, 10)
            11 -> p_2(slot as j0.l_2, captured as j0.h_2, completion, 11)
            12 -> p_2(slot as j0.l_2, captured as j0.i_2, completion, 12)
            13 -> p_2(captured as gb.c_2, completion, 13).also { it.slot = value }
            14 -> p_2(slot as h0.l_2, captured as h0.l0_2, completion, 14)
            15 -> p_2(captured as iz.n, completion, 15).also { it.slot = value }
            16 -> p_2(captured as h0.a2_2, completion, 16).also { it.slot = value }
            17 -> p_2(slot as d3_2, captured as Function2<Any?, Any?, Any?>, completion, 17)
            18 -> p_2(slot as h0.l0_2, captured as x2_2, completion, 18)
            19 -> p_2(slot as gz.i1, captured as h0.e2_2, completion, 19)
            20 -> p_2(slot as s1.z1_2, captured as View, completion, 20)
            21 -> p_2(slot as jz.q1_2, captured as l2_2, completion, 21)
            22 -> p_2(slot as ib.a_2, captured as fb.a_2, completion, 22)
            23 -> p_2(captured as kz.d_2, completion, 23).also { it.slot = value }
            24 -> p_2(captured as RippleNode, completion, 24).also { it.slot = value }
            25 -> p_2(slot as l1.g_2, captured as a0.o_2, completion, 25)
            26 -> p_2(slot as n8?, captured as i3.f_2?, completion, 26)
            27 -> p_2(captured as o0.b0_2, completion, 27).also { it.slot = value }
            28 -> p_2(slot as jz.i_2, captured as jz.j_2, completion, 28)
            else -> p_2(slot as b3.a0_2, captured as q0.b_2, completion, 29)
        }

    /**
     * Starts a run: create copies this instance with p2 as completion and p1 as receiver, and the
     * body runs at once with a Unit success result. For kinds 4, 5 and 21 the body's own return is
     * dropped and COROUTINE_SUSPENDED is reported. Those bodies end only by suspending or throwing
     * (an endless blink loop, a throw on resume, KotlinNothingValueException after collecting).
     * Every other kind passes through whatever the body returns, either its value or
     * COROUTINE_SUSPENDED.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            4 -> {
                (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            5 -> {
                (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            21 -> {
                (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            // Kinds 6, 8, 23 and 27 take receivers other than CoroutineScope, so p1 is cast to the
            // type each body later reads back from slot.
            6 -> return (this.create(p1 as d6.j_2, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            8 -> return (this.create(p1 as d6.n0_2, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            23 -> return (this.create(p1 as iz.w_2, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            27 -> return (this.create(p1 as j2_2, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            else -> return (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Runs the body for kind, resuming at label. Each body calls result.getOrThrow first, so a
     * failed resume rethrows into the body before any step runs. Returning COROUTINE_SUSPENDED
     * hands control back to the caller, and the later resume must arrive on this same instance.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val captured = this.captured
        when (this.kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = slot as jz.i_2
                        // Wraps the captured value in an o_2 collector and collects the flow into
                        // it; the body ends with Unit once collect returns.
                        val collector = o_2(captured as iz.w_2)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = slot as CoroutineScope
                        val block = captured as Function2<Any?, Any?, Any?>
                        label = 1
                        // Runs the captured suspend function with the scope create stored; its
                        // result is dropped and the body ends with Unit.
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val source = captured as cp.a_2
                // store supplies the coroutine context used for loading (b) and the
                // SharedPreferences holder (c) used when persisting below.
                val store = source.a
                val state = label
                var owner: cp.a_2 = source
                var response: Any? = null
                var failure: Throwable? = null
                var data: cp.c_2? = null
                var fresh = false
                // Label 2 means the network call suspended: owner comes back from slot, and the
                // response or its failure comes from result.
                if (state == 2) {
                    owner = slot as cp.a_2
                    try {
                        response = result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val cached: Any?
                    if (state == 0) {
                        result.getOrThrow()
                        slot = slot as CoroutineScope
                        label = 1
                        // First entry loads any stored value on store.b's context through
                        // gz.e0_2.O; label 1 receives that value on resume.
                        cached = gz.e0_2.O(store.b as CoroutineContext, e0_2(store, null, 1), this)
                        if (cached === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else if (state == 1) {
                        slot as CoroutineScope
                        cached = result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Worked example for the check below: with a limit cp.c_2.e of 60000 and
                    // data.d stamped 30000 ms ago, the difference of 30000 passes and no request
                    // is made. Data stamped 90000 ms ago, or no data at all, leads to a request.
                    data = cached as cp.c_2?
                    // Cached data younger than the allowed age is reused without a request.
                    if (data != null && Calendar.getInstance().timeInMillis - data.d <= cp.c_2.e) {
                        fresh = true
                    } else {
                        try {
                            val client = source.c
                            // The request is built from the current data, which may be null. slot
                            // keeps source so that a resumed run sees it as owner.
                            val request = source.b.k(data)
                            slot = source
                            label = 2
                            response = client.d(request, this)
                        } catch (e: Throwable) {
                            failure = e
                        }
                        // A throw while building or sending the request is stored in failure
                        // rather than rethrown, so it reaches the same error path as a failed
                        // response.
                        if (failure == null && response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                val resolved: cp.c_2?
                if (fresh) {
                    resolved = data
                } else {
                    val outcome: Result<Any?> = if (failure != null) {
                        Result.failure(failure)
                    } else {
                        try {
                            val payload = response as hp.p0_2
                            // Only a payload whose d flag is set is parsed through cp.d_2.a.f.
                            // Otherwise the outcome is null data, not an error.
                            val accepted = if (payload.d) payload else null
                            Result.success(if (accepted != null) cp.d_2.a.f(z10.j_2.d0(accepted)) else null)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    val error = outcome.exceptionOrNull()
                    if (error != null) {
                        // Any failure, a parse error included, is turned into a StripeException by
                        // io.sentry.hints.i_2.p and passed with owner.d to lh.d_2.b0. The body
                        // then continues with null data instead of throwing.
                        val stripeError: StripeException = io.sentry.hints.i_2.p(error)
                        lh.d_2.b0(owner.d, stripeError)
                    }
                    data = outcome.getOrNull() as cp.c_2?
                    resolved = data
                }
                // Persists only non-null data that differs from source.f, caching it in source.f
                // and writing it as JSON with guid, muid, sid and timestamp. A null result leaves
                // both the field and the stored preferences untouched. The value returned is the
                // fresh cached data, the parsed response or null.
                if (source.f != resolved && resolved != null) {
                    source.f = data
                    val editor = ((store.c as nv.p_2).value as SharedPreferences).edit()
                    val json = JSONObject().put("guid", resolved.a).put("muid", resolved.b).put("sid", resolved.c)
                        .put("timestamp", resolved.d)
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so this body does not wait for the write.
                    editor.putString("key_fraud_detection_data", json.toString()).apply()
                }
                return resolved
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The first step suspends on s1.z_2.v(context).a, called with an f2.b_2
                        // built around a dz.f_2(11) value; the rest runs after it returns.
                        val request = dz.f_2(11)
                        label = 1
                        if (s1.z_2.v(context).a(f2.b_2(request, 1), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    // A resume after the final call passes result.value to a_2.q and throws what
                    // it returns, so once that call suspends this body never finishes with a
                    // value.
                    2 -> throw androidx.concurrent.futures.a_2.q(result.value)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // When d1.c_2.i() gives null the body ends with Unit. Otherwise its value goes,
                // cast to jz.h1, to jz.h1.j with a d1.a_2 collector, and the body reports
                // COROUTINE_SUSPENDED whatever that call returns.
                val pending = (slot as d1.c_2).i() ?: return Unit
                val collector = d1.a_2(captured as d1.m, 0)
                label = 2
                jz.h1.j(pending as jz.h1, collector, this)
                return COROUTINE_SUSPENDED
            }
            4 -> {
                val cursor = captured as d1.j_2
                val state = label
                // Label 0 first waits through gz.e0_2.l on the job in slot when there is one; a
                // null job skips straight to setting the cursor.
                if (state == 0) {
                    result.getOrThrow()
                    val job = slot as gz.i1?
                    if (job != null) {
                        label = 1
                        if (gz.e0_2.l(job, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } else if (state == 1) {
                    result.getOrThrow()
                } else if (state != 2 && state != 3 && state != 4) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (state == 0 || state == 1) {
                        // cursor.c is set to 1.0f first. When cursor.a is false the body suspends
                        // in gz.e0_2.h at label 2, and resuming there throws
                        // KotlinNothingValueException, so blinking starts only when cursor.a is
                        // true.
                        cursor.c.m(1.0f)
                        if (!cursor.a) {
                            label = 2
                            gz.e0_2.h(this)
                            return COROUTINE_SUSPENDED
                        }
                        label = 3
                        if (gz.e0_2.o(500L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else if (state == 2) {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    } else if (state == 3) {
                        result.getOrThrow()
                    } else {
                        // Label 4 resumes after the hidden half of a blink: the value goes back to
                        // 1.0f and the visible wait starts at label 3, matching the loop's second
                        // half.
                        result.getOrThrow()
                        cursor.c.m(1.0f)
                        label = 3
                        if (gz.e0_2.o(500L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Blinks: hidden for 500 ms, then shown for 500 ms.
                    do {
                        cursor.c.m(0.0f)
                        label = 4
                        if (gz.e0_2.o(500L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        cursor.c.m(1.0f)
                        label = 3
                    } while (gz.e0_2.o(500L, this) !== COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    // Any exit by exception, cancellation included, leaves cursor.c at 0.0f before
                    // rethrowing.
                    cursor.c.m(0.0f)
                    throw e
                }
            }
            5 -> {
                when (label) {
                    0 -> {}
                    1 -> throw androidx.concurrent.futures.a_2.q(result.value)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                val node = slot as d1.o_2
                val interaction = captured as a0.h_2
                label = 1
                // Calls r2_2.a with the node and interaction and reports suspension whatever it
                // returns. A resume at label 1 passes result.value to a_2.q and throws its result,
                // so this body has no normal completion.
                r2_2.a(node, interaction, this)
                return COROUTINE_SUSPENDED
            }
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = slot as d6.j_2
                        val list = captured as List<*>
                        label = 1
                        // Runs j10.c_2.d over the captured list with the receiver from create,
                        // then ends with Unit.
                        if (j10.c_2.d(list, scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = slot as SuspendLambda
                        val value = (captured as d6.c_2).b
                        label = 1
                        // Calls the wrapped block with source.b and returns its result as is,
                        // which may be COROUTINE_SUSPENDED. Label 1 then returns the resumed
                        // value, so the block's result becomes this body's result.
                        return (block as Function2<Any?, Any?, Any?>).invoke(value, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = slot as d6.n0_2
                        val target = captured as d6.c0_2
                        label = 1
                        // Hands the receiver from create to d6.c0_2.c together with the captured
                        // target; the body's result is Unit.
                        if (d6.c0_2.c(target, scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                val actor = captured as a3_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The pending count in actor.d must be positive on entry; zero or less
                        // fails with IllegalStateException before anything is received.
                        if (((actor.d as a0.w_2).b as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    1 -> {
                        // Label 1 resumes after receive: the handler comes back from slot, which
                        // is cleared before the handler runs so the reference is not held past its
                        // use.
                        val handler = slot as p_2
                        val item = result.getOrThrow()
                        slot = null
                        label = 2
                        if (handler.invoke(item, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        // Each processed item decrements the shared count, and reaching zero ends
                        // the body with Unit. Example: a count of 2 handles two items, going to 1
                        // and then to 0.
                        if (((actor.d as a0.w_2).b as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    2 -> {
                        result.getOrThrow()
                        if (((actor.d as a0.w_2).b as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Handles queued items until the pending count drops to zero.
                while (true) {
                    // gz.e0_2.q is called with the actor scope's context on every pass, before the
                    // next receive.
                    gz.e0_2.q((actor.a_3 as CoroutineScope).coroutineContext)
                    val handler = actor.b as p_2
                    val channel = actor.c as iz.j_2
                    slot = handler
                    label = 1
                    // A suspended receive breaks out of the loop and returns COROUTINE_SUSPENDED;
                    // the item arrives later through label 1.
                    val item = channel.receive(this)
                    if (item === COROUTINE_SUSPENDED) break
                    slot = null
                    label = 2
                    if (handler.invoke(item, this) === COROUTINE_SUSPENDED) break
                    if (((actor.d as a0.w_2).b as AtomicInteger).decrementAndGet() == 0) return Unit
                }
                return COROUTINE_SUSPENDED
            }
            10 -> {
                val source = captured as pa.d_2
                val target = slot as pa.d_2
                val config = target.a
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // target.i comes from config.n.d for the source. target.j comes from
                        // config.o.w over a storage built, under the name "identity", from the
                        // instance name, apiKey, storage provider, config.a() file and a logger
                        // for the target.
                        target.i = config.n.d(source)
                        val instanceName = config.e
                        val apiKey = config.a
                        val storageProvider = config.o
                        val file: File = config.a()
                        val logger = config.g.r(target)
                        val storage = sb.b_2(instanceName, apiKey, storageProvider, file, "identity", logger)
                        target.j = config.o.w(storage)
                        label = 1
                        // The source then gets the same storage through pa.d_2.b, and the body
                        // returns true once that completes.
                        if (pa.d_2.b(source, storage, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return true
            }
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val interactions = slot as j0.l_2
                        val interaction = captured as j0.h_2
                        label = 1
                        // Passes the captured interaction to the j0.m cast of slot through b and
                        // ends with Unit when b returns.
                        if ((interactions as j0.m).b(interaction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val interactions = slot as j0.l_2
                        val interaction = captured as j0.i_2
                        label = 1
                        // Same step as kind 11, with a j0.i_2 interaction in place of j0.h_2.
                        if ((interactions as j0.m).b(interaction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                val pipeline = captured as gb.c_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Returns at once unless the scope passes gz.e0_2.A, pipeline.i is set and
                        // no flush is already waiting. Setting j makes a second call during the
                        // wait a no-op, so at most one flush is pending at a time.
                        if (!gz.e0_2.A(slot as CoroutineScope) || !pipeline.i || pipeline.j) return Unit
                        pipeline.j = true
                        // The wait length is read from pipeline.a.a.d and passed to gz.e0_2.o.
                        val interval = pipeline.a.a.d
                        label = 1
                        if (gz.e0_2.o(interval, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // trySend queues a FLUSH message without suspending; clearing j afterwards lets
                // the next call schedule another flush.
                pipeline.g.trySend(gb.h_2(gb.i_2.FLUSH, null))
                pipeline.j = false
                return Unit
            }
            14 -> {
                val anchor = slot as h0.l_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val delta = (captured as h0.l0_2).a
                        // The factor is -1.0f when anchor.z0() is true and 1.0f otherwise.
                        // f4.q_2.c or b then takes one component of the combined value, depending
                        // on whether anchor.v is Vertical, and h0.l_2.y0 applies it. Labels 1 and
                        // 2 both simply finish with Unit.
                        val scaled: Long = if (anchor.z0()) {
                            f4.q_2.f(-1.0f, delta)
                        } else {
                            f4.q_2.f(1.0f, delta)
                        }
                        val amount = if (anchor.v == h0.b2.Vertical) f4.q_2.c(scaled) else f4.q_2.b(scaled)
                        label = 1
                        if (h0.l_2.y0(anchor, amount, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                val job: gz.i1
                val received: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Starts a job with gz.e0_2.D before receiving. Every exit from this body,
                        // normal or by exception, calls job.c(null) on it.
                        job = gz.e0_2.D(slot as CoroutineScope, null, null, a0.i1(2, null), 3)
                        received = try {
                            val channel: iz.y_2 = captured as iz.n
                            // slot switches from the scope to the job, so a run resumed at label 1
                            // can still end it.
                            slot = job
                            label = 1
                            channel.receive(this)
                        } catch (e: Throwable) {
                            job.c(null)
                            throw e
                        }
                        if (received === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        job = slot as gz.i1
                        received = try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            job.c(null)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val event = try {
                    // A received value that is not an h0.u1_2 throws ClassCastException, and the
                    // job is still ended first.
                    received as h0.u1_2
                } catch (e: Throwable) {
                    job.c(null)
                    throw e
                }
                job.c(null)
                return event
            }
            16 -> {
                val owner = captured as h0.a2_2
                val scope: CoroutineScope
                var received: Any? = null
                // haveEvent is true only when resuming at label 1 with a received event; labels 0
                // and 2 must check the scope and receive before handling anything.
                var haveEvent = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = slot as CoroutineScope
                    }
                    1 -> {
                        scope = slot as CoroutineScope
                        try {
                            received = result.getOrThrow()
                        } catch (e: Throwable) {
                            // Whenever the loop ends, by a failed resume, an inactive scope or any
                            // exception, owner.g is reset to null.
                            owner.g = null
                            throw e
                        }
                        haveEvent = true
                    }
                    2 -> {
                        scope = slot as CoroutineScope
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            owner.g = null
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (!haveEvent) {
                        // gz.e0_2.z on the scope's context decides whether to keep going; false
                        // ends the loop with Unit.
                        if (!gz.e0_2.z(scope.coroutineContext)) {
                            owner.g = null
                            return Unit
                        }
                        val channel = owner.f as iz.j_2
                        slot = scope
                        label = 1
                        received = channel.receive(this)
                        if (received === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    do {
                        val event = received as h0.u1_2
                        // The two thresholds are converted through owner.e's d0 from h0.t1_2.a and
                        // h0.t1_2.b for each event, then passed with the state and the event to
                        // h0.a2_2.a.
                        val primaryPx = (owner.e as f4.c_2).d0(h0.t1_2.a)
                        val secondaryPx = (owner.e as f4.c_2).d0(h0.t1_2.b)
                        val state = owner.b as d3_2
                        slot = scope
                        label = 2
                        if (h0.a2_2.a(owner, state, event, primaryPx, secondaryPx, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        if (!gz.e0_2.z(scope.coroutineContext)) {
                            owner.g = null
                            return Unit
                        }
                        val channel = owner.f as iz.j_2
                        slot = scope
                        label = 1
                        received = channel.receive(this)
                    } while (received !== COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    owner.g = null
                    throw e
                }
            }
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = slot as d3_2
                        val priority = f0.j1.UserInput
                        val block = captured as Function2<Any?, Any?, Any?>
                        label = 1
                        // Runs the captured block through state.f at UserInput priority and ends
                        // with Unit.
                        if (state.f(priority, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val drag = slot as h0.l0_2
                        // The factor is 1.0f when drag.b is false and -1.0f when it is true.
                        // f4.q_2.f combines it with drag.a, and the result goes to state.b with
                        // false.
                        val sign = if (!drag.b) 1.0f else -1.0f
                        val state = (captured as x2_2).z
                        val offset = f4.q_2.f(sign, drag.a)
                        label = 1
                        if (state.b(offset, false, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val job = slot as gz.i1
                        label = 1
                        // Waits on the job's z first and calls target.h only after that returns. A
                        // resume at label 2 means h suspended, and the body then ends with Unit.
                        if (job.z(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val target = captured as h0.e2_2
                label = 2
                if (target.h(this) !== COROUTINE_SUSPENDED) return Unit
                return COROUTINE_SUSPENDED
            }
            20 -> {
                val recomposer = slot as s1.z1_2
                val view = captured as View
                val state = label
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) result.getOrThrow()
                try {
                    if (state == 1) {
                        result.getOrThrow()
                    } else {
                        label = 1
                        // Collects recomposer.u through jz.p_2.r with d6.m(2, null, 2) until that
                        // call returns.
                        val collected = jz.p_2.r(recomposer.u, d6.m(2, null, 2), this)
                        if (collected === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    // On failure and on normal exit alike, the view tag with id 2131427435 is
                    // cleared only if q3_2.b(view) still returns this recomposer, so a different
                    // one stored there meanwhile is left in place.
                    if (q3_2.b(view) === recomposer) {
                        view.setTag(2131427435, null)
                    }
                    throw e
                }
                if (q3_2.b(view) === recomposer) {
                    view.setTag(2131427435, null)
                }
                return Unit
            }
            21 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow: jz.i_2 = slot as jz.q1_2
                        // The collector is a d1.a_2 built over the captured l2_2 with 2.
                        val collector = d1.a_2(captured as l2_2, 2)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reaching this line after collect returns throws KotlinNothingValueException, so
                // the body ends only by suspending or by an exception.
                throw KotlinNothingValueException()
            }
            22 -> {
                val analytics = slot as ib.a_2
                val processed: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val interceptor = analytics.f
                        val event = captured as fb.a_2
                        label = 1
                        processed = interceptor.a(event, this)
                        if (processed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> processed = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // analytics.f may return null, which drops the event. Otherwise the returned
                // event, not the original one, goes to analytics.e through a.
                val event = processed as fb.a_2?
                if (event != null) {
                    val pipeline = analytics.e
                    pipeline.a(event)
                }
                return Unit
            }
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = slot as iz.w_2
                        val target = captured as kz.d_2
                        label = 1
                        // Passes the receiver from create to target.d and ends with Unit.
                        if (target.d(channel, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            24 -> {
                val node = captured as RippleNode
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = slot as CoroutineScope
                        val interactions = node.a.a()
                        // The collector f1.h0_2 is built with the node and the scope from create,
                        // and the flow from node.a.a() is collected until collect returns.
                        val collector = f1.h0_2(3, node, scope)
                        label = 1
                        if (interactions.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = (slot as l1.g_2).c as a0.e_2
                        val target = 0.0f
                        val spec = captured as a0.o_2
                        label = 1
                        // Drives the animatable held in l1.g_2.c toward 0.0f with the captured
                        // spec, passing null for the remaining argument.
                        if (a0.e_2.c(animatable, target, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            26 -> {
                val snackbar = slot as n8?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A null snackbar ends the body with Unit without any wait.
                        if (snackbar == null) return Unit
                        val data = snackbar as p8_2
                        val duration: o8_2 = data.b().a()
                        val accessibility = captured as i3.f_2?
                        val ordinal = duration.ordinal
                        var adjusted = Long.MAX_VALUE
                        // Base timeout by the duration's ordinal: 0 gives 4000, 1 gives 10000 and
                        // 2 gives Long.MAX_VALUE.
                        var timeout: Long = when (ordinal) {
                            0 -> 4000L
                            1 -> 10000L
                            2 -> Long.MAX_VALUE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With accessibility data present, a timeout of 2147483647 or more, or SDK
                        // below 29, keeps the base value. Otherwise b3.l_2.e is asked with the
                        // base as Int and 3, and its answer replaces the base unless it is
                        // Int.MAX_VALUE, which gives Long.MAX_VALUE. Example: ordinal 0 on SDK 29
                        // with an answer of 6000 waits 6000 instead of 4000.
                        if (accessibility != null) {
                            val manager: AccessibilityManager = (accessibility as i3.g_2).a
                            if (timeout >= 2147483647L || Build.VERSION.SDK_INT < 29) {
                                adjusted = timeout
                            } else {
                                val recommended = b3.l_2.e(manager, timeout.toInt(), 3)
                                if (recommended != Int.MAX_VALUE) {
                                    adjusted = recommended.toLong()
                                }
                            }
                            timeout = adjusted
                        }
                        // After the wait, whether resumed at label 1 or returning directly, the
                        // body calls a() on the same snackbar and ends with Unit.
                        label = 1
                        if (gz.e0_2.o(timeout, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (snackbar as p8_2).a()
                return Unit
            }
            27 -> {
                val state = captured as o0.b0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = slot as j2_2
                        val block = n0.v_2(scope, state, 1)
                        // n0.v_2 wraps the receiver and state. p0.y0_2.a gets it with two zeros,
                        // o0.s_2.j times 100, and o0.s_2.i, both read from state.e at the first
                        // step. Example: j of 3 passes 300.
                        val pages = (state.e.value as o0.s_2).j * 100
                        val density = (state.e.value as o0.s_2).i
                        label = 1
                        if (p0.y0_2.a(block, 0, 0, pages, density, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            28 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = slot as jz.i_2
                        val collector = captured as jz.j_2
                        label = 1
                        // Collects the flow in slot straight into the captured collector and ends
                        // with Unit.
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = slot as b3.a0_2
                        // Every kind outside 0 to 28 runs here: a c1.c_2 block over the captured
                        // value is handed, with the target, to h0.g_2.i.
                        val block = c1.c_2(captured as q0.b_2, null, 1)
                        label = 1
                        if (h0.g_2.i(target, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
