/*
 * Holds the handoff summary section's inputs: observable State values read by composables, plus
 * three click callbacks that send taps back to whoever built this state.
 */
package com.mobile.potbelly.compose.orderconfirmation

import androidx.compose.runtime.State
import app.billing.OrderTimePreference as OrderTimeMode
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel as RestaurantData

/**
 * Both restaurant and orderTimeMode may hold null, so readers must handle their absence.
 */
data class OrderHandoffSummaryState(
    val isAuthenticated: State<Boolean>,
    val estimatedTimeStr: State<String>,
    val restaurant: State<RestaurantData?>,
    val isFavorite: State<Boolean>,
    val orderTimeMode: State<OrderTimeMode?>,
    val onClickFavorite: () -> Unit,
    val onClickViewMap: () -> Unit,
    val onClickVendorPhoneNumber: () -> Unit,
)
