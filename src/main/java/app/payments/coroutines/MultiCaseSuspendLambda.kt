/*
 * Runs one of many unrelated coroutine bodies from a single suspend function object, picked by
 * caseIndex in one when expression. Each branch casts captured, secondCaptured and the call
 * argument p1 to the types it needs, so an instance only works for the branch its values were
 * built for; a mismatch throws ClassCastException. The instance holds no mutable state of its own:
 * branches change objects reached through the captured values, such as an event queue's counter
 * and flags, or a view model's state updated by compare-and-set loops. Case 3 creates case 1
 * instances over the same queue, so those two branches work as a pair.
 */
package app.payments.coroutines

import android.view.View
import androidx.compose.foundation.MutatePriority
import com.stripe.android.link.LinkActivity
import com.stripe.android.link.NoPaymentMethodOptionsAvailable
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.PaymentAuthWebViewActivity
import jz.q1_2
import jz.s1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.ui4.ob
import app.ui4.pb_2
import norlavo.c3_2
import norlavo.p1_2
import norlavo.w3_2
import app.pipeline.v1_2
import app.pipeline.w1_2
import app.pipeline.x1_2
import app.pipeline.y1_2
import yt.i2_2

/**
 * Several coroutine bodies sharing one class: [caseIndex] selects the body that runs,
 * [captured] and [secondCaptured] hold the values it works on.
 */
