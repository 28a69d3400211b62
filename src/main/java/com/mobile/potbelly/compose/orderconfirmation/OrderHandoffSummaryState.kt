package com.mobile.potbelly.compose.orderconfirmation

import s1.w2_2

/**
 * Has its own isAuthenticated, separate from OrderConfirmationState's; each is set independently.
 */
data class OrderHandoffSummaryState(
    val isAuthenticated: w2_2<Boolean>,
    val estimatedTimeStr: w2_2<String>,
    val restaurant: w2_2<RestaurantData>,
    val isFavorite: w2_2<Boolean>,
    val orderTimeMode: w2_2<OrderTimeMode>,
    val onClickFavorite: () -> Unit,
    val onClickViewMap: () -> Unit,
    val onClickVendorPhoneNumber: () -> Unit,
)
