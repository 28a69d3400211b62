/*
 * Implements a one-argument function whose behaviour is fixed at construction by an integer.
 * invoke switches on that integer, casts the argument to the type the chosen branch expects, and
 * then either delegates to another call, builds a value or returns a constant. Branches that act
 * only by side effect return Unit. An argument of the wrong type for the selected branch ends in a
 * ClassCastException.
 */
package app.ui4

import android.app.Application
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.node.requireLayoutNode
import app.ui.EasingDefaults
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.checkout.TipType
import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.`ComposableSingletons$ContactInfoBottomSheetKt` as ContactInfoSheetSingletons
import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.ContactInfoBottomSheetKt
import com.mobile.potbelly.compose.checkout.paymentoptions.`ComposableSingletons$PaymentOptionsScreenKt` as PaymentOptionsScreenSingletons
import com.mobile.potbelly.compose.checkout.widgets.`ComposableSingletons$PaymentOptionsKt` as PaymentOptionsSingletons
import com.mobile.potbelly.compose.checkout.widgets.`ComposableSingletons$TipSelectionSectionKt` as TipSelectionSectionSingletons
import com.stripe.android.challenge.PassiveChallengeViewModel.NoArgsException
import kotlin.coroutines.CoroutineContext

/**
 * Although named arity, the value only selects a branch in invoke; the function always takes
 * exactly one argument.
 */