class MultiCaseSuspendLambda(
    val captured: Any?,
    val secondCaptured: Any?,
    val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves captured null, for branches that read only secondCaptured; case 3 builds its case 1
     * instances this way.
     */
    constructor(secondCaptured: Any?, caseIndex: Int) : this(null, secondCaptured, caseIndex)

    /**
     * Both values are stored as Any?, so the chosen branch still casts them back to a flow and a
     * view.
     */
    constructor(flow: jz.i_2, view: View, caseIndex: Int) : this(flow as Any?, view as Any?, caseIndex)

    /**
     * What p1 holds depends on the branch: a CoroutineScope in cases 1, 19 and 28, entered text in
     * case 6, a response in case 7, a flow element in cases 11 and 12, and a producer or collector
     * in cases 22 and 23. Any caseIndex outside 0 to 28 falls to the else branch.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = captured as m2.f0_2
                val tooltip = secondCaptured as ob
                // Both checks call the state's b() again. When it is true, c() runs with
                // PreventUserInput priority and the second condition cannot pass. When it is
                // false, a() runs only if the tooltip's own b() is true.
                if ((state as m2.g0_2).b()) {
                    (tooltip as pb_2).c(MutatePriority.PreventUserInput)
                }
                val tooltipState = tooltip as pb_2
                if (tooltipState.b() && !(state as m2.g0_2).b()) {
                    tooltipState.a()
                }
                Unit
            }
            1 -> {
                val queue = secondCaptured as c3_2
                // Returns without scheduling anything when the scope is no longer active, when
                // queue.k is false, or when queue.l shows a delayed flush is already pending.
                // Because l is set before the delay, repeated calls from case 3 share one timer.
                if (!(p1 as CoroutineScope).isActive || !queue.k || queue.l) {
                    return Unit
                }
                queue.l = true
                // After 10000 ms a FLUSH message is offered to channel f, which case 3 consumes.
                // trySend does not suspend, and l is cleared afterwards so a later event can start
                // a new timer.
                delay(10000L)
                queue.f.trySend(w3_2(na.c_2.FLUSH, null))
                queue.l = false
                Unit
            }
            2 -> {
                val debouncer = secondCaptured as p1_2
                // Runs each action of debouncer.b in order with a 100 ms pause after each. A
                // throwing action is logged at ERROR, if a logger is set and that level passes its
                // check, and the loop moves on to the next action.
                for (action in debouncer.b) {
                    try {
                        action.invoke()
                        delay(100L)
                    } catch (e: Throwable) {
                        val logging = debouncer.a
                        val logger = logging.a
                        if (logger != null && logging.c(bb.a_2.ERROR)) {
                            logger.error("Debouncer error")
                            logger.error(i2_2.Z0(e))
                        }
                    }
                }
                Unit
            }
            3 -> {
                val queue = secondCaptured as c3_2
                // Consumer loop: iterating the channel suspends until each message arrives and
                // ends only when the channel is closed. writtenCount is the queue's shared atomic
                // counter, so its value carries over between runs of this loop.
                val writtenCount = queue.h
                for (message in queue.f) {
                    // A non-flush message with a non-null event is written through queue.a.c. A
                    // failed write is only logged, and the message still counts toward the upload
                    // threshold.
                    val isFlush = message.a == na.c_2.FLUSH
                    if (!isFlush) {
                        val event = message.b
                        if (event != null) {
                            try {
                                queue.a.c(event)
                            } catch (e: Exception) {
                                queue.c.error("Error writing event to pipeline. Error: " + e.message)
                            }
                        }
                    }
                    if (!isFlush) {
                        val count = writtenCount.incrementAndGet()
                        // Worked example: with m_2 at 500, flushAt is 200, so the 200th counted
                        // message triggers an upload. If m_2 exceeds 100000, the integer division
                        // gives 0 and the takeUnless fallback makes the threshold 1, so every
                        // message uploads.
                        val flushAt = 100000 / queue.m_2.get()
                        // Upload once enough events were written, otherwise schedule a delayed flush.
                        if (count < (flushAt.takeUnless { it == 0 } ?: 1)) {
                            // Below the threshold a case 1 instance is handed to queue.b.a. Its l
                            // flag keeps only one delayed flush pending, however many messages
                            // arrive in between.
                            queue.b.a(MultiCaseSuspendLambda(queue, 1))
                        } else {
                            // The counter is reset before the "#!upload" marker goes to channel g,
                            // so the next batch counts from zero.
                            writtenCount.set(0)
                            queue.g.trySend("#!upload")
                        }
                    } else {
                        // A FLUSH message from case 1 resets the counter and requests an upload
                        // whatever the current count.
                        writtenCount.set(0)
                        queue.g.trySend("#!upload")
                    }
                }
                Unit
            }
            4 -> {
                // The animation gets the negation of its c value, so a c of 12.5 passes -12.5. The
                // flag is then set false and the Runnable runs last.
                val state = captured as o3.c_2
                val animation = state.f
                animation.a(0.0f - animation.c)
                state.c.a.value = false
                (secondCaptured as Runnable).run()
                Unit
            }
            5 -> {
                // Waits 650 ms, calls a() on the first value, then sets the second value's value
                // to true.
                delay(650L)
                (captured as m2.b0_2).a()
                (secondCaptured as s1.z0_2).value = true
                Unit
            }
            6 -> {
                // p1 is the entered text or null. The controller is cleared with h(null, null) and
                // waits pq.k_2.q before choosing a step.
                val controller = secondCaptured as pq.k_2
                val configuration = controller.a_3
                val text = p1 as String?
                controller.h(null, null)
                delay(pq.k_2.q)
                if (text != null) {
                    // Null text selects InputtingPrimaryField. Text equal to configuration.f.b
                    // selects InputtingRemainingFields while p is false; any other text goes to
                    // pq.k_2.d. Once the text has differed from that value, p stays true, so a
                    // later return to the same value also goes through d.
                    if (text == configuration.f.b && !controller.p) {
                        controller.j(pq.d_2.InputtingRemainingFields)
                    } else {
                        pq.k_2.d(controller, text)
                    }
                } else {
                    controller.j(pq.d_2.InputtingPrimaryField)
                }
                if (text != configuration.f.b) {
                    controller.p = true
                }
                Unit
            }
            7 -> {
                val fetcher = secondCaptured as q9.n
                val response = p1 as q9.q_2
                // A null body throws IllegalStateException. Otherwise the branch's result is a
                // j9.j_2 built from the body source, a MIME type derived from fetcher.a and
                // response.d, and the NETWORK source.
                val body = response.e ?: throw IllegalStateException("body == null")
                val source = q9.n.b(fetcher, body)
                val mimeType = q9.n.f(fetcher.a, response.d.a())
                j9.j_2(source, mimeType, h9.h_2.NETWORK)
            }
            8 -> {
                // Waits 250 ms, expressed as a kotlin.time Duration, then invokes the first value
                // and sets the second value's atomic flag e back to false.
                delay(250.toDuration(DurationUnit.MILLISECONDS))
                (captured as dw.a_2).invoke()
                (secondCaptured as qs.c_2).e.set(false)
                Unit
            }
            9 -> {
                val interactor = captured as qt.k_2
                val current = interactor.a
                // The base value copies six fields of the current value. Each action kind then
                // calls rt.b_2.a with its own fields and constant, and the result goes to
                // qt.k_2.a. Any action of another subtype throws NoWhenBranchMatchedException.
                val base = rt.b_2(current.a, current.b, current.c, current.d, current.e, current.i, 3808)
                val updated = when (val action = secondCaptured as qt.i_2) {
                    is qt.f_2 -> rt.b_2.a(base, action.a, null, action.b, 2015)
                    is qt.e_2 -> rt.b_2.a(base, null, action.a, null, 3967)
                    is qt.g_2 -> rt.b_2.a(base, null, null, action.a, 1535)
                    is qt.h_2 -> rt.b_2.a(base, null, null, null, 3071)
                    is qt.d_2 -> rt.b_2.a(base, null, null, null, 4031)
                    else -> throw NoWhenBranchMatchedException()
                }
                qt.k_2.a(interactor, updated)
            }
            // Suspends in collect until the flow completes, passing each element to a qu.d_2
            // collector over the second value.
            10 -> {
                (captured as q1_2).collect(qu.d_2(secondCaptured as s1.p1_2, 1))
            }
            11 -> {
                val viewModel = secondCaptured as rq.l_2
                val onError = viewModel.k
                // For w1_2.a, n() returns a Result: a success goes to h, and a failure is wrapped
                // in yp.o_2 and passed to k. v1_2.a calls j, and x1_2 sends its own error to k.
                when (val event = p1 as y1_2) {
                    w1_2.a -> {
                        viewModel.c.n().fold(
                            onSuccess = { viewModel.h.invoke(it) },
                            onFailure = { onError.invoke(yp.o_2(it, yp.b_2.a)) },
                        )
                    }
                    v1_2.a -> viewModel.j.invoke()
                    is x1_2 -> onError.invoke(yp.o_2(event.a, yp.b_2.a))
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            12 -> {
                val viewModel = secondCaptured as sq.o0_2
                val configuration = viewModel.a
                val state = viewModel.m_2
                val launchMode = viewModel.h
                // Keep only the accounts whose type matches the requested payment method type, if any.
                val accounts = (p1 as yp.a_2).a.filter { account ->
                    val typeFilter = (launchMode as? yp.n0_2)?.b
                    // With no filter, every account is kept. With a filter, k0_2 details pass only
                    // for BankAccount and m0_2 details only for Card, and any other details are
                    // dropped.
                    if (typeFilter != null) {
                        val details = account.b
                        if (details is zq.k0_2) {
                            typeFilter == yp.w0_2.BankAccount
                        } else {
                            details is zq.m0_2 && typeFilter == yp.w0_2.Card
                        }
                    } else {
                        true
                    }
                }
                val paymentMethods = ov.s_2.B1(accounts)
                var updatedState: sq.g0_2
                // Compare-and-set loop: each pass rereads state.value and retries while h rejects
                // the update because another writer changed the state. A stored id selects the
                // details with that id; without one, the first with c() true is chosen, or else M0
                // of the list.
                do {
                    val current = state.value
                    val selectedId = current.e
                    val detailsList = paymentMethods.map { it.b }
                    val selected = if (selectedId != null) {
                        detailsList.firstOrNull { it.getId() == selectedId }
                    } else {
                        detailsList.firstOrNull { it.c() } ?: ov.s_2.M0(detailsList)
                    }
                    updatedState = sq.g0_2.a(
                        current, detailsList, null, false,
                        current.n == true || selected != null && !current.e(selected), null,
                        null, null, null, null, null, 67059678,
                    )
                } while (!state.h(current, updatedState))
                // With no payment methods, more than one option yields the sentinel sq.e_2.c,
                // which calls j(yp.z0_2.d). A d_2 option calls k(). No option reports
                // NoPaymentMethodOptionsAvailable through k, and any other option throws.
                if (paymentMethods.isEmpty()) {
                    val options = viewModel.e.b as pv.c_2
                    val option: sq.f_2? = if (options.a() > 1) {
                        sq.e_2.c
                    } else {
                        ov.s_2.M0(options)
                    }
                    if (option == sq.e_2.c) {
                        viewModel.j.invoke(yp.z0_2.d)
                    } else if (option is sq.d_2) {
                        viewModel.k()
                    } else {
                        if (option != null) {
                            throw NoWhenBranchMatchedException()
                        }
                        viewModel.k.invoke(yp.o_2(NoPaymentMethodOptionsAvailable(), tc.c_2.f(viewModel.c)))
                    }
                } else if (launchMode is yp.n0_2 && launchMode.a == null && configuration.A && !updatedState.w) {
                    // Reached only when launchMode is yp.n0_2 with a null a, configuration.A is
                    // set and the updated state's w is false. The preferred method is the first
                    // whose details have c() true, or else the one from o1.
                    val preferred = paymentMethods.firstOrNull { it.b.c() } ?: ov.s_2.o1(paymentMethods)
                    val details = preferred?.b
                    // Each while (true) loop here retries h in the same way until the update
                    // lands.
                    while (true) {
                        val current = state.value
                        if (state.h(
                                current,
                                sq.g0_2.a(current, null, null, false, null, null, null, null, null, null,
                                    null, 58720255),
                            )
                        ) {
                            break
                        }
                    }
                    if (details != null) {
                        val card = details as? zq.m0_2
                        // A card needs input when e() or m_2.a() is true. Confirmation is needed
                        // when tc.a_2.l is false and the state's m_2 is true. Only when neither
                        // applies is the id stored and j(details) called, and the branch returns
                        // before the last update.
                        val needsInput = card != null && (card.e() || card.m_2.a())
                        val needsConfirmation = !tc.a_2.l(details, configuration.m_2, viewModel.b) && state.value.m_2
                        if (!needsInput && !needsConfirmation) {
                            while (true) {
                                val current = state.value
                                if (state.h(
                                        current,
                                        sq.g0_2.a(current, null, details.getId(), false, null, null,
                                            null, null, null, null, null, 67108847),
                                    )
                                ) {
                                    break
                                }
                            }
                            viewModel.j(details)
                            return Unit
                        }
                    }
                    // Reached when the preferred details are null or need input or confirmation.
                    while (true) {
                        val current = state.value
                        if (state.h(
                                current,
                                sq.g0_2.a(current, null, null, false, null, null, null, null, null,
                                    null, null, 62914559),
                            )
                        ) {
                            break
                        }
                    }
                }
                Unit
            }
            // Cases 13 to 15 suspend in collect until the flow completes, forwarding each value to
            // a collector built around the card view.
            13 -> {
                (captured as jz.i_2).collect(`as`.b_2(secondCaptured as CardInputWidget, 19))
                Unit
            }
            14 -> {
                (captured as jz.i_2).collect(`as`.b_2(secondCaptured as CardMultilineWidget, 20))
                Unit
            }
            15 -> {
                (captured as jz.i_2).collect(su.q0_2(secondCaptured as CardNumberEditText, 1))
                Unit
            }
            16 -> {
                // Computes a value from the source with su.w0_2.d and passes it to the source's
                // target d through i.
                val source = secondCaptured as su.w0_2
                val target = source.d
                val value = su.w0_2.d(source)
                target.i(value)
                Unit
            }
            17 -> {
                (captured as s1_2).collect(`as`.b_2(secondCaptured as PaymentAuthWebViewActivity, 21))
            }
            18 -> {
                // After 1000 ms it logs and offers t8.b_2(7) to the producer channel. trySend does
                // not suspend waiting for room.
                delay(1000L)
                o8.t_2.e()
                    .a(
                        t8.i_2.a,
                        "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms",
                    )
                (secondCaptured as iz.w_2).trySend(t8.b_2(7))
                Unit
            }
            19 -> {
                // Runs the stored block with p1 as its receiver scope and returns the block's
                // result.
                @Suppress("UNCHECKED_CAST")
                (secondCaptured as suspend CoroutineScope.() -> Any?).invoke(p1 as CoroutineScope)
            }
            20 -> {
                (captured as tr.d_2).c.g(secondCaptured as fr.l_2)
                Unit
            }
            21 -> {
                // Switches to the live-data scope's context b and runs there a block built from
                // that scope and the flow produced by jz.p_2.s.
                val liveDataScope = p1 as androidx.lifecycle.u0_2
                val first = jz.p_2.s((secondCaptured as tt.f_2).b.e, hu.c_2(2, null, 4))
                withContext(liveDataScope.b, androidx.lifecycle.c_2(liveDataScope, first, null))
                Unit
            }
            22 -> {
                // A listener is added under the lock tracker.c. The first listener makes the
                // tracker read its initial state into e, log it and call c(). Each newly added
                // listener then receives the current state at once; a duplicate add returns false
                // and delivers nothing.
                val producer = p1 as iz.w_2
                val controller = secondCaptured as u8.b_2
                val listener = u8.a_2(controller, producer)
                val tracker = controller.a
                synchronized(tracker.c) {
                    if (tracker.d.add(listener)) {
                        if (tracker.d.size == 1) {
                            tracker.e = tracker.a()
                            o8.t_2.e().a(v8.f_2.a, tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                            tracker.c()
                        }
                        listener.a(tracker.e)
                    }
                }
                z10.j_2.m(producer, b3.c_2(13, controller, listener))
                Unit
            }
            23 -> {
                val collector = p1 as jz.j_2
                // Emits a single value taken from the second value.
                val value = up.d_2.a(secondCaptured as up.d_2)
                collector.emit(value)
                Unit
            }
            24 -> {
                // Suspends while collecting the activity's flow, handing elements to a ct.n
                // collector with the second value.
                val activity = captured as ManageActivity
                activity.k().e.a.collect(ct.n(11, activity, secondCaptured as s1.z0_2))
            }
            25 -> {
                val activity = captured as BacsMandateConfirmationActivity
                // Cases 25 and 26 pass a flow and a CapturingSuspendLambda to jz.p_2.j, then
                // return Unit.
                jz.p_2.j(activity.i().b, CapturingSuspendLambda(activity, secondCaptured as hu.l_2, null, 24))
                Unit
            }
            26 -> {
                val activity = captured as CvcRecollectionActivity
                jz.p_2.j(activity.c.value.c, CapturingSuspendLambda(activity, secondCaptured as hu.l_2, null, 25))
                Unit
            }
            27 -> {
                (captured as vs.w_2).b.emit(vs.n(secondCaptured as String))
                Unit
            }
            28 -> {
                // Waits handler.a.c, then launches a block in the given scope with context
                // jobHolder.d and keeps its Job in jobHolder.e.
                val handler = secondCaptured as ws.v_2
                val scope = p1 as CoroutineScope
                delay(handler.a.c)
                val jobHolder = handler.b
                jobHolder.e = scope.launch(jobHolder.d as gz.y_2, block = androidx.lifecycle.b_2(jobHolder, null, 9))
                Unit
            }
            else -> {
                // Passes the flow read through e0.get() and a pg.c_2 block over the LinkActivity
                // to jz.p_2.j.
                val flow = (captured as yp.z_2).a.e0.get().a
                jz.p_2.j(flow, pg.c_2(secondCaptured as LinkActivity, null, 7))
                Unit
            }
        }
    }
}
