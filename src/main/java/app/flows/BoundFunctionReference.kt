/*
 * Adapts many single-argument callbacks to one Function1 type: each instance carries an id, and
 * invoke casts the argument (and, where needed, the bound receiver) to the types that id expects
 * before forwarding. Ids 0 to 28 have their own branches, and any other id takes the same path as
 * 14. Some branches parse JSON, some hand coroutine bodies to e0_2.D, and most only forward to a
 * receiver method and return Unit. A mismatched id, receiver or argument type fails at the cast.
 */
package app.flows

import app.dispatch.t0_2
import android.util.JsonReader
import androidx.lifecycle.k1_2
import androidx.lifecycle.p1_2
import androidx.lifecycle.r_2
import com.bugsnag.android.m0_2
import com.bugsnag.android.p3_2
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetInstantDebitsResult
import payments.r0_2
import payments.w_2
import payments.x_2
import payments.y_2
import app.ui.screens.h1
import app.ui.screens.j3
import app.ui.screens.k3
import app.ui.screens.u1_2
import gz.e0_2
import app.paymentsheet.coroutines.f0_2
import app.paymentsheet.coroutines.p0_2
import app.paymentsheet.coroutines.r4_2
import app.payments.state.v_2
import app.pipeline.p_2
import app.pipeline.q_2

// Several bound function references share this class; [id] selects which target is invoked.
class BoundFunctionReference : kotlin.jvm.internal.k_2, Function1<Any?, Any?> {
    /**
     * Selects the invoke branch; it is fixed at construction and never changed.
     */
    val id: Int

