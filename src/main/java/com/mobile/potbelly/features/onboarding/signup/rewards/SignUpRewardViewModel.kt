/*
 * Holds the last sign-up step's birthday and email opt-in. signUp then registers the account with
 * these values and the two earlier steps' entries. On success it stores the response and sets the
 * user id, the same way sign-in does. Loading and outcome are published on isLoading and as
 * one-shot SignUpState events, and signUp sets LiveData directly, so it must run on the main
 * thread.
 */
package com.mobile.potbelly.features.onboarding.signup.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.AppPreferences
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.UserRepository
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.onboarding.RegisterRequest
import com.mobile.potbelly.features.onboarding.signup.model.SignUpCredentials
import com.mobile.potbelly.features.onboarding.signup.model.SignUpDetails
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * The last sign-up step: the birthday (MM/dd, optional) and the email opt-in, then the account is
 * created and signed in.
 */
class SignUpRewardViewModel @Inject constructor(
    private val apiService: ApiService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val userRepository: UserRepository,
    val appPreferences: AppPreferences
) : ViewModel() {

    sealed class SignUpState {
        object Registering : SignUpState()
        object Registered : SignUpState()
        class Failure(val error: Throwable, val message: String?) : SignUpState()
    }

    var dob: String = ""
    var emailOptIn: Boolean = false

    /**
     * Formats as a two-digit month, a two-digit day and a four-digit year, e.g. 07/04/1990.
     */
    val dobFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

    val dobError = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val signUpState = MutableLiveData<Event<SignUpState>>()

    suspend fun signUp(details: SignUpDetails, credentials: SignUpCredentials) {
        isLoading.value = true
        signUpState.value = Event(SignUpState.Registering)
        // The birthday is dob unless it is blank; an empty or whitespace-only value sends null.
        // The SMS opt-in comes from the details step and the email opt-in from this step.
        val request = RegisterRequest(
            firstName = details.firstName,
            lastName = details.lastName,
            email = credentials.email,
            password = credentials.password,
            phone = details.phone,
            smsOptIn = details.optIn,
            emailOptIn = emailOptIn,
            birthday = dob.ifBlank { null }
        )
        // An exception from register is caught, so a failure reaches observers as a Failure event
        // instead of being thrown.
        val result = runCatching { apiService.register(request) }
        // On success the response is stored and its card value becomes the user id. This happens
        // before isLoading clears, so the Registered event follows a complete sign-in.
        result.onSuccess {
            sharedPreferencesManager.saveSignIn(it)
            userRepository.userId = it.PaytronixCard
        }
        isLoading.value = false
        signUpState.value = Event(result.fold({ SignUpState.Registered }, { SignUpState.Failure(it, it.message) }))
    }
}
