package com.mobile.potbelly.ui.order.orderexperience

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.orderexperience.ExperienceSurveyScreen
import com.mobile.potbelly.domain.utils.url.OpenExternalBrowserInterface
import com.mobile.potbelly.ui.ExperienceSurvey
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The experience survey of a completed order (the view model reads the order's ids from the
 * route): the rating form, then the thank-you; the receipt and the full survey open from it.
 */
fun NavGraphBuilder.experienceSurveyComposable(navController: NavHostController, controls: MainWindowControls?) {
    composable<ExperienceSurvey> {
        if (controls != null) {
            controls.reset()
            controls.hideBottomNav = true
            controls.showNavigationButton = true
            controls.navigationAction = NavigationAction.CloseX
        }
        val viewModel: ExperienceSurveyViewModel = koinViewModel()
        val browser: OpenExternalBrowserInterface = koinInject()

        ExperienceSurveyScreen(state = viewModel.toState())

        CollectEffect(viewModel.getViewReceipt()) { navController.navigate(it) }
        CollectEffect(viewModel.getOnFullSurveyTapped()) { browser.openBrowserUrl(it) }
    }
}
