/*
 * Registers the sign-in destination in a navigation graph, reachable by route or by any of the
 * listed app-scheme and web deep links. Each composition configures the shared window controls for
 * a back-arrow top bar without bottom navigation, then renders screen state built from a
 * Koin-provided view model. The view model drives biometric sign-in through one-shot effects: a
 * prompt request runs authentication, and an enrollment request opens the system intent and
 * resumes setup when it returns. Success marks the controls authenticated before leaving the
 * screen, while sign-up and reset-password effects navigate onward.
 */
package com.mobile.potbelly.ui.authentication

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.authentication.AuthenticationScreen
import com.mobile.potbelly.ui.Authentication
import com.mobile.potbelly.ui.CreateAccount
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.ResetPassword
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateClearTop
import com.mobile.potbelly.ui.navigateTo
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.authenticationComposable(
    navController: NavHostController,
    controls: MainWindowControls?
) {
    // Every base path leads to the same Authentication destination, so the http and https variants
    // of each host are listed separately.
    composable<Authentication>(
        deepLinks = listOf(
            navDeepLink<Authentication>(basePath = "shopapp://sign-in"),
            navDeepLink<Authentication>(basePath = "http://www.shop.example/sign-in"),
            navDeepLink<Authentication>(basePath = "http://test.shop.example/sign-in"),
            navDeepLink<Authentication>(basePath = "http://shop.example/sign-in"),
            navDeepLink<Authentication>(basePath = "http://pickup.shop.example/sign-in"),
            navDeepLink<Authentication>(basePath = "http://uat.shop.example/sign-in"),
            navDeepLink<Authentication>(basePath = "https://www.shop.example/sign-in"),
            navDeepLink<Authentication>(basePath = "https://test.shop.example/sign-in"),
            navDeepLink<Authentication>(basePath = "https://shop.example/sign-in"),
            navDeepLink<Authentication>(basePath = "https://pickup.shop.example/sign-in"),
            navDeepLink<Authentication>(basePath = "https://uat.shop.example/sign-in"),
        ),
    ) { backStackEntry ->
        val route = backStackEntry.toRoute<Authentication>()
        controls?.apply {
            // reset() runs before the assignments so the fields below are applied on top of
            // whatever it restores; with null controls the whole block is skipped.
            reset()
            title = stringResource(R.string.sign_in).uppercase()
            hideBottomNav = true
            showNavigationButton = true
            topBarStyle = TopBarStyle.Default
            navigationAction = NavigationAction.BackArrow
        }

        val viewModel = koinViewModel<AuthenticationViewModel>()
        val context = LocalContext.current
        val state = viewModel.toState(context)
        AuthenticationScreen(state)
        // Runs on every recomposition; the same route source is later passed to CreateAccount.
        viewModel.updateReceivedSource(route.source)

        // The Unit key starts the biometric attempt once when the destination enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.tryBiometricSignIn(context)
        }

        // The result code is ignored, so setup continues whether or not the user finished
        // enrolling.
        val enrollmentLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = {
                viewModel.continueBiometricSetupAfterEnrollment(context)
            }
        )

        CollectEffect(viewModel.showBiometricPrompt) {
            viewModel.performBiometricAuth(context)
        }

        CollectEffect(viewModel.promptBiometricEnrollment) {
            val enrollmentIntent = viewModel.enrollmentIntent
            enrollmentLauncher.launch(enrollmentIntent)
        }

        // Collected with an empty handler, so completing setup changes nothing on this screen.
        CollectEffect(viewModel.biometricSetupCompleted) { }

        // Handle successful sign-in
        CollectEffect(viewModel.signInSuccessfully) {
            controls?.isAuthenticated = true
            controls?.refreshToken()

            // With returnPreviousScreen set, the user goes back to the caller; otherwise Home
            // replaces the stack.
            if (route.returnPreviousScreen) navController.popBackStack()
            else navController.navigateClearTop(Home)
        }

        CollectEffect(viewModel.actionSignUp) {
            navController.navigateTo(CreateAccount(source = route.source))
        }

        CollectEffect(viewModel.actionResetPassword) {
            navController.navigateTo(ResetPassword)
        }
    }
}
