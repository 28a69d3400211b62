/*
 * Registers the ProfileMyAccount destination on a navigation graph and wires it up on each
 * composition. It first configures the optional window controls, then gets a MyAccountViewModel
 * from Koin scoped to the current ViewModelStoreOwner, and renders MyAccountScreen from its state.
 * Three event streams from the view model drive the rest. An account update refreshes the token
 * and goes to Home, a back request pops the stack, and a re-enroll request starts biometric
 * re-enrollment with the current context.
 */
package com.mobile.potbelly.ui.profile.myaccount

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.profile.myaccount.MyAccountScreen
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.ProfileMyAccount
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateClearTop
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.profileMyAccountComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    composable<ProfileMyAccount> {
        controls?.run {
            reset()
            title = stringResource(R.string.my_account).uppercase()
            hideBottomNav = true
            showNavigationButton = true
            topBarStyle = TopBarStyle.Default
            navigationAction = NavigationAction.BackArrow
        }
        // checkNotNull throws IllegalStateException with this message when the composition has no
        // owner, so Koin is never handed null.
        val viewModel: MyAccountViewModel = koinViewModel(
            viewModelStoreOwner = checkNotNull(
                LocalViewModelStoreOwner.current,
            ) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
        )
        val context = LocalContext.current

        MyAccountScreen(viewModel.toState(context))

        CollectEffect(viewModel.accountUpdated) {
            controls?.refreshToken()
            navController.navigateClearTop(Home)
        }

        CollectEffect(viewModel.previousScreen) {
            navController.navigateUp()
        }

        CollectEffect(viewModel.reenrollBiometric) {
            viewModel.performBiometricReenroll(context)
        }
    }
}
