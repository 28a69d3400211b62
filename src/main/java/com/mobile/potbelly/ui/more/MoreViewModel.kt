/*
 * Builds the More screen's state on creation and on each refreshData call. The stored token and
 * card decide whether the member counts as signed in. When both are present, a profile request
 * fills the first name. The CMS links then come from MoreMenuLinks.load. loading stays true for
 * the whole run, and any failure is posted once as an Event.
 */
package com.mobile.potbelly.ui.more

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.user.UserProfileRequest
import com.mobile.potbelly.domain.model.menu.more.MoreMenuLinks
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The older More screen: whether a member is signed in and their first name, and the CMS links it
 * lists.
 */
class MoreViewModel @Inject constructor(
    private val apiService: ApiService,
    private val moshi: Moshi,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Event<String>?>()
    val signedIn = MutableLiveData<Boolean>()
    val firstName = MutableLiveData<String?>()
    val moreMenuLinks = MutableLiveData<MoreMenuLinks?>()

    init {
        refreshData()
    }

    /** Reads the member's name (when signed in) before telling the screen, then the links. */
    fun refreshData() {
        // Both values are read before the coroutine starts, and both must be non-null for a
        // signed-in state.
        val token = sharedPreferencesManager.getPaytronixToken()
        val card = sharedPreferencesManager.getPaytronixCard()
        loading.value = true
        viewModelScope.launch {
            runCatching {
                if (token != null && card != null) {
                    // This inner runCatching keeps a failed profile request local: it posts its
                    // error, but signedIn and the links are still set afterwards.
                    runCatching { apiService.getUserProfile(UserProfileRequest(token, card)).firstName }
                        .onSuccess { firstName.value = it }
                        .onFailure { error.value = Event(it.message ?: "") }
                }
                signedIn.value = token != null && card != null
                // A failure here reaches the outer onFailure; a failure with no message is posted
                // as an empty text.
                moreMenuLinks.value = MoreMenuLinks.load(apiService, moshi)
            }.onFailure { error.value = Event(it.message ?: "") }
            // Reached on success and on failure alike, because both runCatching blocks catch.
            loading.value = false
        }
    }
}
