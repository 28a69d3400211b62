/*
 * Loads order details for a recent order by passing its id and catering flag to fetchOrderById.
 */
package com.mobile.potbelly.ui.orderconfirmation

import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel

suspend fun OrderConfirmationViewModel.fetchFlyBuyOrder(oloOrder: MenuRecentOrderUIModel) {
    fetchOrderById(
        oloOrder.id,
        oloOrder.isCatering
    )
}
