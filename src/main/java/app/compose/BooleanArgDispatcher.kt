/*
 * Wraps one fixed Boolean and a kind number as a one-argument function. Each call casts its
 * argument to the type that kind expects and passes it, with the Boolean, to one handler.
 */
package app.compose

import com.mobile.potbelly.compose.authentication.AuthenticationScreenKt
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationFlybuyScreenKt
import com.mobile.potbelly.compose.perk.rewards.SingleSelectRewardProductCardKt
import com.mobile.potbelly.compose.ui.buttons.OptionModifierButtonKt

import io.ktor.http.CookieKt
import io.ktor.http.HeadersBuilder

/**
 * Single-argument callback that forwards [flag] to the handler selected by [kind].
 */
class BooleanArgDispatcher(
    val flag: Boolean,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * A target of the wrong type, or a null target, makes the cast throw before any handler runs.
     * Kind 5 checks only the raw class, not the String type arguments.
     */
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = target as p3.e0_2
                // Kind 0 casts the target even when flag is true, but then does nothing.
                if (!flag) {
                    scope.a(p3.z_2.o, Unit)
                }
            }
            1 -> return OrderConfirmationFlybuyScreenKt.invokeDecoupledConstraints(
                flag,
                target as k4.r_2,
            )
            2 -> return SingleSelectRewardProductCardKt.applyCardSemantics(
                flag,
                target as p3.e0_2,
            )
            3 -> return OptionModifierButtonKt.setSingleListItemCheckedSemantics(
                flag,
                target as p3.e0_2,
            )
            4 -> return AuthenticationScreenKt.applySignInToggleSemantics(
                flag,
                target as p3.e0_2,
            )
            5 -> return CookieKt.a(
                flag,
                target as nv.k_2<String, String>,
            )
            else -> yt.i2_2.k(
                target as HeadersBuilder,
                flag,
            )
        }
        // Kind 0 and the fallback kind reach this line. The fallback handler's result is dropped,
        // so both return Unit, while kinds 1 to 5 return their handler's result.
        return Unit
    }
}
