/*
 * Signs in with the typed email and password. On success it stores the response through
 * SharedPreferencesManager and sets the user repository's id from the response's card value.
 * Progress and outcome go out as a loading flag and one-shot SignInState events. Callers run
 * submitSignInCoroutine on the main thread, since it sets LiveData values directly.
 */
package com.mobile.potbelly.features.onboarding.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.UserRepository
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.onboarding.SignInRequest
import javax.inject.Inject

/**
 * Signs in with the typed email and password; a success keeps the account's tokens and makes
 * its loyalty card the signed-in user.
 */
class SignInViewModel @Inject constructor(
    private val apiService: ApiService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val userRepository: UserRepository
) : ViewModel() {

    sealed class SignInState {
        object SignInInProgress : SignInState()
        object SignInSuccess : SignInState()
        class SignInFailure(val exception: Throwable, val message: String?) : SignInState()
    }

    var email: String = ""
    var password: String = ""

    val emailError = MutableLiveData<Boolean>()
    val passwordError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val state = MutableLiveData<Event<SignInState>>()

    suspend fun submitSignInCoroutine() {
        loading.value = true
        state.value = Event(SignInState.SignInInProgress)
        // The email is trimmed but the password is sent as typed. A thrown exception is caught
        // into result instead of leaving the method.
        val result = runCatching { apiService.signIn(SignInRequest(email.trim(), password)) }
        // Saving happens before loading is cleared and before SignInSuccess is posted. Observers
        // of the success event therefore find the stored sign-in and user id already in place.
        result.onSuccess {
            sharedPreferencesManager.saveSignIn(it)
            userRepository.userId = it.PaytronixCard
        }
        loading.value = false
        // A failure carries the exception and its message, which may be null.
        state.value = Event(result.fold({ SignInState.SignInSuccess }, { SignInState.SignInFailure(it, it.message) }))
    }
}
