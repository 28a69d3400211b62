/*
 * Registers the contact-info bottom sheet as a navigation destination, building its view model
 * with two fixed parameters and drawing the sheet from that view model's converted state. The view
 * model drives everything else through one-shot effects: showing the biometric prompt, launching
 * enrollment whose return resumes setup, and navigating to sign-in, checkout or back. Each forward
 * navigation removes ContactInfo from the back stack.
 */
package com.mobile.potbelly.ui.checkout.contactinfobottomsheet

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.checkout.contactinfobottomsheet.ContactInfoBottomSheet
import com.mobile.potbelly.ui.Authentication
import com.mobile.potbelly.ui.Checkout
import com.mobile.potbelly.ui.ContactInfo
import com.mobile.potbelly.ui.MainWindowControls
import events.CollectEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

fun NavGraphBuilder.contactInfoBottomSheetComposable(
    navController: NavController,
    controls: MainWindowControls?,
) {
    composable<ContactInfo> { navBackStackEntry ->
        val viewModel: ContactInfoViewModel =
            koinViewModel(parameters = { parametersOf("Contact Info Form", "pre checkout") })
        ContactInfoBottomSheet(
            state = viewModel.toState()
        )

        val context = LocalContext.current
        // The result callback ignores the returned result and always resumes biometric setup with
        // the context captured here.
        val enrollmentLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) {
            viewModel.continueBiometricSetupAfterEnrollment(context)
        }

        CollectEffect(viewModel.showBiometricPrompt) {
            viewModel.performBiometricAuth(context)
        }

        CollectEffect(viewModel.promptBiometricEnrollment) {
            enrollmentLauncher.launch(viewModel.enrollmentIntent)
        }

        CollectEffect(viewModel.biometricSetupCompleted) {

        }

        CollectEffect(viewModel.signIn) {
            navController.navigate(Authentication(true, source = "pre checkout")) {
                // Popping up to ContactInfo inclusively drops the sheet from the back stack, so
                // back from the new screen does not reopen it.
                popUpTo(ContactInfo) {
                    inclusive = true
                }
            }
        }

        CollectEffect(viewModel.continueAsGuest) {
            navController.navigate(Checkout) {
                popUpTo(ContactInfo) {
                    inclusive = true
                }
            }
        }

        CollectEffect(viewModel.accountCreated) {
            // The flag is set before navigating, so its value is in place by the time Checkout is
            // shown.
            viewModel.accountCreatedFlow.value = true

            navController.navigate(Checkout) {
                popUpTo(ContactInfo) {
                    inclusive = true
                }
            }
        }

        CollectEffect(viewModel.dismissBottomSheet) {
            // Dismissing only pops the current entry, returning to whatever screen opened the
            // sheet.
            navController.popBackStack()
        }
    }
}
