package com.mobile.potbelly.features.ordersetup.orderinitial

import com.mobile.potbelly.common.ReplaceBagSheet

// What happens when the user agrees to start a new order over the bag in progress; cancelling
// leaves everything as it was.

/** A new pickup order. */
class ReplaceBagSheetCallbackHandler(private val fragment: OrderInitialFragment) : ReplaceBagSheet.Listener {
    override fun onTopButtonClicked() = fragment.openPickup()

    override fun onBottomButtonClicked() {}
}

/** A new delivery order. */
class ReplaceBagSheetFragmentCallback(private val fragment: OrderInitialFragment) : ReplaceBagSheet.Listener {
    override fun onTopButtonClicked() = fragment.openDeliverySearch()

    override fun onBottomButtonClicked() {}
}

/** A new catering order: asks how it is handed over. */
class ReplaceBagSheetClickHandler(private val fragment: OrderInitialFragment) : ReplaceBagSheet.Listener {
    override fun onTopButtonClicked() {
        PickupBottomSheet().apply {
            clickListener = PickupBottomSheetListener(fragment)
        }.show(fragment.childFragmentManager, "OrderInitialPickupBottomSheet")
    }

    override fun onBottomButtonClicked() {}
}
