/*
 * Carries recent-order handoff data: time text, nullable delivery address, favorite flag.
 */
package com.mobile.potbelly.compose.menu.reorder.model

import delivery.DeliveryAddress

data class RecentOrderHandoffUIModel(
    val estimatedTimeStr: String,
    val deliveryAddress: DeliveryAddress?,
    val isFavorite: Boolean
)
