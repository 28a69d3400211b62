/*
 * Backs the profile menu screen: it logs a screen view on creation, sends signed-out users home
 * after RETURN_HOME_DELAY, and turns menu taps into one-shot events. Sign-out calls the user
 * repository off the main thread. On success it clears the user, basket, favourite and restaurant
 * caches, waits, hides the confirmation dialog, and only then emits onLogoutSuccess. Dialog
 * visibility is held privately and exposed read-only as showDialog.
 */
package com.mobile.potbelly.ui.profile

import com.mobile.potbelly.ui.BaseUrlViewModel
import com.mobile.potbelly.utils.PotbellyFlyBuyNotify
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject
import app.service.api.RestaurantApi

@Suppress("LongMethod", "LongParameterList", "StyleCop.FileLength")
class HamburgerProfileViewModel : BaseUrlViewModel() {

    private val restaurantRepository: RestaurantApi by inject()

    companion object {
        // Milliseconds to wait, both before redirecting a signed-out user and before reporting a
        // finished sign-out.
        const val RETURN_HOME_DELAY = 400L
    }

    /**
     * Starts false, so the sign-out confirmation stays hidden until showSignOutDialog sets it.
     */
    private val _showDialog = MutableStateFlow(false)
    val showDialog: StateFlow<Boolean> = _showDialog.asStateFlow()

    val onLogoutSuccess = event<Unit>()
    val goToHomeScreen = event<Unit>()
    val onPaymentMethod = event<Unit>()
    val myAccountClicked = event<Unit>()
    val onCoinHistoryClicked = event<Unit>()
    val orderHistoryClicked = event<Unit>()
    val onCateringClicked = event<String>()
    val onDebugHelperClicked = event<Unit>()

    init {
        // Launched separately from the redirect check below, so the analytics call and the
        // redirect each run in their own launch.
        launchIO { PotbellyAnalytics.logScreenTrackEvent(userRepo.isLoggedIn(), "Profile", PotbellyDYAnalytics.prepareDYPage("Profile"), isCartCatering()) }
        // Signed-out users are sent back to the home screen after a short delay
        launchIO {
            val isLoggedIn = userRepo.isLoggedIn()
            if (!isLoggedIn) {
                delay(RETURN_HOME_DELAY)
                trigger(goToHomeScreen)
            }
        }
    }

    fun onSignOutClicked() {
        launchIO {
            val result = userRepo.logoutUser()
            result.onSuccess {
                PotbellyAnalytics.logSignOutEvent()
                // All local cleanup runs before the delay, so caches are already empty when
                // onLogoutSuccess is emitted.
                userRepo.clearUserCache()
                sharedBasketViewModel.clearFavoriteRecentInformation()
                sharedBasketViewModel.emptyCartClearInformation()
                restaurantRepository.clearCaches()
                PotbellyFlyBuyNotify.updateCustomTemplates("")
                delay(RETURN_HOME_DELAY)
                // The dialog is closed before the event is emitted, so it is no longer shown when
                // the screen reacts.
                hideDialog()
                tryEmit(onLogoutSuccess, Unit)
            }
            // An offline result calls onSignOutClicked again, which starts a new launch and a full
            // logout attempt.
            result.onOfflineRetry("HamburgerProfileOnSignOutClicked") {
                onSignOutClicked()
            }.onFailure("sign out") {
                hideDialog()
            }
        }
    }

    fun showSignOutDialog() {
        _showDialog.value = true
    }

    fun hideDialog() {
        _showDialog.value = false
    }

    fun onPaymentMethodClicked() {
        PotbellyAnalytics.logProfileClickEvent("Payment Methods")
        tryEmit(onPaymentMethod, Unit)
    }

    fun onMyAccountClicked() {
        PotbellyAnalytics.logProfileClickEvent("My Account")
        tryEmit(myAccountClicked, Unit)
    }

    fun onCoinHistoryClicked() {
        PotbellyAnalytics.logProfileClickEvent("Coin History")
        tryEmit(onCoinHistoryClicked, Unit)
    }

    fun onOrderHistoryClicked() {
        PotbellyAnalytics.logProfileClickEvent("Order History")
        tryEmit(orderHistoryClicked, Unit)
    }

    fun onCateringClicked(url: String) {
        // Forwards the given URL unchanged and, unlike the account items, logs no click event.
        tryEmit(onCateringClicked, url)
    }

    fun onDebugHelperClicked() {
        tryEmit(onDebugHelperClicked, Unit)
    }

}