class ComposeLambdaDispatcher(
    @JvmField val arity: Int,
) : (Any?) -> Any? {
    // Always selects branch 22, whatever is passed in
    constructor(arity: Int, ignored: n0.q_2?) : this(22)

    /**
     * Each branch reads p1 only through its own cast, so one instance accepts only one argument
     * type; branches 6, 12, 13, 18, 22 and 23 never read p1.
     */
    override fun invoke(p1: Any?): Any? {
        return when (arity) {
            0 -> {
                // Branches 0 and 1 make the same call, as do branches 3, 4, 7, 14 and 15 with r.
                p3.b0_2.g(p1 as p3.e0_2)
                Unit
            }

            1 -> {
                p3.b0_2.g(p1 as p3.e0_2)
                Unit
            }

            2 -> {
                val receiver = p1 as p3.e0_2
                val range = p3.l_2(km.i_2(29), km.i_2(29))
                receiver.a(p3.z_2.u, range)
                Unit
            }

            3 -> {
                p3.b0_2.r(p1 as p3.e0_2)
                Unit
            }

            4 -> {
                p3.b0_2.r(p1 as p3.e0_2)
                Unit
            }

            5 -> {
                // Branches 5, 9 and 11 share the call l and differ only in its first argument: 0,
                // 4 and 3.
                p3.b0_2.l(0, p1 as p3.e0_2)
                Unit
            }

            6 -> true
            7 -> {
                p3.b0_2.r(p1 as p3.e0_2)
                Unit
            }

            8 -> {
                (p1 as p3.e0_2).a(p3.z_2.x, Unit)
                Unit
            }

            9 -> {
                p3.b0_2.l(4, p1 as p3.e0_2)
                Unit
            }

            10 -> {
                val composeFloatAnimationHolder = p1 as a0.v0_2

                // a is set to 6_000 before any pair is added. The pairs come in twos that share a
                // value: 90 at 300 and 1500, 180 at 1800 and 3000, 270 at 3300 and 4500, 360 at
                // 4800 and 6000. Each step up spans 300.
                composeFloatAnimationHolder.a = 6_000
                // Only the object returned for the first pair gets EasingDefaults.Linear assigned
                // to b; the later results are discarded.
                composeFloatAnimationHolder.a(300, 90f).b = EasingDefaults.Linear
                composeFloatAnimationHolder.a(1500, 90f)
                composeFloatAnimationHolder.a(1800, 180f)
                composeFloatAnimationHolder.a(3000, 180f)
                composeFloatAnimationHolder.a(3300, 270f)
                composeFloatAnimationHolder.a(4500, 270f)
                composeFloatAnimationHolder.a(4800, 360f)
                composeFloatAnimationHolder.a(6000, 360f)
                Unit
            }

            11 -> {
                p3.b0_2.l(3, p1 as p3.e0_2)
                Unit
            }

            12 -> {
                Unit
            }

            13 -> Unit
            14 -> {
                p3.b0_2.r(p1 as p3.e0_2)
                Unit
            }

            15 -> {
                p3.b0_2.r(p1 as p3.e0_2)
                Unit
            }

            16 -> {
                (p1 as p3.e0_2).a(p3.z_2.e, Unit)
                Unit
            }

            17 -> {
                // p1 must be a List with at least three elements, otherwise destructuring throws
                // IndexOutOfBoundsException; extra elements are ignored, and the first three must
                // be Int, Int and Boolean.
                val (a, b, c) = p1 as List<*>

                ComposeTriple(a as Int, b as Int, c as Boolean)
            }

            18 -> Unit

            19 -> ContactInfoSheetSingletons.emptyToggleAction(p1 as Boolean)
            20 -> ContactInfoBottomSheetKt.contactInfoSemantics(p1 as p3.e0_2)
            21 -> ContactInfoBottomSheetKt.contactFieldSemantics(p1 as p3.e0_2)
            // Selector 22 returns Unit without reading p1, so every instance built through the
            // secondary constructor does nothing.
            22 -> Unit
            23 -> Unit
            24 -> {
                val node = p1 as ParentSemanticsNode
                node.b = false
                node.requireLayoutNode().invalidateSemantics()
                false
            }

            25 -> PaymentOptionsScreenSingletons.onAccountSelectedLambda(p1 as Payment.BillingAccount)
            26 -> {
                val extras = p1 as t6.c_2
                // A missing or null passive_challenge_args entry ends in NoArgsException; an entry
                // of another type fails the cast before that.
                val args = androidx.lifecycle.p1_2.a(extras).a("passive_challenge_args") as no.g_2?
                    ?: throw NoArgsException()
                val application = extras.a(androidx.lifecycle.a2_2.d) as Application

                val params = args.a
                val argsSource = he.p_2(args, 29)
                val valueSet = ov.s_2.G1(args.c) as Set<*>
                val clientModule = vq.e_2(12)
                val contextModule = dk.f_2(0)
                val clientProvider = cv.c_2.b(dp.b_2(clientModule, no.h_2.b, 0))
                val contextProvider = cv.c_2.b(cr.c_2(contextModule, 1))
                val durationProviderSource = cv.c_2.b(no.h_2.a)
                val options = wp.p_2()

                // Client and settings are built twice from the same providers and inputs: the
                // first pair goes straight into x8.i_2, the second only through bs.g_2.
                val client = hp.m(clientProvider.get() as zo.e_2, contextProvider.get() as CoroutineContext)
                val settings = cr.a_2(application, argsSource, valueSet)
                val durationProvider = durationProviderSource.get() as kp.c_2
                val secondClient = hp.m(clientProvider.get() as zo.e_2, contextProvider.get() as CoroutineContext)
                val secondSettings = cr.a_2(application, argsSource, valueSet)
                val combined = bs.g_2(secondClient, secondSettings)

                val challenge = wp.q_2.a(options, x8.i_2(client, settings, durationProvider, combined))
                no.j_2(params, challenge)
            }

            27 -> {
                // Joins the pair as name=value, so ("size", "large") gives "size=large"; neither
                // part is escaped.
                val (name, value) = p1 as Pair<String, String>
                "$name=$value"
            }

            // Branch 28 expects a Payment.BillingAccount. Any selector other than 0 to 28,
            // including negatives, reaches the final branch, which expects a TipType.
            28 -> PaymentOptionsSingletons.ignoreAccountSelection(p1 as Payment.BillingAccount)
            else -> TipSelectionSectionSingletons.logTipSelected(p1 as TipType)
        }
    }
}
