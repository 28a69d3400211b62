package com.mobile.potbelly.common

import com.mobile.potbelly.data.network.model.basket.Basket
import com.mobile.potbelly.data.network.model.menu.RestaurantMenu

/** A bag in progress, with its restaurant's menu once loaded. */
data class BasketState(
    val basket: Basket,
    val menu: RestaurantMenu? = null
)
