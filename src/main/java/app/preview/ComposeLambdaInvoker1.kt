/*
 * Turns one integer into one of thirty fixed one-argument behaviours, so a single class can serve
 * as many unrelated callbacks: semantics setters, text and value callbacks, a clipped draw, list
 * lookups, range text building and the assembly of a challenge-warmer object. The only state is
 * the selector fixed at construction, so every call on an instance runs the same branch. Each
 * branch casts its argument to the type that branch expects, so passing the wrong type throws
 * ClassCastException at that cast. Selectors outside 0 to 28, negatives included, all fall into
 * the last branch.
 */
package app.preview

import app.dispatch.f_2
import app.dispatch.t0_2
import android.app.Application
import androidx.lifecycle.a2_2
import androidx.lifecycle.p1_2
import com.mobile.potbelly.compose.checkout.Payment
import com.mobile.potbelly.compose.checkout.widgets.`ComposableSingletons$TipSelectionSectionKt`
import com.mobile.potbelly.compose.checkout.widgets.billingAccountText
import com.mobile.potbelly.compose.checkout.widgets.handoffSectionSemantics
import com.mobile.potbelly.compose.checkout.widgets.orderSummaryItems
import com.mobile.potbelly.compose.checkout.widgets.orderSummarySemantics
import com.mobile.potbelly.compose.checkout.widgets.paymentDetailSemantics
import com.mobile.potbelly.compose.checkout.widgets.paymentOptionsSemantics
import com.mobile.potbelly.compose.errors.inlineErrorSemantics
import com.mobile.potbelly.compose.errors.warningDetailSemantics
import com.mobile.potbelly.compose.errors.warningSemantics
import com.mobile.potbelly.compose.hamburgersignin.`ComposableSingletons$HamburgerSignInScreenKt`
import com.mobile.potbelly.compose.hamburgersignin.HamburgerSignInScreenState
import com.mobile.potbelly.compose.hamburgersignin.signInSemantics
import com.stripe.android.challenge.warmer.activity.PassiveChallengeWarmerViewModel
import app.paymentsheet.coroutines.o1_2
import kotlin.coroutines.CoroutineContext
import p1.p_2
import p3.b0_2
import p3.e0_2
import s1.b1_2
import s3.i0_2
import s3.k_2
import s3.y_2

/**
 * One-argument lambda whose body is chosen by [selector].
 */
