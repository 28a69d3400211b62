/*
 * Backs a debug screen: it keeps a FlyBuy sync flag in step between encrypted preferences and a
 * state flow, and offers actions that clear the basket or end the signed-in session. Each action
 * runs in launchIO and triggers its event only after its work is done.
 */
package com.mobile.potbelly.ui.debug

import com.mobile.potbelly.ui.BaseUrlViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject
import app.service.api.AccountApi
import app.service.api.StorageApi
import store.EncryptedDataStore

class DebugHelperViewModel : BaseUrlViewModel() {

    private val preferences: EncryptedDataStore by inject()

    private val authTokenRepository: StorageApi by inject()

    private val userRepository: AccountApi by inject()

    private val _debugFlyBuySyncEnabled = MutableStateFlow(false)
    val debugFlyBuySyncEnabled = _debugFlyBuySyncEnabled.asStateFlow()

    val updateFlyBuySyncChange = event<Boolean>()

    val forceDeleteBasketEvent = event<Unit>()
    val forceAuthExpirationEvent = event<Unit>()

    init {
        // Load the stored flag at construction so the screen starts from the saved value, not the
        // false default.
        initializeDebugStates()
    }

    private fun initializeDebugStates() {
        _debugFlyBuySyncEnabled.value = preferences.debugFlyBuySyncEnabled
    }

    /**
     * Persist first, then update state, then emit the event, so anyone reacting to the event
     * already sees the saved value.
     */
    fun onDebugFlyBuySyncToggled(enabled: Boolean) {
        preferences.debugFlyBuySyncEnabled = enabled
        _debugFlyBuySyncEnabled.value = enabled
        tryEmit(updateFlyBuySyncChange, enabled)
    }

    // Function to force auth expiration
    fun onForceAuthExpiration() {
        // The token is invalidated before logout, and the basket is cleared after it; the event
        // fires last, once the session is gone.
        launchIO {
            authTokenRepository.invalidateAuthToken()
            userRepository.logoutUser()
            sharedBasketViewModel.emptyCartClearInformation()
            forceAuthExpirationEvent.trigger()
        }
    }

    fun onForceDeleteBasket() {
        launchIO {
            sharedBasketViewModel.emptyCartClearInformation()
            forceDeleteBasketEvent.trigger()
        }
    }
}
