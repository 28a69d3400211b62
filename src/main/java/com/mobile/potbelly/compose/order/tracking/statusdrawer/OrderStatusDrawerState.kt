/*
 * Bundles the drawer's inputs. showDrawer can be written, while cta and isCollapsed are read-only
 * State that callers change through the callbacks.
 */
package com.mobile.potbelly.compose.order.tracking.statusdrawer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarState

data class OrderStatusDrawerState(
    val showDrawer: MutableState<Boolean>,
    val progressBarState: OrderTrackingProgressBarState,
    val cta: State<OrderStatusCTA>,
    val onClickCTA: (OrderStatusCTA) -> Unit,
    val isCollapsed: State<Boolean>,
    val onCollapseToggle: (Boolean) -> Unit,
)
