/*
 * Fetches the user profile and, on success, claims the order from the code using that profile;
 * offline errors retry the whole fetch.
 */
package com.mobile.potbelly.ui.orderconfirmation

import com.mobile.potbelly.R

internal class FetchUserProfileForRedemption(private val viewModel: OrderConfirmationViewModel, private val code: String) {
    suspend operator fun invoke() {
        with(viewModel) {
            val results = viewModel.userRepo.profile().onFailureLogged("PROFILE", R.string.profile_error_message)
                .onSuccess { viewModel.claimFlyBuyOrderFromCode(code, it) }
                .onOfflineRetry("fetchUserProfileForRedemption") {
                    viewModel.fetchUserProfileForRedemption(code)
                }

            // Checked on the finished result chain, so a profile failure clears the loading flag.
            results.onFailure("profile") {
                viewModel._showLoading.value = false
            }
        }
    }
}
