package com.mobile.potbelly.features.ordersetup.orderinitial

/** Starts a catering order the way chosen on the sheet. */
class PickupBottomSheetListener(private val fragment: OrderInitialFragment) : PickupBottomSheet.Listener {

    override fun onPickupSelected() = fragment.openPickup()

    override fun onDeliverySelected() = fragment.openDeliverySearch()
}
