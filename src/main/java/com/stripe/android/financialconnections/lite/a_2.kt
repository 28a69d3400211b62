/*
 * Dispatches one Function1 callback to about thirty unrelated actions, picked by the integer tag
 * and fed the two captured values plus the call argument. Tags 2 to 6 build a payment analytics
 * request with cr.a_2.c from the repository's h field and pass it to repository.f.a, each with a
 * different event and differently filled slots. Other tags handle focus edges, drawing, bottom
 * sheet semantics, launcher results, Ktor header parameters and view binding inflation. The
 * branches share no state; the only mutable state lives in the Ref holders and z0_2 values
 * captured by individual branches.
 */
package com.stripe.android.financialconnections.lite

import app.dispatch.s0_2
import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.l0_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.p1_2
import androidx.lifecycle.z1_2
import com.google.android.gms.maps.model.Marker
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.utils.map.onMapMarkerClick
import com.mobile.potbelly.compose.utils.quantity.QuantityPickerState
import com.mobile.potbelly.compose.utils.quantity.minusButtonSemantics
import com.stripe.android.financialconnections.lite.network.FinancialConnectionsLiteRequestExecutor
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import app.paymentflow.y0_2
import cz.h_2
import cz.k_2
import dw.o_2
import app.ui.sheet.f_2
import f3.x_2
import payments.h0_2
import payments.j_2
import payments.s_2
import app.ui2.b3_2
import app.ui2.c3_2
import app.ui2.d3_2
import app.ui2.r2_2
import app.ui.screens.j3
import app.ui.screens.q2_2
import app.ui.screens.u1_2
import gz.e0_2
import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import iz.w_2
import j0.l_2
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import l0.i0_2
import l0.j2_2
import l0.k0_2
import m2.f0_2
import m2.g0_2
import nv.n
import o2.i_2
import app.payments.b0_2
import s1.w2_2
import s1.z0_2
import x0.g_2
import zq.ba_2
import zq.k7_2
import zq.l7_2
import zq.p_2
import zq.q_2
import zq.r6_2

/**
 * Single-argument callback that runs one of several captured actions, chosen by [a],
 * with [b] and [c] as the captured values.
 */
