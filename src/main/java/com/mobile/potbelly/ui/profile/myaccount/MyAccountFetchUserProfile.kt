package com.mobile.potbelly.ui.profile.myaccount

import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.R
import kotlinx.coroutines.launch

/**
 * Fetches user profile information from the API with offline retry support.
 * - If not logged in, no API call is made and the form data is cleared
 */
internal fun MyAccountViewModel.fetchUserProfile() = viewModelScope.launch {
    // Check if user is logged in
    if (!userRepo.isLoggedIn()) {
        // Not logged in, clear form data
        _firstName.value = ""
        _lastName.value = ""
        _phoneNumber.value = ""
        _birthday.value = ""
        // Hide the spinner here because no request will run to hide it.
        _showLoading.value = false
        return@launch
    }

    // Seed biometric toggle from the stored preference
    _biometricSignInEnabled.value = preferences.getBiometricSignInEnabled()

    // Errors thrown while loading are swallowed
    runCatching {
        // Try to load from API
        userRepo.profile()
            .onFailureLogged("PROFILE", R.string.profile_error_message)
            .onSuccess { response ->
                userProfile.value = response
                setFormData(response)
                _showLoading.value = false
            }
            .onOfflineRetry("MyAccountFetchUserProfile") {
                // Retry relaunches the whole fetch, so the login check and preference read run
                // again.
                fetchUserProfile()
            }
            .onFailure("profile") {
                // Loading is hidden on failure too, so a failed request does not leave the spinner
                // showing.
                _showLoading.value = false
            }
    }
}
