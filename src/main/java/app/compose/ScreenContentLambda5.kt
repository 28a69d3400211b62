/*
 * Packs the arguments of one of five composable calls into a single Function2<Composer, Int,
 * Any?>, with kind choosing which call invoke makes. Each public constructor stores its values in
 * the shared generic slots target, second, third, callback and number, and invoke casts them back.
 * A slot therefore holds a different type in each kind and must match the branch that reads it.
 * Kinds 0, 2 and 4 have their own constructors, while the general constructor takes kind from its
 * caller.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.forms.FormState
import app.paymentsheet.coroutines.SheetConfig
import app.screens.ScreenComposables
import app.state.ScreenState
import com.mobile.potbelly.compose.order.location.LocationMapScreenState
import com.mobile.potbelly.compose.order.location.nearbyScreenContent
import app.ui4.f9_2
import app.ui4.g9_2

class ScreenContentLambda5 private constructor(
    val kind: Int,
    val target: Any?,
    val isExpired: Boolean,
    val isSelected: Boolean,
    val second: Any?,
    val third: Any?,
    val callback: Any?,
    val number: Int,
) : Function2<Composer, Int, Any?> {

    /**
     * Kind 4 layout: modifier in target, style in second, interactionSource in third, shape in
     * callback, changed in number.
     */
    constructor(
        modifier: Modifier,
        isExpired: Boolean,
        isSelected: Boolean,
        style: f9_2,
        interactionSource: j0.k_2,
        shape: o2.v0_2,
        changed: Int,
    ) : this(4, modifier, isExpired, isSelected, style, interactionSource, shape, changed)

    /**
     * Here the caller supplies kind. invoke reads these slots for kinds 1 and 3, and kind 3 also
     * casts second to ActionHandler.
     */
    constructor(
        target: Any?,
        isExpired: Boolean,
        isSelected: Boolean,
        callback: Function1<*, *>,
        second: Function<*>,
        third: Function2<*, *, *>,
        number: Int,
        kind: Int,
    ) : this(kind, target, isExpired, isSelected, second, third, callback, number)

    /**
     * Kind 0 layout: cardNumber in target, brand in second, items in third, callback in callback,
     * number in number.
     */
    constructor(
        cardNumber: String,
        brand: CardBrandChoice,
        items: List<String>,
        isExpired: Boolean,
        number: Int,
        callback: Function1<*, *>,
        isSelected: Boolean,
        changed: Int,
    ) : this(0, cardNumber, isExpired, isSelected, brand, items, callback, number)

    /**
     * Kind 2 layout: state in target, form in second, modifier in third, config in callback,
     * changed in number.
     */
    constructor(
        isExpired: Boolean,
        isSelected: Boolean,
        state: ScreenState,
        form: FormState,
        modifier: Modifier,
        config: SheetConfig,
        changed: Int,
    ) : this(2, state, isExpired, isSelected, form, modifier, config, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int): Any? {
        when (kind) {
            0 -> {
                // Kind 0 passes number as an ordinary argument and a constant 1 through s1.z_2.K,
                // ignoring the p2 given to invoke.
                com.google.common.util.concurrent.v_2.d(
                    target as String,
                    second as CardBrandChoice,
                    third as List<String>,
                    isExpired,
                    number,
                    callback as Function1<Any?, Unit>,
                    isSelected,
                    p1,
                    s1.z_2.K(1),
                )
                return Unit
            }

            // Only kind 1 forwards p2 unchanged and returns nearbyScreenContent's own result;
            // every other kind returns Unit.
            1 -> return nearbyScreenContent(
                target as LocationMapScreenState,
                isExpired,
                isSelected,
                callback as Function1<Any?, Unit>,
                second as Function1<Any?, Unit>,
                third as Function2<Any?, Any?, Unit>,
                number,
                p1,
                p2,
            )

            2 -> {
                // number or 1 sets the lowest bit before s1.z_2.K, so 6 becomes 7 and 7 stays 7.
                ScreenComposables.content(
                    isExpired,
                    isSelected,
                    target as ScreenState,
                    second as FormState,
                    third as Modifier,
                    callback as SheetConfig,
                    p1,
                    s1.z_2.K(number or 1),
                )
                return Unit
            }

            3 -> {
                kotlin.jvm.internal.l_2.b(
                    target as Modifier,
                    isExpired,
                    isSelected,
                    callback as Function1<Any?, Unit>,
                    second as ActionHandler,
                    third as Function2<Any?, Any?, Unit>,
                    p1,
                    s1.z_2.K(number or 1),
                )
                return Unit
            }

            else -> {
                // Any kind other than 0 to 3 lands here, so it expects the kind 4 slot layout.
                g9_2.b(
                    target as Modifier,
                    isExpired,
                    isSelected,
                    second as f9_2,
                    third as j0.k_2,
                    callback as o2.v0_2,
                    p1,
                    s1.z_2.K(number or 1),
                )
                return Unit
            }
        }
    }
}