class a_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
): Function1<Any?, Any?> {

    /**
     * Each branch casts b, c and p1 to the types it expects, so a tag paired with the wrong
     * captures throws ClassCastException. Tags outside 0 to 28 fall to the else branch and run
     * minusButtonSemantics. Branch results differ: many return Unit, tag 7 returns an empty
     * string, tag 28 returns a View, and several return whatever their delegate returns.
     */
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> FinancialConnectionsLiteViewModel.d(b as String, c as FinancialConnectionsLiteViewModel, p1 as FinancialConnectionsLiteViewModel.State)
            1 -> FinancialConnectionsLiteRequestExecutor.a(b as FinancialConnectionsLiteRequestExecutor, c as wz.c_2, p1 as String)
            2 -> {
                val repository = b as y0_2
                val params = c as l7_2
                // The params are captured as l7_2 but read through a k7_2 cast, so any other l7_2
                // subtype fails here.
                val productUsageTokens = (params as k7_2).e
                val request = cr.a_2.c(repository.h, PaymentAnalyticsEvent.PaymentMethodUpdate, productUsageTokens, "card", null, null, null, 56)
                repository.f.a(request)
                Unit
            }
            3 -> {
                val repository = b as y0_2
                val params = c as ba_2
                val productUsageTokens = params.b
                val tokenType = params.a
                // Unlike tags 2 and 4, the payment method slot stays null and the token type goes
                // in its own slot.
                val request = cr.a_2.c(repository.h, PaymentAnalyticsEvent.TokenCreate, productUsageTokens, null, tokenType, null, null, 52)
                repository.f.a(request)
                Unit
            }
            4 -> {
                val repository = b as y0_2
                val params = c as r6_2
                val paymentMethodCode = params.a
                // Here the product usage tokens come from calling c() rather than from a field.
                val productUsageTokens = params.c()
                val request = cr.a_2.c(repository.h, PaymentAnalyticsEvent.PaymentMethodCreate, productUsageTokens, paymentMethodCode, null, null, null, 56)
                repository.f.a(request)
                Unit
            }
            5 -> {
                val repository = b as y0_2
                val params = c as q_2
                val result = p1 as n
                val paymentMethodCode = params.c?.a
                // The repository turns the result's a value into an error message. The payment
                // method code is null when params.c is null.
                val errorMessage = repository.z(result.a)
                val request = cr.a_2.c(repository.h, PaymentAnalyticsEvent.SetupIntentConfirm, null, paymentMethodCode, null, null, errorMessage, 26)
                repository.f.a(request)
                Unit
            }
            6 -> {
                val params = b as p_2
                val repository = c as y0_2
                val result = p1 as n
                // Without a payment method code, the source type is reported, or "unknown" if it is not a known one.
                val paymentMethodCode = params.a?.a ?: params.c?.let { source ->
                    when (source.a) {
                        "bancontact" -> "bancontact"
                        "alipay" -> "alipay"
                        "sofort" -> "sofort"
                        "three_d_secure" -> "three_d_secure"
                        "wechat" -> "wechat"
                        "eps" -> "eps"
                        "p24" -> "p24"
                        "card" -> "card"
                        "giropay" -> "giropay"
                        "ideal" -> "ideal"
                        "multibanco" -> "multibanco"
                        "sepa_debit" -> "sepa_debit"
                        else -> "unknown"
                    }
                }
                // Reports the same way as tag 5 but under PaymentIntentConfirm, and the captures
                // come in reverse order, with params in b and the repository in c.
                val errorMessage = repository.z(result.a)
                val request = cr.a_2.c(repository.h, PaymentAnalyticsEvent.PaymentIntentConfirm, null, paymentMethodCode, null, null, errorMessage, 26)
                repository.f.a(request)
                Unit
            }
            7 -> {
                val start = b as Ref.IntRef
                val end = c as Ref.IntRef
                val match = p1 as h_2
                // The start is taken from the first match only, with -1 as the "not yet set" mark.
                // The end is overwritten on every match, so after matches spanning 2..4 and 7..9
                // (if b is an inclusive last index) start is 2 and end is 10.
                if (start.element == -1) {
                    start.element = (match as k_2).b().a
                }
                end.element = (match as k_2).b().b + 1
                ""
            }
            8 -> {
                val file = b as File
                val channel = c as w_2
                // A null name never equals file.name, so the channel is signalled with Unit only
                // on an exact name match.
                if ((p1 as String?) == file.name) {
                    z00.b_2.Y(channel, Unit)
                }
                Unit
            }
            9 -> {
                val activity = b as Stripe3ds2TransactionActivity
                val viewModel = c as z1_2
                val challengeResult = p1 as b0_2
                // Starts work through e0_2.D on a scope taken from the activity, handing the
                // challenge result and view model to a b1_2 block.
                e0_2.D(p1_2.e(activity), null, null, b1_2(activity, challengeResult, viewModel, null, 3), 3)
            }
            10 -> {
                val configProvider = b as bv.a_2
                val callback = c as vr.a_2
                val host = p1 as su.a_2
                val launcher = (configProvider.get() as cs.a_2).g
                // A launcher already present in the provided config takes priority; only without
                // one is jo.p_2 built from the host and callback.
                if (launcher != null) jo.q_2(launcher) else jo.p_2(host, callback)
            }
            11 -> {
                val dispatcher = b as g.b_2
                val callback = c as f_2
                // Registers the callback first, then returns an s0_2 holding the same dispatcher
                // and callback pair.
                dispatcher.a(callback)
                s0_2(5, dispatcher, callback)
            }
            12 -> {
                val source = b as l_2
                val listener = c as j0.n
                (source as j0.m).c(listener)
                Unit
            }
            13 -> {
                val path = b as i_2
                val brush = c as o2.q_2
                val drawScope = p1 as q2.c_2
                // Calls o0 on the draw scope before filling the path with the brush. Tag 14 does
                // the same but takes its path from outline.a.
                drawScope.o0()
                q2.f_2.r(drawScope, path, brush, 0.0F, null, 60)
                Unit
            }
            14 -> {
                val outline = b as o2.j0_2
                val brush = c as o2.q_2
                val drawScope = p1 as q2.c_2
                drawScope.o0()
                q2.f_2.r(drawScope, outline.a, brush, 0.0F, null, 60)
                Unit
            }
            15 -> {
                val onDismiss = b as dw.a_2
                val shouldClose = c as dw.a_2?
                val target = p1 as g_2
                // The dismiss action runs whatever happens next; the target is closed when no
                // predicate was given or when the predicate returns true.
                onDismiss.invoke()
                if (shouldClose == null || shouldClose.invoke() as Boolean) {
                    target.close()
                }
                Unit
            }
            16 -> onMapMarkerClick(b as Function1<Any, Unit>, c as RestaurantUIModel, p1 as Marker)
            17 -> {
                val launcherState = b as fr.j0_2
                val onResult = c as a1.f_2
                val result = p1 as Parcelable
                val savedState = launcherState.a
                val key = launcherState.d
                // The arguments saved under the key are read back, then the entry is cleared
                // before the result is combined with them.
                val args = savedState.a(key) as h0_2?
                val outcome: j_2
                if (args != null) {
                    savedState.d(null, key)
                    outcome = launcherState.b.c(args.a, args.b, args.c, result)
                } else {
                    val error = IllegalStateException("Arguments should have been initialized before handling result!")
                    // Without saved arguments the caller still receives an outcome, a failure
                    // built around this IllegalStateException.
                    outcome = fr.g_2(error, sw.b_2.u(error), s_2.a)
                }
                onResult.invoke(outcome)
                Unit
            }
            18 -> {
                val sheetState = b as b3_2
                val anchoredState = sheetState.b
                val scope = c as CoroutineScope
                val semantics = p1 as p3.e0_2
                // Semantics are added only while sheetState.c() holds. The r2_2 action with mode 0
                // is always attached in that case. Mode 1 goes under p3.n.t when the sheet
                // currently sits at HalfExpanded, and mode 2 goes under p3.n.u when HalfExpanded
                // is merely one of the anchors.
                if (sheetState.c()) {
                    p3.b0_2.a(semantics, r2_2(sheetState, scope, 0))
                    val currentValue = anchoredState.d.value
                    val halfExpanded = c3_2.HalfExpanded
                    if (currentValue == halfExpanded) {
                        val action = r2_2(sheetState, scope, 1)
                        semantics.a(p3.n.t, p3.a_2(null, action))
                    } else if (anchoredState.f().a.containsKey(halfExpanded)) {
                        val action = r2_2(sheetState, scope, 2)
                        semantics.a(p3.n.u, p3.a_2(null, action))
                    }
                }
                Unit
            }
            19 -> {
                val stateHolder = b as d3_2
                val source = c as k0_2
                val scope = p1 as j2_2
                // Builds an i0_2 from the source and the given scope and publishes it through the
                // holder's a state.
                val value = i0_2(source, scope)
                stateHolder.a.value = value
                Unit
            }
            20 -> {
                val measured = b as Ref.BooleanRef
                val offset = c as Ref.IntRef
                val coordinates = p1 as x_2
                // The measured flag limits the addition to the first callback. Only the low 32
                // bits of n() are added, so 0x0000000500000030 adds 48.
                if (!measured.element) {
                    offset.element += (coordinates.n() and 0xffffffffL).toInt()
                    measured.element = true
                }
                Unit
            }
            21 -> {
                val scope = b as CoroutineScope
                val requester = c as r0.a_2
                val focusState = p1 as f0_2
                // The focus request is launched only when b() reports focus, so losing focus does
                // nothing.
                if ((focusState as g0_2).b()) {
                    e0_2.D(scope, null, null, gu.z1_2(requester, null, 0), 3)
                }
                Unit
            }
            22 -> {
                val field = b as u1_2
                val wasFocused = c as z0_2
                val focusState = p1 as f0_2
                val previous = wasFocused.value as Boolean
                val focus = focusState as g0_2
                // Acts only on a change of focus, then records the new value so the next call
                // compares against it.
                if (previous != focus.b()) {
                    f9.b_2.w(focus.b(), field.h, null)
                }
                wasFocused.value = focus.b()
                Unit
            }
            23 -> {
                val controller = b as q2_2
                val expanded: w2_2 = c as z0_2
                // Writes the opposite of the current expanded value into controller.b, toggling
                // it.
                f9.b_2.w(!(expanded.value as Boolean), controller.b, null)
                Unit
            }
            24 -> {
                val field = b as j3
                val onChange = c as Function1<Any?, Any?>
                val text = p1 as String
                // The current selection's name is reported before field.s applies the new text, so
                // onChange sees the selection from before the edit; nothing is reported when l()
                // returns null.
                val selected = field.l()
                if (selected != null) {
                    onChange.invoke(selected.name)
                }
                field.s(text)
                Unit
            }
            25 -> {
                val wasFocused = b as z0_2
                val field = c as j3
                val focusState = p1 as f0_2
                val previous = wasFocused.value as Boolean
                val focus = focusState as g0_2
                // Same edge detection as tag 22, but the change is passed to field.i.
                if (previous != focus.b()) {
                    field.i(focus.b())
                }
                wasFocused.value = focus.b()
                Unit
            }
            26 -> HttpAuthHeader.Parameterized.a(b as HttpAuthHeader.Parameterized, c as HeaderValueEncoding, p1 as HeaderValueParam)
            27 -> {
                val context = b as hz.c_2
                val block = c as a5.l_2
                // Removes any pending run of the captured block from context.b.
                context.b.removeCallbacks(block)
                Unit
            }
            28 -> {
                val host = b as l0_2?
                val inflate = c as o_2
                val context = p1 as Context
                // Uses the host's inflater when a host is present and otherwise one from the given
                // context.
                val layoutInflater = host?.layoutInflater ?: LayoutInflater.from(context)
                // A fresh FrameLayout is passed as the parent together with false.
                val binding = inflate.invoke(layoutInflater, FrameLayout(context), false) as a8.a_2
                val root = binding.root
                // Stores the binding on its root view under this id so code holding only the view
                // can get the binding back.
                root.setTag(2131427482, binding)
                root
            }
            else -> minusButtonSemantics(b as String, c as QuantityPickerState, p1 as p3.e0_2)
        }
    }
}
