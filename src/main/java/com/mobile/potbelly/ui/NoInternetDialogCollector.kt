package com.mobile.potbelly.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles no-internet dialog events.
 *
 * What it does:
 * - Forwards each [NoInternetDialogEvent] to [MainActivityViewModel.updateShowNoInternetDialog].
 *
 * Where it is used:
 * - [MainActivity.observeNoInternetDialog] via [BaseViewModel.showNoInternetDialog].
 */
class NoInternetDialogCollector(
    private val activity: MainActivity
) : FlowCollector<NoInternetDialogEvent> {
    override suspend fun emit(value: NoInternetDialogEvent) {
        // Runs on the main dispatcher, so the view model is updated on the UI thread.
        activity.activityViewModel.updateShowNoInternetDialog(value)
    }
}
