/*
 * Lists the call-to-action choices the order-status drawer can show, including NONE.
 */
package com.mobile.potbelly.compose.order.tracking.statusdrawer

enum class OrderStatusCTA {
    IM_ON_MY_WAY,
    IM_HERE,
    I_PICKED_UP_MY_ORDER,
    NONE,
}
