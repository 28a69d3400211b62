/*
 * Contract exposing one display label per handoff mode, plus an ASAP label, as strings.
 */
package com.mobile.potbelly.ui.menu

interface HandoffStringProvider {

    val driveThruString: String

    val cateringDeliveryString: String

    val deliveryString: String

    val cateringPickupString: String

    val inShopString: String

    val asapString: String
}
