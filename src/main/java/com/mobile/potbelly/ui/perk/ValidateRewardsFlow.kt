/*
 * Validates a promo code or reward against the cart through the cart repository and turns the
 * outcome into view-model state. The main entry is a suspend extension on
 * ValidateRewardsDelegateImp that writes the delegate's state flows for scrolling, loading and the
 * BOGO flag. It then sends a successful validation to one of two handlers according to its status.
 * Failures are handled in two ways. Non-connection errors open a modal whose Try Again action runs
 * validation again. Offline results go to a retry path that clears the loading flag first.
 */
package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import rewards.RewardsValidation
import rewards.RewardsValidationStatus
import app.sale.ValidationReason

/**
 * Runs one validation pass, with the loading flag set for the duration of the request. The same
 * arguments are passed through every retry path so that a retry repeats the original request
 * exactly.
 */
@Suppress("LongMethod", "LongParameterList")
internal suspend fun ValidateRewardsDelegateImp.validateRewardsFlow(
    promoCode: String,
    isCheckout: Boolean,
    callbacks: ValidateRewardsCallbacks,
    destination: String,
    destinationText: String,
    isFromRefreshScreen: Boolean,
    hasModalAddItem: Boolean,
    offlineRetryCallback: (() -> Unit)? = null,
) {
    // Clears both scroll requests before the request starts, so a stale scroll request is not
    // acted on while the new result is pending.
    _scrollToTheTop.value = false
    _scrollToTheBottom.value = false
    _isInCartLoading.value = true

    // The trimmed copy is used only for the repository call. The handlers below receive promoCode
    // as the caller passed it.
    val promoCodeSanitized = promoCode.trim()
    val result = cartRepository.validateRewards(
        cartId = basketId,
        promoCode = promoCodeSanitized,
        isFromCheckoutScreen = isCheckout,
        isCartCatering = isCartCatering
    )

    result
        .onSuccess { rewards ->
            _isBogoPromo.value = rewards.isBogo
            // ELIGIBLE goes to validationActionRequired, which alone receives the destination and
            // modal-item arguments. Every other status goes to validationEligibleItems.
            when (rewards.status) {
                RewardsValidationStatus.ELIGIBLE -> {
                    validationActionRequired(
                        callbacks = callbacks,
                        rewards = rewards,
                        destination = destination,
                        destinationText = destinationText,
                        isFromRefreshScreen = isFromRefreshScreen,
                        promoCode = promoCode,
                        hasModalAddItem = hasModalAddItem
                    )
                }

                else -> {
                    validationEligibleItems(
                        isCheckout = isCheckout,
                        rewards = rewards,
                        promoCode = promoCode,
                        isFromRefreshScreen = isFromRefreshScreen,
                        callbacks = callbacks
                    )
                }
            }
        }
        .onFailure(
            errorLogsTitle = "validate rewards",
            originScreen = "user input",
            callback = { error ->
                showValidationError(
                    promoCode = promoCode,
                    callbacks = callbacks,
                    offlineRetryCallback = offlineRetryCallback,
                    destination = destination,
                    destinationText = destinationText,
                    isCheckout = isCheckout,
                    isFromRefreshScreen = isFromRefreshScreen,
                    error = error
                )
            }
        )
        .onOfflineRetry(
            analyticsEventName = "CartApplyPromo",
            action = {
                completeLoadingThenRetry(
                    callbacks = callbacks,
                    offlineRetryCallback = offlineRetryCallback,
                    destination = destination,
                    destinationText = destinationText,
                    isCheckout = isCheckout,
                    isFromRefreshScreen = isFromRefreshScreen,
                    promoCode = promoCode
                )
            }
        )
}

/**
 * Clears the loading flag before retrying, so the cart is not left showing as loading if the
 * caller's retry does not run another validation.
 */
private fun ValidateRewardsDelegateImp.completeLoadingThenRetry(
    callbacks: ValidateRewardsCallbacks,
    offlineRetryCallback: (() -> Unit)?,
    destination: String,
    destinationText: String,
    isCheckout: Boolean,
    isFromRefreshScreen: Boolean,
    promoCode: String
) {
    _isInCartLoading.value = false
    if (offlineRetryCallback != null) {
        // Let the caller handle the retry
        offlineRetryCallback.invoke()
    } else {
        // Otherwise revalidate directly
        revalidateRewards(
            callbacks = callbacks,
            offlineRetryCallback = offlineRetryCallback,
            destination = destination,
            destinationText = destinationText,
            isCheckout = isCheckout,
            isFromRefreshScreen = isFromRefreshScreen,
            promoCode = promoCode
        )
    }
}

/**
 * Repeats validation with the original arguments. Both the error modal and the offline path
 * without a caller callback come through here.
 */
private fun ValidateRewardsDelegateImp.revalidateRewards(
    callbacks: ValidateRewardsCallbacks,
    offlineRetryCallback: (() -> Unit)?,
    destination: String,
    destinationText: String,
    isCheckout: Boolean,
    isFromRefreshScreen: Boolean,
    promoCode: String
) {
    validateRewards(
        callbacks = callbacks,
        offlineRetryCallback = offlineRetryCallback,
        destination = destination,
        destinationText = destinationText,
        isCheckout = isCheckout,
        isFromRefreshScreen = isFromRefreshScreen,
        promoCode = promoCode
    )
}

private fun ValidateRewardsDelegateImp.showValidationError(
    promoCode: String,
    callbacks: ValidateRewardsCallbacks,
    offlineRetryCallback: (() -> Unit)?,
    destination: String,
    destinationText: String,
    isCheckout: Boolean,
    isFromRefreshScreen: Boolean,
    error: Throwable
) {
    // Connection errors are skipped here and leave the loading flag and the modal unchanged. All
    // other errors end loading and show a modal.
    if (!error.hasInternetConnectionError()) {
        _isInCartLoading.value = false
        // The title checks the untrimmed code. For example, "" gives the offer title, but "  " is
        // not empty and gives the promo title.
        val title = if (promoCode.isEmpty()) {
            baseContext.getString(R.string.issue_applying_offer)
        } else {
            baseContext.getString(R.string.issue_applying_promo)
        }
        // The modal cannot be dismissed by tapping outside it. Its cancel button and its dismiss
        // callback both call dismissRewardsValidationModal.
        _rewardsValidationModalFeedback.value = RewardRuleFeedbackUIModel(
            rewardsValidation = RewardsValidation.UNKNOWN,
            isApplied = false,
            description = baseContext.getString(R.string.technical_issue_try_again),
            title = title,
            validationReason = ValidationReason.UNKNOWN,
            primaryCtaText = baseContext.getString(R.string.try_again),
            dismissCtaText = baseContext.getString(R.string.cta_cancel),
            icon = R.drawable.ic_generic_perk,
            isDismissible = false,
            primaryCtaAction = {
                revalidateRewards(
                    callbacks = callbacks,
                    offlineRetryCallback = offlineRetryCallback,
                    destination = destination,
                    destinationText = destinationText,
                    isCheckout = isCheckout,
                    isFromRefreshScreen = isFromRefreshScreen,
                    promoCode = promoCode
                )
            },
            onDismissCallbackAction = this::dismissRewardsValidationModal,
            dismissCtaAction = this::dismissRewardsValidationModal
        )
    }
}
