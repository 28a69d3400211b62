/*
 * Carries what one rewards guidance product card needs: RestaurantId ids, display text, price and
 * calories with flags about showing them, an optional badge image, and an onAddClicked callback
 * that defaults to doing nothing.
 */
package com.mobile.potbelly.compose.rewardguidance.selected

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class RewardsGuidanceProductCardData(
    val productId: RestaurantId,
    val chainProductId: RestaurantId,
    val productName: String,
    val imageUrl: String,
    val productDescription: String = "",
    val optionChainIds: List<RestaurantId> = emptyList(),
    val calories: String = "",
    val price: Double = 0.0,
    val categoryId: String = "",
    val showCalories: Boolean = false,
    val showPrice: Boolean = false,
    val shouldHideCalories: Boolean = false,
    val badgeImageUrl: String? = null,
    val onAddClicked: () -> Unit = {}
)
