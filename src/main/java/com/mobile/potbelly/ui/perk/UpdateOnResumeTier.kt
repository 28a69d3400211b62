/*
 * Non-suspending wrapper that delegates to the view model's setCoinsTierInformation.
 */
package com.mobile.potbelly.ui.perk

class UpdateOnResumeTier internal constructor(private val viewModel: PerksViewModel){
    operator fun invoke() {
        viewModel.setCoinsTierInformation()
    }
}
