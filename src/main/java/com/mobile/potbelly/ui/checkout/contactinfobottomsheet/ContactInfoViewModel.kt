/*
 * Runs the checkout contact-info form on top of the sign-up fields it inherits. The four field
 * flows and four error flows are combined into one enabled flag, and onContinue acts only while
 * that flag is true. Continuing copies the entered details into the shared basket and the guest
 * preferences, and starts background analytics for users who are not logged in. It then fires the
 * continueAsGuest event. A screen-track event is logged once, when the view model is created.
 */
package com.mobile.potbelly.ui.checkout.contactinfobottomsheet

import androidx.lifecycle.SavedStateHandle
import com.mobile.potbelly.ui.authentication.signup.SignUpViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import app.service.api.AccountApi
import store.GuestPreferencesStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.koin.core.component.inject

class ContactInfoViewModel(
    savedStateHandle: SavedStateHandle,
    screenType: String = "Contact Info Form",
    source: String = "pre checkout"
) : SignUpViewModel(savedStateHandle, screenType, source) {
    val userRepository: AccountApi by inject()
    val guestPreferences: GuestPreferencesStore by inject()

    /**
     * True only when all four fields hold at least one character; text of only spaces still counts
     * as filled.
     */
    val continueFieldsNotEmpty = combine(
        listOf(
            firstName,
            lastName,
            email,
            phoneNumber
        )
    ) {
        it.all(String::isNotEmpty)
    }

    /**
     * True when no error flag is set, so a single error, such as one on the email, makes it false.
     */
    val continueNoErrors = combine(
        listOf(
            firstNameError,
            lastNameError,
            emailError,
            phoneNumberError
        )
    ) {
        it.none { b -> b }
    }

    /**
     * Requires both checks; filled fields with phoneNumberError set give [true, false], which
     * keeps continue disabled.
     */
    val continueEnabled = combine(
        continueFieldsNotEmpty,
        continueNoErrors
    ) {
        it.all { b -> b }
    }.groundState(false)

    val accountCreatedFlow = MutableStateFlow(false)

    val signIn = event()
    val continueAsGuest = event()

    fun onContinue() {
        // Checks the flag again, so a call made while continue is disabled changes nothing.
        if (continueEnabled.value) {
            sharedBasketViewModel.updateGuestInformation(
                firstName.value,
                lastName.value,
                email.value,
                phoneNumber.value
            )
            guestPreferences.guestLastName = lastName.value
            guestPreferences.guestFirstName = firstName.value
            guestPreferences.guestEmail = email.value
            guestPreferences.guestPhoneNumber = phoneNumber.value
            // log contact information only for guest users
            launchIO {
                val cart = sharedBasketViewModel.sharedCart.value
                val restaurant = sharedBasketViewModel.restaurant.value
                val orderId = cart?.id
                if (!userRepository.isLoggedIn()) {
                    PotbellyAnalytics.logConfirmUserCheckoutEvent(
                        cart,
                        restaurant,
                        "Continue",
                        1,
                        sharedBasketViewModel.menu,
                        orderId
                    )
                }
            }
            // Fires right after the logging job is launched and does not wait for it to finish.
            trigger(continueAsGuest)
        }
    }

    fun onSignIn() = trigger(signIn)

    fun onToggleJoinPerks(
        checked: Boolean
    ) {
        val cart = sharedBasketViewModel.sharedCart.value
        val restaurant = sharedBasketViewModel.restaurant.value
        PotbellyAnalytics.logCheckoutFasterToggledEvent(
            cart,
            restaurant,
            "Fast toggle",
            checked,
            sharedBasketViewModel.menu,
            1
        )
        triggerSignupFormContactInfo()
    }

    init {
        // The login state is read on the background job, not on the caller's thread.
        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                isLoggedIn = userRepository.isLoggedIn(),
                screenName = screenType,
                dyPage = PotbellyDYAnalytics.prepareDYPage(screenType),
                isCatering = isCartCatering()
            )
        }
    }
}
