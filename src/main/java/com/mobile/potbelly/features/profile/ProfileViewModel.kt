/*
 * Holds the edit-profile state. loadProfile and a successful save both pass the server's profile
 * through show, which copies it into the m fields the screen edits and then publishes it.
 * updateUserInformation validates those fields, sets one error flag per field, and sends only when
 * every flag is false. Loading and saving need the stored Paytronix token and card, and return at
 * once when either is missing.
 */
package com.mobile.potbelly.features.profile

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.onboarding.ForgotPasswordRequest
import com.mobile.potbelly.data.network.model.user.UserProfile
import com.mobile.potbelly.data.network.model.user.UserProfileRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The edit-profile screen: loads the profile, keeps the edited fields (m...), checks and saves
 * them, and asks for a password reset email.
 */
class ProfileViewModel @Inject constructor(
    private val apiService: ApiService,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    val profileData = MutableLiveData<UserProfile?>()
    val isLoading = MutableLiveData<Boolean>()
    val loadError = MutableLiveData<Event<String>>()
    val saveLoading = MutableLiveData<Event<Boolean>>()
    /** true when the save changed something. */
    val updateSuccess = MutableLiveData<Event<Boolean>>()
    val passwordUpdateSuccess = MutableLiveData<Event<Unit>>()

    val firstNameError = MutableLiveData<Boolean>()
    val lastNameError = MutableLiveData<Boolean>()
    val emailError = MutableLiveData<Boolean>()
    val phoneError = MutableLiveData<Boolean>()
    val dobError = MutableLiveData<Boolean>()

    var mFirstName: String? = null
    var mLastName: String? = null
    var mEmail: String? = null
    var mPhoneNumber: String? = null
    var mSignUpDob: String? = null
    var mSmsOptIn: Boolean = false
    var mEmailOptIn: Boolean = false

    /**
     * Sets LiveData values directly, so it must run on the main thread. A failure leaves
     * profileData as it was and posts the exception message, or "" when it has none.
     */
    suspend fun loadProfile() {
        val request = baseRequest() ?: return
        isLoading.value = true
        runCatching { apiService.getUserProfile(request) }
            .onSuccess { show(it) }
            .onFailure { loadError.value = Event(it.message ?: "") }
        isLoading.value = false
    }

    /** Checks the edited fields and saves them; leave is true when the user is leaving the screen. */
    fun updateUserInformation(leave: Boolean) {
        // Nothing is validated or saved before a profile has loaded, since the birthday rule and
        // the changed test compare against it.
        val loaded = profileData.value ?: return
        val request = baseRequest() ?: return
        firstNameError.value = mFirstName.isNullOrBlank()
        lastNameError.value = mLastName.isNullOrBlank()
        emailError.value = mEmail.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(mEmail!!).matches()
        // Null or any length but exactly ten is an error, so nine digits fail.
        phoneError.value = mPhoneNumber?.length != 10
        // A blank birthday passes; otherwise it must be two digits, a slash and two digits, so
        // "04/15" passes and "4/15" fails.
        dobError.value = !mSignUpDob.isNullOrBlank() && !Regex("\\d{2}/\\d{2}").matches(mSignUpDob!!)
        // All five flags are set before this check, so every bad field is marked at once, not just
        // the first.
        if (listOf(firstNameError, lastNameError, emailError, phoneError, dobError).any { it.value == true }) return

        val changed = request.copy(
            email = mEmail, firstName = mFirstName, lastName = mLastName, phone = mPhoneNumber,
            birthday = if (loaded.birthday.isNullOrBlank()) mSignUpDob?.ifBlank { null } else null,
            smsOptin = mSmsOptIn, emailOptin = mEmailOptIn
        )
        viewModelScope.launch {
            saveLoading.value = Event(true)
            runCatching { apiService.updateUserProfile(changed) }
                .onSuccess {
                    show(it)
                    // Loaded was captured before the save, so this is true when the server's
                    // profile differs from it, or whenever leave is set.
                    updateSuccess.value = Event(it != loaded || leave)
                }
                .onFailure { loadError.value = Event(it.message ?: "") }
            saveLoading.value = Event(false)
        }
    }

    /** Sends the password reset email to the profile's address. */
    fun requestPasswordChange() {
        // Uses the loaded profile's address, not the edited mEmail.
        val email = profileData.value?.email ?: return
        viewModelScope.launch {
            runCatching { apiService.forgotPassword(ForgotPasswordRequest(email)) }
                .onSuccess { passwordUpdateSuccess.value = Event(Unit) }
                .onFailure { loadError.value = Event(it.message ?: "") }
        }
    }

    private fun baseRequest(): UserProfileRequest? {
        val token = sharedPreferencesManager.getPaytronixToken() ?: return null
        val card = sharedPreferencesManager.getPaytronixCard() ?: return null
        return UserProfileRequest(token, card)
    }

    private fun show(profile: UserProfile) {
        mFirstName = profile.firstName
        mLastName = profile.lastName
        mEmail = profile.email
        // Non-digits are stripped, so "(312) 555-0123" becomes "3125550123" and passes the
        // ten-digit check.
        mPhoneNumber = profile.phone?.filter { it.isDigit() }
        mSignUpDob = profile.birthday
        mSmsOptIn = profile.smsOptin
        mEmailOptIn = profile.emailOptin
        profileData.value = profile
    }
}
