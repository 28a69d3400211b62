/*
 * Runs one reward-apply attempt against cart state held on the shared delegate: basket id,
 * catering flag, loading flow and repository. The result then passes through delegate-scoped
 * extensions in order. First failure logging, then a failure branch that clears the loading flag
 * and forwards the error, then an offline hook given a retry that restarts the whole apply.
 */
package com.mobile.potbelly.ui.perk

import app.checkout2.LoyaltyReward
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics

/**
 * Coroutine body of `ValidateRewardsDelegateImp.applyRewards`. Logs the
 * conversion analytics event, then issues `cartRepository.applyRewards(...)`.
 * On success the delegate hands the response off to
 * [ValidateRewardsDelegateImp.onApplyRewardsSuccess]; on failure to
 * [handleApplyRewardsFailure].
 */
class ValidateRewardsApplyRewards(
    private val reward: LoyaltyReward,
    private val delegate: ValidateRewardsDelegateImp,
    private val convertPerksBegin: String,
    private val offerTitle: String,
    private val offerReference: String,
    private val perksCode: String,
    private val callbacks: ValidateRewardsCallbacks,
    private val hasModalAddItem: Boolean,
    private val destination: String?,
    private val destinationText: String?,
    private val onFailure: (Throwable) -> Unit,
) {
    suspend operator fun invoke() {
        // Branches on the reward's own perks code, not the perksCode property; only rewards with
        // an empty code get the offer-added event with the title.
        if (reward.perksCode.isNotEmpty()) {
            delegate.logRewardConversionEvent(reward, convertPerksBegin)
        } else {
            PotbellyAnalytics.logConvertOfferAddedToOrderEvent(convertPerksBegin, offerTitle)
        }
        // Set before the repository call; in this code only handleApplyRewardsFailure resets it.
        delegate._isInCartLoading.value = true
        val rawResult = delegate.cartRepository.applyRewards(
            delegate.basketId,
            listOf(reward),
            delegate.isCartCatering,
        )

        // There is no early return, so a successful result also flows through the chain below.
        if (rawResult.isSuccess) {
            delegate.onApplyRewardsSuccess(
                rawResult.getOrThrow(),
                offerReference,
                perksCode,
                offerTitle,
                convertPerksBegin,
                callbacks,
                hasModalAddItem,
                destination,
                destinationText,
            )
        }
        // with(delegate) brings the delegate's Result extensions into scope.
        val loggedResult = with(delegate) {
            rawResult.onFailureLogged("CART")
        }
        val errorResult = with(delegate) {
            // The label picks this class's own callback inside the with(delegate) scope.
            loggedResult.onFailure("apply rewards") { throwable ->
                handleApplyRewardsFailure(delegate, this@ValidateRewardsApplyRewards.onFailure, throwable)
            }
        }
        // Retry re-enters through the delegate with the stored arguments rather than re-running
        // this instance.
        val retry: () -> Unit = {
            delegate.applyRewards(
                offerReference,
                perksCode,
                offerTitle,
                convertPerksBegin,
                callbacks,
                destination,
                destinationText,
                hasModalAddItem,
                onFailure,
            )
        }
        with(delegate) {
            errorResult.onOfflineRetry("PerksApplyRewardsWithList", retry)
        }
    }
}

/**
 * Apply-rewards failure handler. Resets the cart-loading flag then forwards
 * the error to the caller's [onFailure] callback.
 */
internal fun handleApplyRewardsFailure(
    delegate: ValidateRewardsDelegateImp,
    onFailure: (Throwable) -> Unit,
    throwable: Throwable,
) {
    // Cleared first, so the callback already sees loading as false.
    delegate._isInCartLoading.value = false
    onFailure(throwable)
}