    /**
     * The receiverless constructor fixes id at 18, whose branch only casts the argument to dv.l_2
     * and returns it.
     */
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(arity, owner, name, signature, flags) {
        id = 18
    }

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        id: Int
    ) : super(arity, flags, owner, receiver, name, signature) {
        this.id = id
    }

    /**
     * Binds job's invoke(Throwable) as the target; id 26 forwards the throwable, possibly null, to
     * job.k.
     */
    constructor(job: gz.k1_2) :
        super(1, 0, gz.k1_2::class.java, job, "invoke", "invoke(Ljava/lang/Throwable;)V") {
        id = 26
    }

    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> {
                val offset = (arg as n2.b_2).a
                val receiver = this.receiver as ReceiverDispatcher
                // Obtains a b1.g_2 from h3.l_2.h for this receiver; when none is returned the
                // offset is dropped and nothing is started.
                val gestures = h3.l_2.h(receiver, b1.h_2.a) as b1.g_2?
                if (gestures != null) {
                    val request = ContextMenuRequest(receiver, offset)
                    // Hands a branch-0 ClassifyCoroutine to e0_2.D on the receiver's
                    // coroutineScope; it first lets the receiver's listener see the offset, then
                    // passes the request to the gestures object.
                    e0_2.D(receiver.coroutineScope, null, null, ClassifyCoroutine(receiver, offset, gestures, request, null), 3)
                }
                Unit
            }
            1 -> {
                val function = arg as Function1<*, *>?
                (this.receiver as w0.a_2).b.a(function)
                Unit
            }
            2 -> {
                val result = arg as FinancialConnectionsSheetInstantDebitsResult
                val receiver = this.receiver as `as`.k_2
                // Resets the "key_has_launched" entry to false before the result is processed; id
                // 3 does the same for the other result type.
                receiver.f.d(false, "key_has_launched")
                e0_2.D(p1_2.g(receiver), null, null, `as`.j_2(result, receiver, null), 3)
                Unit
            }
            3 -> {
                val result = arg as FinancialConnectionsSheetResult
                val receiver = this.receiver as `as`.k_2
                receiver.f.d(false, "key_has_launched")
                e0_2.D(p1_2.g(receiver), null, null, `as`.i_2(result, receiver, null), 3)
                Unit
            }
            4 -> (this.receiver as hs.d_2).a(arg as String)
            5 -> (this.receiver as hs.d_2).b(arg as String)
            6 -> {
                (this.receiver as ks.d_2).b(arg as String)
                Unit
            }
            7 -> {
                (this.receiver as ks.a_2).k(arg as String)
                Unit
            }
            8 -> {
                (this.receiver as r4_2).f(arg as hs.h_2)
                Unit
            }
            9 -> {
                val text = arg as String
                val receiver = this.receiver as ks.a_2
                // Wraps the text with the receiver's i, j, k and m_2 values into a ks.i_2 and
                // passes it to b; id 10 does the same with ks.k_2 for an item.
                receiver.b(ks.i_2(text, receiver.i, receiver.j, receiver.k, receiver.m_2))
                Unit
            }
            10 -> {
                val item = arg as zq.i_2
                val receiver = this.receiver as ks.a_2
                receiver.b(ks.k_2(item, receiver.i, receiver.j, receiver.k, receiver.m_2))
                Unit
            }
            11 -> {
                val item = arg as hp.a_2
                val receiver = this.receiver as ks.a_2
                e0_2.D(e0_2.c(receiver.g), null, null, r_2(receiver, item, null, 23), 3)
                Unit
            }
            12 -> {
                val reader = arg as JsonReader
                reader.beginObject()
                // Only the first name in the object is examined: {"id":"d1"} yields m0_2("d1"),
                // while any other first key gives a null id.
                val deviceId = if (reader.hasNext() && "id" == reader.nextName()) reader.nextString() else null
                m0_2(deviceId)
            }
            13 -> {
                val reader = arg as JsonReader
                reader.beginObject()
                var userId: String? = null
                var email: String? = null
                var name: String? = null
                // Values are read with nextString, so an object or array value throws; unknown
                // keys are skipped and missing ones stay null, e.g. {"email":"a@b","x":"y"} gives
                // p3_2(null, "a@b", null).
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    val value = reader.nextString()
                    when (key) {
                        "id" -> userId = value
                        "email" -> email = value
                        "name" -> name = value
                    }
                }
                val user = p3_2(userId, email, name)
                // endObject runs only after every pair has been consumed, closing the object this
                // branch opened.
                reader.endObject()
                user
            }
            14 -> {
                (this.receiver as dt.c_2).p(arg as v_2?)
                Unit
            }
            15 -> {
                (this.receiver as ks.a_2).k(arg as String)
                Unit
            }
            16 -> {
                (this.receiver as ks.a_2).h(arg as String)
                Unit
            }
            17 -> {
                (this.receiver as ks.d_2).b(arg as String)
                Unit
            }
            18 -> arg as dv.l_2
            // Prefixes the string, e.g. "abc" becomes "encrypted_abc".
            19 -> "encrypted_" + (arg as String)
            20 -> {
                val result = arg as fr.j_2
                val receiver = this.receiver as r0_2
                // An fr.h_2 result first clears the "AwaitingConfirmationResult" entry through
                // handle.b.F and closes any k1_2 stored under that key, then passes further
                // handling to e0_2.D on receiver.b.
                if (result is fr.h_2) {
                    val handle = receiver.c
                    handle.b.F("AwaitingConfirmationResult")
                    val closeable = handle.a.remove("AwaitingConfirmationResult") as k1_2?
                    closeable?.l()
                    e0_2.D(receiver.b, null, null, androidx.lifecycle.c_2(result, receiver, null, 23), 3)
                } else {
                    // Any other result is mapped to a y_2 outcome and reported synchronously
                    // through receiver.e; an fr.j_2 subtype outside these three throws.
                    val outcome: y_2 = when (result) {
                        is fr.i_2 -> x_2(result.a, result.b, result.c)
                        is fr.g_2 -> w_2(result.a, result.b, result.c)
                        is fr.f_2 -> fr.o_2(result.a)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    receiver.e(outcome)
                }
                Unit
            }
            21 -> {
                val value = arg as Boolean
                val receiver = this.receiver as gu.e0_2
                // Flips receiver.b to true on the first call only; the value itself is passed to
                // state.j on every call.
                if (!receiver.b) {
                    receiver.b = true
                }
                val state = receiver.c
                state.j(null, value)
                Unit
            }
            22 -> {
                val digits = arg as String
                val receiver = this.receiver as h1
                // Accumulates digits in receiver.a; when it reaches exactly six characters, e.g.
                // "12345" plus "6", the string "123456" is submitted through receiver.a(0, ...)
                // and the buffer is cleared for the next entry.
                receiver.a = t0_2.m(receiver.a, digits)
                if (receiver.a.length == 6) {
                    receiver.a(0, receiver.a)
                    receiver.a = ""
                }
                Unit
            }
            23 -> {
                (this.receiver as u1_2).w(arg as String)
                Unit
            }
            24 -> {
                (this.receiver as u1_2).w(arg as String)
                Unit
            }
            25 -> {
                (this.receiver as j3).q(arg as k3)
                Unit
            }
            26 -> {
                (this.receiver as gz.k1_2).k(arg as Throwable?)
                Unit
            }
            27 -> {
                (this.receiver as hs.t_2).a.i(arg as lq.j_2?)
                Unit
            }
            28 -> {
                val result = arg as q_2
                val receiver = this.receiver as p0_2
                val holder = receiver.B
                val account = result.a()
                // A yp.d_2 account is stored in the holder and yp.b_2.a is ignored; any other
                // non-null account throws before the result kind is examined.
                if (account != null) {
                    if (account is yp.d_2) {
                        holder.a(account)
                    } else if (account != yp.b_2.a) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // yp.m needs nothing more. yp.o_2 reports its error through receiver.m. yp.n emits
                // an f0_2 event that combines a selection built from result.b and result.c with
                // the holder's current account and the list from receiver.x. p_2 is reported as an
                // IllegalStateException, since per its message it is not expected in
                // authentication-only flows.
                if (result !is yp.m) {
                    if (result is yp.o_2) {
                        receiver.m(sw.b_2.u(result.a))
                    } else if (result is yp.n) {
                        val events = receiver.E
                        val linkAccount = holder.b.a.value as yp.d_2?
                        val selection = ps.j_2(null, result.b, result.c, 1)
                        val list = receiver.x.c.b.invoke() as List<*>?
                        events.b(f0_2(selection, linkAccount, list))
                    } else {
                        if (result !is p_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        receiver.m(sw.b_2.u(IllegalStateException("PaymentMethodObtained is not expected from authentication only Link flows")))
                    }
                }
                Unit
            }
            else -> {
                (this.receiver as dt.c_2).p(arg as v_2?)
                Unit
            }
        }
    }
}
