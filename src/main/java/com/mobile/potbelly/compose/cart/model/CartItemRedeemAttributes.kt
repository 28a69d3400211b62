/*
 * Immutable holder of a cart item's reward-redemption state; every field except the two
 * identifiers defaults to off, zero or an empty string.
 */
package com.mobile.potbelly.compose.cart.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class CartItemRedeemAttributes(
    val productId: RestaurantId?,
    val chainProductId: RestaurantId?,
    val showRedeemRewardCta: Boolean = false,
    val isEligibleToRedeemReward: Boolean = false,
    val isRedeemRewardApplied: Boolean = false,
    val coinsToRedeem: Int = 0,
    val savingWithRewardAmountStr: String = ""
)
