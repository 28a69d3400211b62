package com.mobile.potbelly.features.checkout.actions

import com.mobile.potbelly.data.network.model.basket.Basket

/** The bag's promotion: adding a promo code, removing the reward or coupon. */
object BasketActions {
    interface Listener {
        fun onPromoClicked(basket: Basket)
        fun removeRewardOrCoupon(basket: Basket)
    }
}
