/*
 * Suspending wrapper that delegates to the view model's fetchPaytronixInformation.
 */
package com.mobile.potbelly.ui.perk

class UpdateOnResumePaytronix internal constructor(private val viewModel: PerksViewModel) {
    suspend operator fun invoke() {
        viewModel.fetchPaytronixInformation()
    }
}
