package com.mobile.potbelly.ui.scan

import app.service.api.StorageApi
import com.mobile.potbelly.ui.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject

/**
 * Backs the scan screen: a signed-in user sees the loyalty card (its number as a QR code and the
 * phone number under it); a guest is offered to join perks or sign in.
 */
class ScanViewModel : BaseViewModel() {

    private val storage: StorageApi by inject()

    private val _isAuthenticated = MutableStateFlow(false)
    val isAuthenticated: StateFlow<Boolean> = _isAuthenticated.asStateFlow()

    private val _paytronixCard = MutableStateFlow<String?>(null)
    val paytronixCard: Flow<String?> = _paytronixCard.asStateFlow()

    private val _phoneNumber = MutableStateFlow<String?>(null)
    val phoneNumber: Flow<String?> = _phoneNumber.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // Taps, not states: without replay, a collection started again receives only later taps.
    val joinPerks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val signIn = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        updateOnResume()
    }

    /** Reads the sign-in state and the stored card again; a guest's card and phone are cleared. */
    fun updateOnResume() {
        launchIO {
            _isLoading.wrapIndicator {
                val isLoggedIn = userRepo.isLoggedIn()
                _isAuthenticated.value = isLoggedIn
                _paytronixCard.value = if (isLoggedIn) storage.fetchPaytronixCard() else null
                _phoneNumber.value = if (isLoggedIn) storage.fetchPhoneNumber() else null
            }
        }
    }

    fun onJoinPerksClick() {
        joinPerks.trigger()
    }

    fun onSignInClick() {
        signIn.trigger()
    }
}
