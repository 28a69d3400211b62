/*
 * Reads one Compose State and turns it into the result of a single-argument callback, with tag
 * choosing among fifteen behaviors. Tags 1 to 5 forward the state and the argument to list
 * helpers. Tags 6, 7, 12 and 13 return a negated boolean taken from the state. Tags 0 and 8 to 11
 * apply the state value to the argument and return Unit, and any higher tag returns a boolean.
 * Each tag assumes its own types, and a mismatch fails the cast.
 */
package app.compose

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import app.order.WalletPlaceOrderProducer
import app.ui.screens2.RewardsItem
import app.rewards.RewardsStatus
import app.ui.PaymentMethodViewModelFactory
import com.mobile.potbelly.compose.cart.cartDrawerItemKey
import com.mobile.potbelly.compose.cart.cartDrawerItemType
import com.mobile.potbelly.compose.cart.cartDrawerItemValue
import com.mobile.potbelly.compose.menu.product.productCustomizationItemKey
import com.mobile.potbelly.compose.profile.history.lazyListContent

class StateObserverLambda(
    val state: State<*>,
    val tag: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                p1 as SemanticsPropertyReceiver
                p3.b0_2.l(0, p1)
                val availabilityState =
                    (this.state.value) as AvailabilityState?
                if (availabilityState == null || !availabilityState.isAvailable) {
                    p1.set(p3.z_2.i, Unit)
                }
                return Unit
            }

            1 -> return cartDrawerItemKey(state, p1 as Int)
            2 -> return cartDrawerItemType(state, p1 as Int)
            3 -> return cartDrawerItemValue(state, p1 as Int)
            4 -> return productCustomizationItemKey(state, p1 as Int)

            5 -> return lazyListContent(state, p1 as n0.t_2)
            6 -> return !(state.value as Boolean)
            7 -> return !(state.value as Boolean)
            8 -> {
                p1 as o2.s0_2
                val value = (state.value as Dp).value
                // The Dp value is scaled by p1.r.density, so 4 dp at density 2 passes 8 to p1.y.
                p1.y(p1.r.density * value)
                return Unit
            }

            9 -> {
                p1 as q2.f_2
                val color = ((this.state.value) as o2.t_2).a
                // Nothing is drawn when o2.t_2.c reports that the color equals o2.t_2.k.
                if (!o2.t_2.c(color, o2.t_2.k)) {
                    q2.f_2.i(p1, color, 0L, 0L, 0.0f, null, 126)
                }
                return Unit
            }

            10 -> {
                p1 as o2.s0_2
                val regionCode = (this.state.value) as Number
                p1.b(regionCode.toFloat())
                return Unit
            }

            11 -> {
                p1 as o2.s0_2
                val value = state.value
                val regionCode = value as Number
                p1.b(regionCode.toFloat())
                return Unit
            }

            // True while the factory is not processing.
            12 -> return !(state.value as PaymentMethodViewModelFactory).isProcessing
            13 -> return !(state.value as WalletPlaceOrderProducer).isBusy()
            else -> {
                p1 as g1.c3_2
                val value = this.state.value
                // False only when the argument is Hidden and the rewards item status is Active;
                // every other pairing gives true.
                return p1 != g1.c3_2.Hidden || (value as RewardsItem).status != RewardsStatus.Active
            }
        }
    }
}
