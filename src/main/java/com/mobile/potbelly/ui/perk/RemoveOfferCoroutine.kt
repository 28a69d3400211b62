/*
 * Removes one applied reward from the basket. On success it logs the removal, updates the shared
 * cart, resets the reward cards and then runs the optional onSuccess callback.
 */
package com.mobile.potbelly.ui.perk

import app.checkout2.LoyaltyReward
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.hasNoRewardsOffersErrorCode

internal suspend fun removeOfferCoroutine(
    imp: ValidateRewardsDelegateImp,
    rewardId: Long,
    reward: LoyaltyReward,
    callbacks: ValidateRewardsCallbacks,
    onSuccess: (() -> Unit)?,
    applied: LoyaltyCardData,
) {
    val result = imp.cartRepository.removeReward(
        basketId = imp.basketId,
        rewardId = rewardId,
        isCartCatering = imp.isCartCatering,
    )

    result.onSuccess { cart ->
        imp._isInCartLoading.value = true
        PotbellyAnalytics.removeRewardsUserProperties()
        if (reward.perksCode.isNotEmpty()) {
            imp.sendPerkRemovedFromOrderEvent(reward)
        } else {
            PotbellyAnalytics.logOfferRemovedFromOrderEvent(reward.label)
        }
        imp.sharedBasketViewModel.updateCart(cart)
        imp.resetCardsInformation(callbacks)
        onSuccess?.invoke()
        imp._isInCartLoading.value = false
    }
    val retryResult = imp.onOfflineRetry(result, "CartRemoveReward") {
        imp.removeOffer(
            applied = applied,
            callbacks = callbacks,
            onSuccess = onSuccess
        )
    }
    imp.onFailure(retryResult, "CartRemoveReward") { error ->
        if (error.hasNoRewardsOffersErrorCode()) {
            imp._appliedRewards.value = emptyList()
        }
        imp._isInCartLoading.value = false
    }
}
