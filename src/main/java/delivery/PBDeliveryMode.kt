package delivery

import app.checkout2.HandoffMode

/**
 * The app's names for the delivery modes an order may carry, as the ordering API's handoff modes.
 * Third-party delivery is the API's dispatch mode.
 */
object PBDeliveryMode {
    val Pickup = HandoffMode.PICKUP
    val Curbside = HandoffMode.CURBSIDE
    val DriveThru = HandoffMode.DRIVE_THRU
    val DineIn = HandoffMode.DINE_IN
    val Delivery = HandoffMode.DELIVERY
    val ThirdPartyDelivery = HandoffMode.DISPATCH
}
