/*
 * When invoked, closes the rewards validation modal through the shared delegate.
 */
package com.mobile.potbelly.ui.perk

class OutOfStockDismissSecond(
    private val delegate: ValidateRewardsDelegateImp,
) : () -> Unit {
    override fun invoke() {
        delegate.dismissRewardsValidationModal()
    }
}
