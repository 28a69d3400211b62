package com.mobile.potbelly.common

import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.data.network.model.menu.RestaurantMenu
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant

/** A bag in progress, with its restaurant and that restaurant's menu once loaded. */
data class BasketState(
    val basket: Basket,
    val menu: RestaurantMenu? = null,
    val basketRestaurant: Restaurant? = null
)
