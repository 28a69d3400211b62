/*
 * Non-suspending wrapper that calls the view model's fetchPerksInformation with true.
 */
package com.mobile.potbelly.ui.perk

class UpdateOnResumePerks internal constructor(private val viewModel: PerksViewModel) {
    operator fun invoke() {
        viewModel.fetchPerksInformation(true)
    }
}
