/*
 * Runs one of many actions chosen by the integer kind, each casting the two untyped payloads to
 * the types that action needs and returning its result through invoke. Kinds 0 through 28 each
 * have a branch, and any other value falls to the default branch, which builds a view binding for
 * a shipping widget. Because every branch casts without checking, the caller must pair each kind
 * with payloads of the matching types and order. The object holds no mutable state, so one
 * instance can be invoked repeatedly with the same effect on its payloads.
 */
package app.analytics3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import app.compose.d5_2
import com.braze.managers.c1_2
import com.braze.managers.t0_2
import com.braze.managers.y0_2
import com.braze.models.Banner
import com.google.android.material.textfield.TextInputLayout
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.checkout.widgets.onAccountSelected
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText
import app.paymentsheet.coroutines.b4_2
import app.paymentsheet.coroutines.m2_2
import app.paymentsheet.coroutines.p0_2
import app.paymentsheet.coroutines.s3_2
import app.paymentsheet.coroutines.u3_2
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import app.ui4.i8_2
import app.ui4.j8_2
import app.ui4.n8
import app.ui4.o3_2
import app.ui4.p3_2
import app.ui4.q1_2
import app.ui4.r3_2
import app.ui4.u4_2
import app.payments.coroutines.l0_2
import s1.e1_2
import s1.v1_2

// Shared callback; kind selects the action performed on the two payloads.
class ActionDispatcher(val kind: Int, val payloadA: Any?, val payloadB: Any?) : dw.a_2<Any?> {

    // The string argument becomes the first payload, the other object the second.
    constructor(kind: Int, payloadB: Any?, payloadA: String) : this(kind, payloadA, payloadB)

