package com.mobile.potbelly

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.UserRepository
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.config.FCMTokenUpdateRequest
import com.mobile.potbelly.data.network.model.user.UserProfile
import com.mobile.potbelly.data.network.model.user.UserProfileRequest
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * MainActivity's state shared by the older screens: snackbar messages, the full-screen loading,
 * and requests to register the messaging token.
 */
class MainViewModel @Inject constructor(
    val userRepository: UserRepository,
    private val apiService: ApiService,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    val messageEvent = MutableLiveData<Event<String>?>()

    val isLoadingState = MutableLiveData<Event<Boolean>?>()

    /** Requests for the in-app review, which MainActivity opens. */
    val promptReview = MutableLiveData<Event<Boolean>?>()

    /** Carries the loyalty card number whose account the messaging token is registered with. */
    val fcmEvent = MutableLiveData<Event<String>?>()

    /** The signed-in user's profile, as last loaded. */
    val profile = MutableLiveData<UserProfile?>()

    /** Loads the signed-in user's profile again, e.g. after it was edited. */
    fun updateProfile() {
        val token = sharedPreferencesManager.getPaytronixToken() ?: return
        val card = sharedPreferencesManager.getPaytronixCard() ?: return
        viewModelScope.launch {
            runCatching { apiService.getUserProfile(UserProfileRequest(token, card)) }
                .onSuccess { profile.value = it }
                .onFailure { Timber.e(it) }
        }
    }

    /** Registers the messaging token with the loyalty account of cardNumber. */
    fun updateFcmToken(token: String, cardNumber: String) {
        val loyaltyToken = sharedPreferencesManager.getPaytronixToken() ?: return
        viewModelScope.launch {
            runCatching {
                apiService.updateFcmToken(
                    FCMTokenUpdateRequest(
                        "add",
                        "com.mobile.potbelly",
                        token,
                        "Android",
                        android.os.Build.VERSION.SDK_INT.toString(),
                        "3.0.1",
                        android.os.Build.MODEL,
                        cardNumber,
                        loyaltyToken,
                    )
                )
            }.onFailure { Timber.e(it) }
        }
    }
}
