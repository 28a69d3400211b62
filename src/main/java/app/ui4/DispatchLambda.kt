/*
 * Packs many small two-argument callbacks into one class: each instance holds one captured object
 * and an opcode, and invoke casts the captured value and its arguments to the types that opcode
 * expects, then runs that case. Most cases hand a composer (first) and a fixed argument to a
 * composable function and return Unit. Others launch coroutines, compute bottom-sheet anchors,
 * rewrite state or read a label inside a composer group. A wrong opcode for the captured object
 * fails with ClassCastException at the cast.
 */
package app.ui4

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.ContactInfoBottomSheetKt
import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.ContactInfoState
import com.mobile.potbelly.compose.checkout.paymentoptions.PaymentOptionsScreenKt
import com.mobile.potbelly.compose.checkout.paymentoptions.PaymentOptionsState
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.order.location.ui.RestaurantItemKt
import com.stripe.android.view.CardFormView
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import kotlin.jvm.functions.Function2

/**
 * captured is the only per-instance data, and opId decides how invoke reads it and the two
 * arguments, so both must be chosen together.
 */
class DispatchLambda(
    val captured: Any?,
    val opId: Int,
) : Function2<Any?, Any?, Any?> {

    // The second argument is ignored; opId selects the behaviour.
    constructor(captured: Any?, unused: Int, opId: Int) : this(captured, opId)

    /**
     * Arguments that a case does not read may be anything, including null, because each case casts
     * only the ones it uses.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Dispatch by opcode
        return when (opId) {
            0 -> {
                // Launches a coroutine in the host's coroutineScope; first is ignored and second
                // supplies the value passed to m1.j0_2.
                val host = captured as m1.m0_2
                val offset = second as n2.b_2
                gz.e0_2.D(
                    host.coroutineScope, null, null,
                    m1.j0_2(host, offset, null, 0), 3
                )
                Unit
            }
            // Returns the captured object unchanged and ignores both arguments.
            1 -> captured as a0.q1_2<*>
            2 -> {
                val content = captured as m1.n4_2
                content.Content(first as s1.n, s1.z_2.K(1))
                Unit
            }
            3 -> {
                val sheetState = captured as m1.i8_2
                val sheetSize = first as f4.l_2
                val fullHeight = f4.a_2.h((second as f4.a_2).a).toFloat()
                // Each sheet value maps to a vertical offset. Hidden sits at full height.
                // PartiallyExpanded sits at half height when the sheet height (the low 32 bits of
                // sheetSize.a) exceeds half and sheetState.a is false. Expanded sits at fullHeight
                // minus that height, floored at 0, when the height is non-zero. For fullHeight
                // 1000 and height 600 this gives Hidden 1000, PartiallyExpanded 500 and Expanded
                // 400; with height 300 it gives only Hidden 1000 and Expanded 700.
                val anchorMap: MutableMap<m1.j8_2, Float> = LinkedHashMap()
                var newTarget = m1.j8_2.Hidden
                anchorMap[newTarget] = fullHeight
                if ((sheetSize.a and 0xffffffffL).toInt() > fullHeight / 2 && !sheetState.a) {
                    anchorMap[m1.j8_2.PartiallyExpanded] = fullHeight / 2.0f
                }
                val sheetHeight = (0xffffffffL and sheetSize.a).toInt()
                if (sheetHeight != 0) {
                    anchorMap[m1.j8_2.Expanded] = Math.max(0.0f, fullHeight - sheetHeight)
                }
                val anchors = n1.m0_2(anchorMap)
                // Ordinal 0 keeps Hidden. Ordinal 1 takes Expanded if present. Ordinal 2 prefers
                // PartiallyExpanded, then Expanded. When the preferred anchors are absent the
                // target stays Hidden, and any larger ordinal throws.
                val ordinal = (sheetState.d.f.value as m1.j8_2).ordinal
                // Keep the current value if it is still an anchor, otherwise fall back to a present one
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw NoWhenBranchMatchedException()
                        }
                        if (anchorMap.containsKey(m1.j8_2.PartiallyExpanded)) {
                            newTarget = m1.j8_2.PartiallyExpanded
                        } else if (anchorMap.containsKey(m1.j8_2.Expanded)) {
                            newTarget = m1.j8_2.Expanded
                        }
                    } else if (anchorMap.containsKey(m1.j8_2.Expanded)) {
                        newTarget = m1.j8_2.Expanded
                    }
                }
                // Returns the anchors together with the chosen target value.
                Pair(anchors, newTarget)
            }
            // Restart callbacks pass the captured state, the composer and the int from second
            // straight through and return the callee's result.
            4 -> ContactInfoBottomSheetKt.restartContactInfoBottomSheet(
                captured as ContactInfoState, first as s1.n, second as Int
            )
            5 -> PaymentOptionsScreenKt.restartPaymentOptionsScreen(
                captured as PaymentOptionsState, first as s1.n, second as Int
            )
            6 -> {
                nq.e_2.k(captured as zq.b0_2, first as s1.n, s1.z_2.K(1))
                Unit
            }
            7 -> {
                az.f_2.f(captured as oq.e_2, first as s1.n, s1.z_2.K(9))
                Unit
            }
            8 -> {
                z00.b_2.b(captured as lp.o0_2, first as s1.n, s1.z_2.K(1))
                Unit
            }
            9 -> {
                z2.c_2.u(captured as pq.k_2, first as s1.n, s1.z_2.K(1))
                Unit
            }
            10 -> {
                val indexState = captured as q0.e0_2
                // Maps the int argument through indexState.k and hands the result to
                // indexState.s.m; first is ignored.
                val index = indexState.k(second as Int)
                indexState.s.m(index)
                Unit
            }
            11 -> {
                mh.n.l(captured as qq.c_2, first as s1.n, s1.z_2.K(9))
                Unit
            }
            12 -> {
                mh.n.c(captured as zq.f0_2, first as s1.n, s1.z_2.K(1))
                Unit
            }
            13 -> {
                q9.g_2.h(captured as rq.l_2, first as s1.n, s1.z_2.K(1))
                Unit
            }
            14 -> {
                val resolver = captured as ss.y_2
                var state = first as ss.g_2
                val isChecked = second as Boolean
                val details = state.d
                // resolver.d is consulted only when details exist; if it yields null, the incoming
                // state is returned unchanged.
                val resolved = if (details != null) resolver.d(details.g, isChecked) else null
                if (details != null && resolved != null) {
                    // Rebuilds the state with its details copied, except that the sixth component
                    // is replaced by the resolved value.
                    state = ss.g_2.a(
                        state, false,
                        ss.b_2(
                            details.a, details.b, details.c, details.d, details.e, resolved,
                            details.g, details.h
                        ), 23
                    )
                }
                state
            }
            15 -> {
                val view = captured as CardFormView
                val viewModel = second as su.w0_2
                val configuredValue = view.o
                // The view's value is pushed into the view model only when it is set and differs
                // from viewModel.f, so repeated calls do not reapply it.
                if (configuredValue != null && viewModel.f != configuredValue) {
                    viewModel.e(view.o)
                }
                Unit
            }
            16 -> {
                val widget = captured as CardInputWidget
                val owner = first as androidx.lifecycle.k0_2
                val viewModel = second as su.w0_2
                val configuredValue = widget.B
                if (configuredValue != null && viewModel.f != configuredValue) {
                    viewModel.e(widget.B)
                }
                val valueFlow = viewModel.e
                // Launches a coroutine in a scope obtained from the lifecycle owner, built from
                // the owner, viewModel.e and the widget. Cases 17 and 18 follow the same pattern,
                // with 18 skipping the initial value sync.
                gz.e0_2.D(
                    androidx.lifecycle.p1_2.e(owner), null, null,
                    n1.o_2(owner, valueFlow, null, widget), 3
                )
                Unit
            }
            17 -> {
                val widget = captured as CardMultilineWidget
                val owner = first as androidx.lifecycle.k0_2
                val viewModel = second as su.w0_2
                val configuredValue = widget.w
                if (configuredValue != null && viewModel.f != configuredValue) {
                    viewModel.e(widget.w)
                }
                val valueFlow = viewModel.e
                gz.e0_2.D(
                    androidx.lifecycle.p1_2.e(owner), null, null,
                    n1.o_2(owner, valueFlow, null, widget), 3
                )
                Unit
            }
            18 -> {
                val text = captured as CardNumberEditText
                val owner = first as androidx.lifecycle.k0_2
                val viewModel = second as su.w0_2
                val valueFlow = viewModel.e
                gz.e0_2.D(
                    androidx.lifecycle.p1_2.e(owner), null, null,
                    n1.o_2(owner, valueFlow, null, text), 3
                )
                Unit
            }
            19 -> {
                val host = captured as dx.i_2
                val selection = first as ip.c_2
                val stateFlow = (host.g as tr.e_2).f
                // Each pass rereads the flow's value and builds a copy carrying the new selection,
                // looping until stateFlow.h(current, updated) returns true, so the selection lands
                // on the latest state.
                do {
                    val current = stateFlow.value
                    val updated = tr.j_2.a(current as tr.j_2, null, false, null, false, null, selection, 63)
                } while (!stateFlow.h(current, updated))
                Unit
            }
            20 -> {
                x7.i_2.a(captured as us.q_2, first as s1.n, s1.z_2.K(1))
                Unit
            }
            21 -> RestaurantItemKt.restartRestaurantItem(
                captured as RestaurantUIModel, first as s1.n, second as Int
            )
            22 -> {
                sy.p_2.d(captured as vs.a0_2, first as s1.n, s1.z_2.K(1))
                Unit
            }
            23 -> {
                val element = captured as yt.f0_2
                val isComplete = first as Boolean
                val fieldValue = second as String
                val identifier = element.a
                val entry = lu.a_2(fieldValue, isComplete)
                // Pairs the element's identifier with an entry built from the field text and the
                // completion flag, and returns whatever jw.k_2.R returns.
                jw.k_2.R(Pair(identifier, entry))
            }
            24 -> {
                // Ignores captured; the brand's own code from brand.a() travels with the brand and
                // the text to ja.l_2.b.
                val brand = first as zq.i_2
                val fieldValue = second as String
                val brandCode = brand.a()
                ja.l_2.b(brand, fieldValue, brandCode)
            }
            25 -> {
                val item = captured as x0.d_2
                val composer = first as s1.r_2
                // Reads the label inside a composer group opened by Z and closed by q(false), so
                // the two calls must stay paired around the read.
                composer.Z(666084174)
                val label = item.b
                composer.q(false)
                label
            }
            26 -> {
                val classification = captured as TextClassification
                val composer = first as s1.r_2
                composer.Z(950061013)
                val rawLabel: CharSequence? = classification.label
                // A null label becomes the string "null" through Kotlin's nullable toString.
                val label = rawLabel.toString()
                composer.q(false)
                label
            }
            else -> {
                // Every opcode not matched above, including negative ones, reaches this branch and
                // requires a RemoteAction.
                val action = captured as RemoteAction
                val composer = first as s1.r_2
                composer.Z(-1376593684)
                val title = action.title.toString()
                composer.q(false)
                title
            }
        }
    }
}
