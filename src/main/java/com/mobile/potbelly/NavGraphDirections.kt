package com.mobile.potbelly

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mobile.potbelly.data.network.model.basket.Basket

/**
 * The older screens' global navigation actions, in the form Navigation's Safe Args makes for a
 * graph's global actions.
 */
class NavGraphDirections private constructor() {

    /** Opens the bag; the destination reads the bag's id under "basketId". */
    data class ActionShowBasket(val basket: Basket) : NavDirections {
        override val actionId: Int get() = R.id.action_show_basket

        override val arguments: Bundle
            get() = Bundle().apply { putString("basketId", basket.id) }
    }

    companion object {
        fun actionShowBasket(basket: Basket): NavDirections = ActionShowBasket(basket)

        fun actionCheckout(): NavDirections = ActionOnlyNavDirections(R.id.action_checkout)
    }
}
