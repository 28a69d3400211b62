/*
 * Function object that closes the rewards validation modal through the delegate.
 */
package com.mobile.potbelly.ui.perk

class AppliedOfferRewardDialogDismiss(
    private val delegate: ValidateRewardsDelegateImp,
) : () -> Unit {
    override fun invoke() {
        delegate.dismissRewardsValidationModal()
    }
}
