/*
 * Function object routing a dismiss action to the delegate's modal dismissal.
 */
package com.mobile.potbelly.ui.perk

class OutOfStockDismissFirst(
    private val delegate: ValidateRewardsDelegateImp,
) : () -> Unit {
    override fun invoke() {
        delegate.dismissRewardsValidationModal()
    }
}