class ComposeLambdaInvoker1(val selector: Int) : (Any?) -> Any? {
    /**
     * The selector is never checked against a range; a value with no listed case reaches else,
     * where the argument is read as an Int.
     */
    override operator fun invoke(p1: Any?): Any? = when (this.selector) {
        0 -> `ComposableSingletons$TipSelectionSectionKt`.tipValueCallback(p1 as Double)
        1 -> handoffSectionSemantics(p1 as e0_2)
        2 -> orderSummarySemantics(p1 as e0_2)
        3 -> orderSummaryItems(p1 as z.p_2)
        4 -> paymentDetailSemantics(p1 as e0_2)
        5 -> paymentOptionsSemantics(p1 as e0_2)
        6 -> billingAccountText(p1 as Payment.BillingAccount)
        7 -> {
            val drawScope = p1 as q2.c_2
            val drawContext = drawScope.e0()
            // The size is read before the save so the same value can be handed back in the finally
            // block.
            val previousSize = drawContext.getSize_NH_jbRc()
            // Saving before the clip keeps the clip tied to the state saved in this call.
            drawContext.i().save()
            try {
                // Clips away whatever the content draws above the top edge.
                drawContext.f().clipRect_N_I0leg(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                drawScope.o0()
            } finally {
                // Runs even when drawing throws, passing the context back with the size read
                // before any clipping.
                t0_2.z(drawContext, previousSize)
            }
            Unit
        }
        8 -> {
            p_2(a0.e_2(p1 as Float, f_2.j, null, 12))
        }
        9 -> warningSemantics(p1 as e0_2)
        10 -> warningDetailSemantics(p1 as e0_2)
        11 -> inlineErrorSemantics(p1 as e0_2)
        12 -> {
            val extras = p1 as t6.c_2
            // The arguments are looked up under a fixed key; a missing or null entry throws
            // NoArgsException before any dependency is built.
            val args = p1_2.a(extras).a("passive_challenge_warmer_args") as po.c_2?
                ?: throw PassiveChallengeWarmerViewModel.NoArgsException()
            val application = extras.a(a2_2.d) as Application
            val config = args.a
            val argsProvider = nu.a_2(args, 7)
            val productUsage = ov.s_2.G1(args.c) as Set<*>
            val executorModule = vq.e_2(12)
            val contextModule = dk.f_2(0)
            val baseProvider = no.h_2.b
            val executorProvider = cv.c_2.b(dp.b_2(executorModule, baseProvider, 0))
            val workContextProvider = cv.c_2.b(cr.c_2(contextModule, 1))
            val durationProviderProvider = cv.c_2.b(no.h_2.a)
            val warmerModule = wp.p_2()
            // The analytics pair and the event pair each come from fresh get() calls on the same
            // providers; only the event pair is wrapped by bs.g_2, and both then feed the x8.i_2
            // component.
            val analyticsExecutor = hp.m(
                executorProvider.get() as zo.e_2,
                workContextProvider.get() as CoroutineContext
            )
            val analyticsFactory = cr.a_2(application, argsProvider, productUsage)
            val durationProvider = durationProviderProvider.get() as kp.c_2
            val eventExecutor = hp.m(
                executorProvider.get() as zo.e_2,
                workContextProvider.get() as CoroutineContext
            )
            val eventFactory = cr.a_2(application, argsProvider, productUsage)
            val eventReporter = bs.g_2(eventExecutor, eventFactory)
            val challengeComponent = wp.q_2.a(
                warmerModule,
                x8.i_2(analyticsExecutor, analyticsFactory, durationProvider, eventReporter)
            )
            po.g_2(config, challengeComponent)
        }
        13 -> {
            b0_2.o("CircularProgressIndicator", p1 as e0_2)
            Unit
        }
        // Cases 14 and 15 ignore the argument and only return Unit.
        14 -> Unit
        15 -> Unit
        16 -> (p1 as zq.i_2).a
        17 -> (p1 as o1_2).a
        18 -> ov.s_2.U0(p1 as List<*>)
        19 -> {
            val list = p1 as List<*>
            // Returns the second-to-last element: [a, b, c] gives b, while an empty or one-element
            // list gives null, so the check equals size >= 2.
            if (!list.isEmpty() && list.size != 1) list[list.size - 2] else null
        }
        20 -> (p1 as ct.s_2).a()
        21 -> `ComposableSingletons$HamburgerSignInScreenKt`.previewTextCallback(p1 as String)
        22 -> `ComposableSingletons$HamburgerSignInScreenKt`.previewTextCallbackSecondary(p1 as String)
        23 -> signInSemantics(p1 as e0_2)
        24 -> HamburgerSignInScreenState.onInputChanged(p1 as String)
        25 -> {
            (p1 as b1_2).a?.invoke()
            Unit
        }
        26 -> {
            val range = p1 as s3.s_2
            // The builder already holds "[", range.b and ", "; range.c and the ')' character are
            // passed along to finish the text, so b = 1 gives a text beginning "[1, ".
            f0.z_2.h(StringBuilder("[").append(range.b).append(", "), range.c, ')')
        }
        27 -> {
            val list = p1 as List<Any?>
            // Needs at least two elements with a Boolean first; a shorter list throws
            // IndexOutOfBoundsException.
            val selected = list[0] as Boolean
            val rangeValue = list[1]
            // The second element is converted only when it is neither false nor null; in those two
            // cases range stays null and the !! below throws NullPointerException.
            val range = if (rangeValue != false && rangeValue != null) {
                (i0_2.b.c as (Any?) -> Any?).invoke(rangeValue) as k_2
            } else {
                null
            }
            y_2(range!!.a, selected)
        }
        28 -> k_2(p1 as Int)
        else -> d4.e_2(p1 as Int)
    }
}