    /**
     * Returns whatever the chosen branch yields: Unit for plain side effects, true for kinds 16
     * and 17, and the helper's value otherwise. A payload of the wrong type, or null where a
     * non-null type is cast, makes the cast throw before the action runs.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 through 8 only forward the payloads to a static helper, and the argument
            // order differs per helper: kinds 3 and 6 pass payloadB first.
            0 -> com.braze.managers.b0_2.a(payloadA as String, payloadB as com.braze.managers.b0_2)
            1 -> c1_2.a(payloadA as com.braze.events.internal.t_2, payloadB as y0_2)
            2 -> com.braze.managers.f_2.a(payloadA as String, payloadB as View)
            3 -> com.braze.managers.f_2.a(payloadB as com.braze.managers.c_2, payloadA as String)
            4 -> com.braze.managers.i_2.a(payloadA as String, payloadB as Banner)
            5 -> com.braze.managers.i_2.a(payloadA as com.braze.managers.i_2, payloadB as List<*>)
            6 -> com.braze.managers.m.a(payloadB as com.braze.managers.m, payloadA as String)
            7 -> com.braze.managers.q_2.a(payloadA as com.braze.managers.q_2, payloadB as com.braze.models.k_2)
            8 -> t0_2.a(payloadA as List<*>, payloadB as ArrayList<*>)
            // Navigates with the current value only when it is non-null, then calls q() in every
            // case, so q() also runs when there is nothing to navigate to.
            9 -> {
                val viewModel = payloadA as p0_2
                val navigator = payloadB as ks.a_2
                val action = viewModel.n_2.a.value as ps.v_2?
                if (action != null) {
                    navigator.j(action)
                }
                viewModel.q()
                Unit
            }
            // Navigates first and then reads the same value a second time. Only a ps.t_2 value can
            // reach the early return that calls selectionHandler.b. Every other path ends in t(),
            // which may receive null.
            10 -> {
                val viewModel = payloadA as b4_2
                val selectionHandler = viewModel.F
                val navigator = payloadB as ks.a_2
                val action = viewModel.n_2.a.value as ps.v_2?
                if (action != null) {
                    navigator.j(action)
                }
                val harmonyAction = viewModel.n_2.a.value as ps.v_2?
                if (harmonyAction is ps.t_2) {
                    val merchantId = harmonyAction.a
                    val paymentModel = viewModel.j.value as wq.n?
                    if (paymentModel != null && selectionHandler.c(paymentModel.a, merchantId, viewModel.A.a)) {
                        // The flow is skipped when either p is Horizontal or the invoked value is
                        // a qs.g_2, so both conditions must be false before selectionHandler.b is
                        // called.
                        val shouldShowFlow = !(viewModel.a_3.p == m2_2.Horizontal ||
                                            viewModel.k.g.b.invoke() is qs.g_2)
                        if (shouldShowFlow) {
                            selectionHandler.b(merchantId, s3_2(viewModel, 2))
                            // Returning here skips the call to t below, so the flow and t never
                            // both run for one invocation.
                            return Unit
                        }
                    }
                }
                viewModel.t(harmonyAction, u3_2.SheetBottomBuy)
                Unit
            }
            11 -> WebSocketExtensionsConfig.b(payloadA as WebSocketExtensionFactory<*, *>, payloadB as Function1<Any?, Any?>)
            12 -> {
                (payloadA as Function1<Any?, Any?>).invoke(payloadB as au.e_2)
                Unit
            }
            13 -> k9.e_2.b(payloadA as k9.e_2, payloadB as kotlin.jvm.internal.b0_2)
            14 -> com.braze.models.outgoing.event.a_2.b(payloadA as String, payloadB as com.braze.enums.f_2)
            15 -> {
                @Suppress("UNCHECKED_CAST")
                com.braze.models.outgoing.event.a_2.b(payloadA as String, payloadB as Array<String>)
            }
            // The helper is called with the scope only when the predicate on
            // j8_2.PartiallyExpanded returns true. The branch yields true either way.
            16 -> {
                val viewModel = payloadA as i8_2
                val coroutineScope = payloadB as CoroutineScope
                if (viewModel.d.b.invoke(j8_2.PartiallyExpanded) as Boolean) {
                    gz.e0_2.D(coroutineScope, null, null, u4_2(viewModel, null, 7), 3)
                }
                true
            }
            // Works like kind 16, but the check uses p3_2.Closed and the value passed to the
            // helper is built from m1.b6_2.
            17 -> {
                val drawerState = payloadA as o3_2
                val coroutineScope = payloadB as CoroutineScope
                if (drawerState.a.invoke(p3_2.Closed) as Boolean) {
                    gz.e0_2.D(coroutineScope, null, null, m1.b6_2(drawerState, null, 1), 3)
                }
                true
            }
            18 -> {
                val drawerState = payloadA as o3_2
                val density = payloadB as e1_2
                val drawerHeight = density.j()
                // The ratio (m() - h) / (0 - h) equals 1 - m() / h, where h is the value from
                // density.j(). For example, h = 400 and m() = 100 give (100 - 400) / -400 = 0.75,
                // which is passed on with the bounds 0f and 1f.
                jw.k_2.r((drawerState.b.m() - drawerHeight) / (0f - drawerHeight), 0f, 1f)
            }
            19 -> {
                val lifecycle = payloadA as n8
                val renderer = payloadB as r3_2
                // Runs only when the incoming value differs from renderer.a, so passing the value
                // it already holds does nothing. The safe call skips c() when renderer.c is null.
                if (lifecycle != renderer.a) {
                    ov.s_2.f1(renderer.b, q1_2(lifecycle, 4))
                    renderer.c?.c()
                }
                Unit
            }
            20 -> {
                (payloadA as Function1<Any?, Any?>).invoke(payloadB as mq.a_2)
                Unit
            }
            21 -> {
                (payloadA as l0_2).f(payloadB as AccessibilityManager)
                Unit
            }
            // Forwards the account and its callback unchanged to onAccountSelected.
            22 -> onAccountSelected(payloadA as Function1<Payment.BillingAccount?, Unit>, payloadB as Payment.BillingAccount)
            23 -> {
                (payloadA as qs.c_2).f(payloadB)
                Unit
            }
            // Like kinds 0 through 8, this is a pure pass-through to a static helper.
            24 -> com.braze.requests.framework.queue.c_2.a(payloadA as com.braze.requests.f_2, payloadB as com.braze.requests.framework.h_2)
            25 -> {
                val holder = payloadA as ow.b0_2<*>
                val context = payloadB as v1_2
                // The function in payloadB is invoked only when get() on holder.b returns exactly
                // 0. Any other count leaves it uncalled.
                if ((holder.b as a2.a_2).get() == 0) context.invoke()
                Unit
            }
            26 -> {
                val block = payloadA as Function1<Any?, Any?>
                val content = payloadB as dw.a_2<*>
                // Wraps the content in d5_2 and then a2.i_2 before handing it to the block, so the
                // block never receives the raw content.
                val composable = d5_2(content, 10)
                block.invoke(a2.i_2(composable, true, -1604931859))
                Unit
            }
            27 -> {
                val block = payloadA as ss.o_2
                val resolver = payloadB as rs.a_2
                // The arguments do not follow the field letters: d is passed after i, k comes
                // before j, and v comes before u. The as? cast turns an l that is not a ps.p_2
                // into null instead of throwing.
                ss.w_2(
                    block.a,
                    block.b,
                    block.c,
                    resolver,
                    block.e,
                    block.f,
                    block.g,
                    block.h,
                    block.i,
                    block.d,
                    block.l as? ps.p_2,
                    block.k,
                    block.j,
                    block.v,
                    block.u,
                    block.w,
                    block.x,
                    block.y,
                    block.z
                )
            }
            28 -> {
                val onSuccess = payloadA as dw.a_2<*>
                val onFailure = payloadB as dw.a_2<*>
                // Both functions run in sequence, payloadA first, and neither result is returned.
                onSuccess.invoke()
                onFailure.invoke()
                Unit
            }
            else -> {
                // Inflates the layout into the widget, then looks up fifteen child views in a
                // fixed order: the country layout, seven edit texts and seven input layouts. Only
                // when all are present does it return the binding built from them.
                val context = payloadA as Context
                val widget = payloadB as ShippingInfoWidget
                LayoutInflater.from(context).inflate(2131624125, widget)
                // Before each lookup, id is set to the view about to be searched, so after a
                // failed lookup it names the first missing view. For example, if the country
                // layout is found but the first edit text is not, id holds 2131427741 when the
                // chain stops.
                var id = 2131427660
                val countryLayout = com.bumptech.glide.d_2.u(2131427660, widget) as CountryTextInputLayout?
                if (countryLayout != null) {
                    id = 2131427741
                    val firstEditText = com.bumptech.glide.d_2.u(2131427741, widget) as StripeEditText?
                    if (firstEditText != null) {
                        id = 2131427742
                        val secondEditText = com.bumptech.glide.d_2.u(2131427742, widget) as StripeEditText?
                        if (secondEditText != null) {
                            id = 2131427744
                            val thirdEditText = com.bumptech.glide.d_2.u(2131427744, widget) as StripeEditText?
                            if (thirdEditText != null) {
                                id = 2131427747
                                val fourthEditText = com.bumptech.glide.d_2.u(2131427747, widget) as StripeEditText?
                                if (fourthEditText != null) {
                                    id = 2131427748
                                    val fifthEditText = com.bumptech.glide.d_2.u(2131427748, widget) as StripeEditText?
                                    if (fifthEditText != null) {
                                        id = 2131427750
                                        val sixthEditText = com.bumptech.glide.d_2.u(2131427750, widget) as StripeEditText?
                                        if (sixthEditText != null) {
                                            id = 2131427751
                                            val seventhEditText = com.bumptech.glide.d_2.u(2131427751, widget) as StripeEditText?
                                            if (seventhEditText != null) {
                                                id = 2131428325
                                                val firstInputLayout = com.bumptech.glide.d_2.u(2131428325, widget) as TextInputLayout?
                                                if (firstInputLayout != null) {
                                                    id = 2131428326
                                                    val secondInputLayout = com.bumptech.glide.d_2.u(2131428326, widget) as TextInputLayout?
                                                    if (secondInputLayout != null) {
                                                        id = 2131428328
                                                        val thirdInputLayout = com.bumptech.glide.d_2.u(2131428328, widget) as TextInputLayout?
                                                        if (thirdInputLayout != null) {
                                                            id = 2131428331
                                                            val fourthInputLayout = com.bumptech.glide.d_2.u(2131428331, widget) as TextInputLayout?
                                                            if (fourthInputLayout != null) {
                                                                id = 2131428332
                                                                val fifthInputLayout = com.bumptech.glide.d_2.u(2131428332, widget) as TextInputLayout?
                                                                if (fifthInputLayout != null) {
                                                                    id = 2131428334
                                                                    val sixthInputLayout = com.bumptech.glide.d_2.u(2131428334, widget) as TextInputLayout?
                                                                    if (sixthInputLayout != null) {
                                                                        id = 2131428335
                                                                        val seventhInputLayout = com.bumptech.glide.d_2.u(2131428335, widget) as TextInputLayout?
                                                                        if (seventhInputLayout != null) {
                                                                            return rp.b_2(widget, countryLayout, firstEditText, secondEditText,
                                                                                thirdEditText, fourthEditText, fifthEditText, sixthEditText, seventhEditText,
                                                                                firstInputLayout, secondInputLayout, thirdInputLayout, fourthInputLayout,
                                                                                fifthInputLayout, sixthInputLayout, seventhInputLayout)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The id is turned into its resource name so the message names the missing view,
                // and the lookups stop at the first absence, so later views are never checked.
                val resourceName = widget.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
