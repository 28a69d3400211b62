package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.utils.analytics.PotbellyAnalytics

/**
 * Removes a trimmed promo code from the basket and, on success, updates the shared cart and resets
 * the reward cards.
 */
internal suspend fun removePromoCodeCoroutine(
    imp: ValidateRewardsDelegateImp,
    promoCode: String,
    callbacks: ValidateRewardsCallbacks,
) {
    val result = imp.cartRepository.removeCoupon(
        basketId = imp.basketId,
        promoCode = promoCode.trim(),
        isCartCatering = imp.isCartCatering,
    )
    result.onSuccess { cart ->
        PotbellyAnalytics.removeRewardsUserProperties()
        imp.sharedBasketViewModel.updateCart(cart)
        imp.resetCardsInformation(callbacks)
    }
    // Here the failure handler runs first, and its result goes to the offline retry, which calls
    // removePromoCode again with the untrimmed code.
    val failureResult = imp.onFailure(result, "promo code") {
        // No extra handling for a failed promo code removal
    }
    imp.onOfflineRetry(failureResult, "CartRemovePromo") {
        imp.removePromoCode(promoCode, callbacks)
    }
}
