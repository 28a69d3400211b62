/*
 * Sends a password recovery request for the typed email and reports the outcome through two
 * LiveData: loading as a plain flag and forgotPasswordState as one-shot events. sendRecoveryEmail
 * sets LiveData values directly, so the caller must run it in a coroutine on the main thread.
 */
package com.mobile.potbelly.features.onboarding.forgotpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.onboarding.ForgotPasswordRequest
import javax.inject.Inject

/**
 * Sends the password recovery email for the typed address and reports the request's state.
 */
class ForgotPasswordViewModel @Inject constructor(
    private val apiService: ApiService
) : ViewModel() {

    sealed class ForgotPasswordState {
        object Loading : ForgotPasswordState()
        object Success : ForgotPasswordState()
        class Failure(val throwable: Throwable, val title: String?) : ForgotPasswordState()
    }

    var email: String = ""

    val showEmailError = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val forgotPasswordState = MutableLiveData<Event<ForgotPasswordState>>()

    suspend fun sendRecoveryEmail() {
        loading.value = true
        forgotPasswordState.value = Event(ForgotPasswordState.Loading)
        // Spaces around the email are trimmed before sending. Any exception from the call becomes
        // Failure, with its message as the title, so nothing is thrown to the caller.
        val state = runCatching { apiService.forgotPassword(ForgotPasswordRequest(email.trim())) }
            .fold({ ForgotPasswordState.Success }, { ForgotPasswordState.Failure(it, it.message) })
        loading.value = false
        forgotPasswordState.value = Event(state)
    }
}
