package com.mobile.potbelly.ui.home

import com.mobile.potbelly.compose.order.tracking.TrackOrder
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects the first tracked order whose matching order-again entry is still active, skipping repeats of
 * the same order id, state and customer state.
 */
internal suspend fun HomeViewModel.trackOrders() {
    // An order qualifies only if an order-again entry matches its partner identifier by id or
    // oloId and that entry is not completed, scheduled or canceled.
    val combine = combine(getOrderAgainList(), getOrdersToTrack()) { orderAgainList, ordersTrack ->
        ordersTrack.firstOrNull { order ->
            orderAgainList.firstOrNull { it.id == order.partnerIdentifier
                    || it.oloId == order.partnerIdentifier }
                ?.isOrderNotCompletedOrScheduledOrCanceled() == true
        }
    }

    combine
        .distinctUntilChanged(::isSameOrder)
        .collect(HomeViewModelOrderStatusCollector(this))
}

/**
 * Two nulls count as the same, so repeated empty results pass through only once.
 */
private fun isSameOrder(first: TrackOrder?, second: TrackOrder?): Boolean =
    first?.orderId == second?.orderId &&
            first?.state == second?.state &&
            first?.customerState == second?.customerState
