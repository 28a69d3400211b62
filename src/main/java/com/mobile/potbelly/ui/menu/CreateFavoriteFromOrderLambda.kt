/*
 * Suspend wrapper that passes an order id and description straight to createFavoriteFromOrder.
 */
package com.mobile.potbelly.ui.menu

internal suspend fun MenuPagerViewModel.createFavoriteFromOrderIOAction(id: String, description: String) {
    createFavoriteFromOrder(id, description)
}
