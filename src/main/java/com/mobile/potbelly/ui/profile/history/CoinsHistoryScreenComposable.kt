/*
 * Registers the `CoinsHistory` destination in the navigation graph. Each time the destination is
 * composed, it configures the shared window controls, when they are given, for a titled toolbar
 * with a back arrow and no bottom navigation. It then gets `CoinsHistoryViewModel` from Koin,
 * renders `CoinsHistoryScreen` from the view model's state, and pops the back stack whenever the
 * view model emits `coinsHistoryClick`.
 */
package com.mobile.potbelly.ui.profile.history

import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.profile.history.CoinsHistoryScreen
import com.mobile.potbelly.ui.CoinsHistory
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.TopBarStyle
import events.CollectEffect
import org.koin.compose.viewmodel.koinViewModel

fun NavGraphBuilder.coinsHistoryScreenComposable(
    navController: NavController,
    controls: MainWindowControls?,
) {
    composable<CoinsHistory> {
        //Main window controls
        controls?.let {
            // `reset` has to run before the assignments below, or it could wipe out the values
            // they set.
            controls.reset() // reset anything this composable has to use
            controls.refreshToken()
            controls.title = stringResource(R.string.coin_history_screen)
            controls.hideBottomNav = true
            controls.showToolbar = true
            controls.showNavigationButton = true
            controls.topBarStyle = TopBarStyle.Default
            controls.navigationAction = NavigationAction.BackArrow
        }

        val viewModel = koinViewModel<CoinsHistoryViewModel>()
        CoinsHistoryScreen(state = viewModel.toState())

        CollectEffect(viewModel.coinsHistoryClick) {
            // Leaves this screen by returning to the previous destination.
            navController.popBackStack()
        }
    }
}
