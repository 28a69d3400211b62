package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import kotlinx.coroutines.flow.FlowCollector

// Logs the menu screen view with the user's current login status for each emitted catering flag
internal class LoginAnalyticsCollector(
    private val viewModel: MenuPagerViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(isCatering: Boolean) {
        // A failing login check or logging call is only logged, so collection continues.
        try {
            val isLoggedIn = viewModel.userRepo.isLoggedIn()
            PotbellyAnalytics.logScreenTrackEvent(
                loggedInTest = isLoggedIn,
                name = if (isCatering) "Catering Menu List"
                else "Menu List",
                isCater = viewModel.isCartCatering()
            )
        } catch (exception: Exception) {
            viewModel.log.d(exception.toString())
        }
    }
}
