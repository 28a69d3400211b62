/*
 * Registers the create-account destination in a navigation graph, reachable directly or through
 * the listed deep links, and drives its screen from a Koin-provided SignUpViewModel. Each
 * composition resets and configures the shared window controls, renders the screen from the view
 * model's state and subscribes to its effects. Those effects show the biometric prompt, launch
 * enrollment through an activity-result launcher and, once the account is created, mark the user
 * authenticated and navigate to Home.
 */
package com.mobile.potbelly.ui.authentication.signup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.authentication.signup.CreateAccountScreen
import com.mobile.potbelly.ui.CreateAccount
import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.NavigationAction
import com.mobile.potbelly.ui.TopBarStyle
import com.mobile.potbelly.ui.navigateClearTop
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import androidx.navigation.NavHostController

fun NavGraphBuilder.createAccountComposable(navController: NavHostController, controls: MainWindowControls?) {
    // Every base path resolves to the same CreateAccount route, so the route's arguments can come
    // from the link instead of in-app navigation.
    composable<CreateAccount>(deepLinks = listOf(
        navDeepLink<CreateAccount>(basePath = "shopapp://create-account"),
        navDeepLink<CreateAccount>(basePath = "http://www.shop.example/create-account"),
        navDeepLink<CreateAccount>(basePath = "http://test.shop.example/create-account"),
        navDeepLink<CreateAccount>(basePath = "http://shop.example/create-account"),
        navDeepLink<CreateAccount>(basePath = "http://pickup.shop.example/create-account"),
        navDeepLink<CreateAccount>(basePath = "http://uat.shop.example/create-account"),
        navDeepLink<CreateAccount>(basePath = "https://www.shop.example/create-account"),
        navDeepLink<CreateAccount>(basePath = "https://test.shop.example/create-account"),
        navDeepLink<CreateAccount>(basePath = "https://shop.example/create-account"),
        navDeepLink<CreateAccount>(basePath = "https://pickup.shop.example/create-account"),
        navDeepLink<CreateAccount>(basePath = "https://uat.shop.example/create-account")
    )) { backStackEntry ->
        val account = backStackEntry.toRoute<CreateAccount>()
        // When controls is null, each setting below is skipped through the safe call; reset runs
        // first so these values are applied on top of it.
        controls?.reset()
        controls?.title = stringResource(R.string.create_account_screen)
        controls?.hideBottomNav = true
        controls?.showNavigationButton  = true
        controls?.topBarStyle = TopBarStyle.Default
        controls?.navigationAction = NavigationAction.BackArrow
        // Koin hands these two values, the fixed title and the route's source, to the view model's
        // constructor parameters.
        val parametersDefinition = { parametersOf("Create an Account", account.source) }
        val viewModel = koinViewModel<SignUpViewModel>(parameters = parametersDefinition)
        CreateAccountScreen(viewModel.toSignUpScreenState())
        val context = LocalContext.current
        val result = ActivityResultContracts.StartActivityForResult()
        // The enrollment activity's result is not inspected; its return alone resumes biometric
        // setup.
        val enrollmentLauncher = rememberLauncherForActivityResult(result) { viewModel.continueBiometricSetupAfterEnrollment(context) }
        CollectEffect(viewModel.showBiometricPrompt) { viewModel.performBiometricAuth(context) }
        CollectEffect(viewModel.promptBiometricEnrollment) { viewModel.enrollmentIntent.also { enrollmentLauncher.launch(it, null) } }

        CollectEffect(viewModel.biometricSetupCompleted) { completed ->
            // Nothing to do once biometric setup completes.
        }

        // The route arguments are passed to the view model on every composition of this
        // destination.
        viewModel.setArgumentsInformation(account)
        // Authentication is flagged and the token refreshed before Home becomes the top of the
        // back stack.
        CollectEffect(viewModel.accountCreated) {
            controls?.isAuthenticated = true
            controls?.refreshToken()
            navController.navigateClearTop(Home)
        }
    }
}
