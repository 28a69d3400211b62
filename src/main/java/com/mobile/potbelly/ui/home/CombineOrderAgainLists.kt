/*
 * Builds the order-again list from several sources into one list in a fixed order, without
 * changing any input list.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.compose.home.model.RecentOrderUIModel

internal suspend fun combineOrderAgainLists(
    lastOrder: RecentOrderUIModel?,
    similarItemsList: List<RecentOrderUIModel>,
    completedOrdersList: List<RecentOrderUIModel>,
    pendingOrdersList: List<RecentOrderUIModel>
): List<RecentOrderUIModel> {
    return buildList(
        capacity = 1 + similarItemsList.size + completedOrdersList.size + pendingOrdersList.size
    ) {
        if (lastOrder != null) add(lastOrder)
        addAll(similarItemsList)
        // Pending orders come before completed ones, unlike the parameter order.
        addAll(pendingOrdersList)
        addAll(completedOrdersList)
    }
}
