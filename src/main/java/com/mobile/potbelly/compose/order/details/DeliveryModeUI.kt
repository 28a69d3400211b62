package com.mobile.potbelly.compose.order.details

import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.R

/**
 * A handoff button of the order details screen: the label it shows and the basket's delivery mode
 * it selects (in-shop or drive-thru pickup; catering pickup or delivery).
 */
enum class DeliveryModeUI(val textResource: Int, val deliveryMode: DeliveryMode) {
    PICK_UP(R.string.in_shop_pick_up_button, DeliveryMode.PICKUP),
    DRIVE_THRU(R.string.drive_thru_pick_up_button, DeliveryMode.DRIVE_THRU),
    CATERING_PICKUP(R.string.catering_pickup_header, DeliveryMode.PICKUP),
    CATERING_DELIVERY(R.string.order_catering_delivery, DeliveryMode.DISPATCH),
}
