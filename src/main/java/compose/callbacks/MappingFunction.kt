/*
 * Maps one argument to a result through one of twelve branches chosen by kind, using the single
 * receiver captured at construction. Some branches only change the receiver or a builder and
 * return Unit. Others return a computed value, such as a navigation entry, screen content, a keyed
 * pair or a looked-up string. Branch 3 may return null, and the secondary constructor always
 * selects that branch.
 */
package compose.callbacks

import android.graphics.drawable.Drawable
import com.mobile.potbelly.compose.perk.PerksScreenState
import com.mobile.potbelly.compose.perk.guestPerksScreenContent
import com.stripe.android.link.LinkActivity
import com.stripe.hcaptcha.HCaptchaException
import elements.CartModel
import elements.FieldElement
import elements.PrefixElement
import entry.Entry
import handoff.HandoffMode
import scan.ScanResult
import ui.Trigger

class MappingFunction<T>(
    private val receiver: Any,
    private val kind: Int
) : (T) -> Any? {

    constructor(navigator: x6.u0_2, navOptions: x6.i0_2) : this(receiver = navigator, kind = 3)

    override fun invoke(argument: T): Any? = when (kind) {
        0 -> {
            val captchaClient = receiver as io.sentry.android.replay.video.d_2
            val exception = argument as HCaptchaException
            captchaClient.b = exception
            captchaClient.k()
            Unit
        }

        1 -> {
            val serializer = receiver as a00.z1_2
            val builder = argument as yz.a_2
            // Falls back to an empty list when the descriptor or its annotations are null.
            builder.b = serializer.b.descriptor?.annotations ?: emptyList()
            Unit
        }

        2 -> {
            val serializer = receiver as wz.e_2<*>
            val builder = argument as yz.a_2
            // The two elements are added in order, type then value. A serializer whose a.v()
            // yields X gets a value element named kotlinx.serialization.Polymorphic<X>.
            builder.a("type", a00.y1_2.b, false)
            builder.a(
                "value",
                tw.p_2.i("kotlinx.serialization.Polymorphic<" + serializer.a.v() + ">", yz.j_2.b),
                false
            )
            builder.b = serializer.b
            Unit
        }

        3 -> {
            val navigator = receiver as x6.u0_2
            val entry = argument as x6.k_2
            val entryState = entry.h
            val destination = entry.b
            // Stays null when the entry has no destination or navigator.c returns null, so callers
            // must handle a null result.
            var result: Any? = null
            if (destination != null) {
                entryState.g()
                val navigated = navigator.c(destination)
                if (navigated != null) {
                    // When the navigator resolves to an equal destination, the original entry is
                    // returned unchanged.
                    result = if (navigated == destination) {
                        entry
                    } else {
                        // Re-create the entry for the destination the navigator resolved to
                        val navigatorState = navigator.b()
                        val arguments = entryState.g()
                        val mergedArguments = navigated.b.c(arguments)
                        navigatorState.h.b.b(navigated, mergedArguments)
                    }
                }
            }
            result
        }

        4 -> guestPerksScreenContent(
            receiver as PerksScreenState,
            argument as HandoffMode
        )

        5 -> {
            val activity = receiver as LinkActivity
            argument as e.w_2
            val viewModel = activity.c
            if (viewModel != null) {
                viewModel.f(yp.m(tc.c_2.f(viewModel.b)))
            }
            Unit
        }

        6 -> {
            val viewModel = receiver as yp.z_2
            argument as Trigger
            // The trigger is only type-checked, and the result depends on the view model alone.
            viewModel.a.a().a
        }

        7 -> {
            val element = receiver as FieldElement
            val entry = argument as Entry
            val key = element.fieldKey
            // Kind 10 has the same shape: the key is paired with the entry and the pair is passed
            // to jw.k_2.R, whose result is returned.
            jw.k_2.R(Pair(key, entry))
        }

        8 -> {
            val element = receiver as PrefixElement
            val textFieldValue = argument as String
            // Keeps only mappings whose key passes cz.v_2.D0 against the typed text, then hands
            // their values to ov.s_2.M0.
            val values = element.mappings.filter { cz.v_2.D0(textFieldValue, it.key, false) }
                .map { it.value }
            ov.s_2.M0(values) as String?
        }

        9 -> {
            argument as ScanResult
            Unit
        }

        10 -> {
            val model = receiver as CartModel
            val entry = argument as Entry
            val key = model.fieldKey
            jw.k_2.R(Pair(key, entry))
        }

        else -> {
            val drawable = receiver as Drawable
            val drawScope = argument as q2.f_2
            val canvas = drawScope.e0().i()
            // Stretch the drawable over the whole draw area
            drawable.setBounds(0, 0, drawScope.size.width.toInt(), drawScope.size.height.toInt())
            drawable.draw(o2.d_2.a(canvas))
            Unit
        }
    }
}
