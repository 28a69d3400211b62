/*
 * Sends the edited account details to the user repository and, on success, copies them into
 * preferences and the view model's profile state. Names and phone come in already trimmed, while
 * birthday and opt-in values are read from the view model when the call runs. A failed result goes
 * to the view model's offline-retry and failure handlers. A thrown exception sets the oops flag.
 */
package com.mobile.potbelly.ui.profile.myaccount

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.utils.extensions.reformatDateToApi
import com.mobile.potbelly.compose.utils.extensions.toMonthDayFormat
import app.entity.UserDetails
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class SaveUpdatesCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: MyAccountViewModel,
    private val trimmedFirstName: String,
    private val trimmedLastName: String,
    private val trimmedPhone: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Any exception thrown while saving sets the oops flag; cancellation is passed on
        runCatching {
            val firstName = trimmedFirstName
            val lastName = trimmedLastName
            val phone = trimmedPhone
            // With no loaded profile this returns from invoke itself, since runCatching is inline,
            // so nothing is saved and no flag is set.
            val originalProfile = viewModel.userProfile.value ?: return
            val optInOffersPromos = viewModel.optInOffersPromos.value
            // Email address and card pass through unchanged from the loaded profile, and the
            // birthday is converted to the API format.
            val result = viewModel.userRepo.updateProfile(
                firstName,
                lastName,
                originalProfile.emailAddress,
                phone,
                viewModel.birthday.value.reformatDateToApi(),
                optInOffersPromos,
                viewModel.optInEmails.value,
                originalProfile.paytronixCard
            )

            result.onSuccess {
                viewModel.preferences.firstName = firstName
                viewModel.preferences.lastName = lastName
                // The new profile combines the submitted values with the original points and perks
                // fields, which this update leaves as they were.
                viewModel.userProfile.value = UserDetails(
                    emailAddress = originalProfile.emailAddress,
                    firstName = firstName,
                    lastName = lastName,
                    phone = phone,
                    birthday = viewModel.birthday.value.reformatDateToApi(),
                    isOptInOffersPromos = viewModel.optInOffersPromos.value,
                    isOptInEmailNotification = viewModel.optInEmails.value,
                    paytronixCard = originalProfile.paytronixCard,
                    pointBalance = originalProfile.pointBalance,
                    isPerksAvailable = originalProfile.isPerksAvailable,
                    isRedeemable = originalProfile.isRedeemable
                )
                // The birthday is rewritten to month-day form before the next line reads it, so
                // the field stays visible only while the birthday is still empty.
                if (viewModel.showBirthdayTextField.value) {
                    viewModel._birthday.value = viewModel.birthday.value.toMonthDayFormat()
                }
                viewModel._showBirthdayTextField.value = viewModel.birthday.value.isEmpty()
                viewModel._showSaveUpdatesButton.value = false
                viewModel._updatedProfile.value = true
            }
            // onOfflineRetry and onFailure are member extensions of the view model
            with(viewModel) {
                // These run on the same result after onSuccess: the retry supplier calls
                // onSaveUpdates again, and the failure callback sets the oops flag.
                result.onOfflineRetry(
                    "MyAccountOnSaveUpdates",
                    supplier = { viewModel.onSaveUpdates() }
                ).onFailure(
                    "update user profile",
                    type = "user input",
                    defaultMessage = viewModel.baseContext.getString(R.string.inline_error_generic),
                    callback = { e ->
                        viewModel._oopsSomethingWentWrong.value = true
                    }
                )
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            viewModel._oopsSomethingWentWrong.value = true
        }
    }
}
