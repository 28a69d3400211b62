/*
 * Registers the SignUp destination in the navigation graph and sets up its screen. On entry it
 * resets the optional window controls and hides the bottom nav, top bar and navigation button. It
 * then builds a SignUpViewModel from the route and renders the sign-up bottom sheet from its
 * state. One-shot view-model effects start the biometric prompt or enrollment, and enrollment's
 * activity result, whatever its code, resumes biometric setup.
 */
package com.mobile.potbelly.ui.authentication.signup

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.authentication.signup.SignUpBottomSheetScreen
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.SignUp
import com.mobile.potbelly.ui.TopBarStyle
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * When controls is null, the window setup and authentication flag are skipped, but navigation
 * still works.
 */
fun NavGraphBuilder.signUpComposable(
    navController: NavController,
    controls: MainWindowControls?,
) {
    // The typeMap is empty, so SignUp's fields must use argument types the navigation library
    // supports by default.
    composable<SignUp>(
        typeMap = emptyMap(),
        content = { backStackEntry ->
            val route = backStackEntry.toRoute<SignUp>()
            if (controls != null) {
                // reset comes first so the four assignments below are applied on top of it.
                controls.reset()
                controls.title = stringResource(R.string.signup)
                controls.hideBottomNav = true
                controls.topBarStyle = TopBarStyle.None
                controls.showNavigationButton = false
            }
            // The view model receives the form name and the route's source.
            val viewModel = koinViewModel<SignUpViewModel> {
                parametersOf("Sign In Form", route.source)
            }
            val context = LocalContext.current

            SignUpBottomSheetScreen(viewModel.toSignUpScreenState(true))

            val enrollmentLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult(),
                onResult = { viewModel.continueBiometricSetupAfterEnrollment(context) },
            )

            CollectEffect(viewModel.showBiometricPrompt) { viewModel.performBiometricAuth(context) }
            CollectEffect(viewModel.promptBiometricEnrollment) { enrollmentLauncher.launch(viewModel.enrollmentIntent) }
            CollectEffect(viewModel.biometricSetupCompleted) { }
            CollectEffect(viewModel.accountCreated) {
                // Account creation marks the window authenticated and refreshes the token before
                // popping the sign-up destination.
                controls?.isAuthenticated = true
                controls?.refreshToken()
                navController.popBackStack()
            }
            CollectEffect(viewModel.dismissBottomSheet) { navController.popBackStack() }
        },
    )
}
