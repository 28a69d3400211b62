/*
 * Holds one upsell item's display data and callbacks; only id, title, imageUrl, cost and the click
 * handler must be given.
 */
package com.mobile.potbelly.compose.cart

data class UpsellItemState(
    val id: Int,
    val title: String,
    val imageUrl: String?,
    val cost: Double,
    val onUpsellItemClicked: (Int, Int?) -> Unit,
    val onItemViewed: () -> Unit = {},
    val slotId: String = "",
    val badgeImageUrl: String? = "",
    val canQuickAdd: Boolean = false,
    val baseCalories: String = ""
)
