package com.mobile.potbelly.common

import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.data.network.model.menu.MenuContentResponse
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.data.network.model.rewards.RewardsMembership

/**
 * A bag in progress, with its restaurant, that restaurant's menu (and its promotions) once loaded,
 * and the signed-in member's rewards membership.
 */
data class BasketState(
    val basket: Basket,
    val menu: MenuContentResponse? = null,
    val basketRestaurant: Restaurant? = null,
    val membership: RewardsMembership? = null
) {
    /** The bag's restaurant, under the name the dashboard uses. */
    val restaurant: Restaurant? get() = basketRestaurant

    /** The menu, under the names the menu and checkout screens use. */
    val content: MenuContentResponse? get() = menu
    val menuContent: MenuContentResponse? get() = menu
}
