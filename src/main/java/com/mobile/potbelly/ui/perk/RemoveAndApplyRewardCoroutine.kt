/*
 * Swaps the reward in the cart for a new offer. When the current reward has no ID, the new offer
 * is applied straight away. Otherwise the current reward is first removed from the basket. After a
 * successful removal, the cart goes to the shared basket view model, and every offer card is reset
 * to an unapplied, clickable Apply state and re-sorted before the new offer is applied. An offline
 * retry re-runs the whole remove-and-apply flow. Failures clear the in-cart loading flag and then
 * reach the caller's onFailure.
 */
package com.mobile.potbelly.ui.perk

import app.checkout2.LoyaltyReward
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics

internal suspend fun removeAndApplyRewardCoroutine(
    imp: ValidateRewardsDelegateImp,
    currentlyApplied: LoyaltyReward,
    newOffer: LoyaltyCardData,
    convertPerksBegin: String,
    callbacks: ValidateRewardsCallbacks,
    destination: String,
    destinationText: String,
    hasModalAddItem: Boolean,
    onFailure: (error: Throwable) -> Unit
) {
    val removeRewardId = currentlyApplied.rewardId
    if (removeRewardId == null) {
        imp.applyRewards(
            reference = newOffer.reference.orEmpty(),
            perksCode = newOffer.perksCode.orEmpty(),
            perksLabel = newOffer.title,
            convertPerksBegin = convertPerksBegin,
            callbacks = callbacks,
            destination = destination,
            destinationText,
            hasModalAddItem,
            onFailure
        )
    } else {
        // The flag is raised before the network call, and this function lowers it only in the
        // failure handler below.
        imp._isInCartLoading.value = true
        val result = imp.cartRepository.removeReward(
            basketId = imp.basketId,
            rewardId = removeRewardId,
            isCartCatering = imp.isCartCatering,
        )
        result.onSuccess { cart ->
            PotbellyAnalytics.removeRewardsUserProperties()
            // A non-empty perks code marks the reward as a perk; any other reward is logged as an
            // offer by its label.
            if (currentlyApplied.perksCode.isNotEmpty()) {
                imp.sendPerkRemovedFromOrderEvent(currentlyApplied)
            } else {
                PotbellyAnalytics.logOfferRemovedFromOrderEvent(currentlyApplied.label)
            }
            imp.sharedBasketViewModel.updateCart(cart)

            // Every card, including the one just removed, becomes active and unapplied, so none
            // still shows as applied when the new offer goes on.
            val resetOfferRewards = imp.offersRewardsList.value.map {
                val updatedValue = imp.baseContext.getString(R.string.cta_apply)
                it.copy(
                    buttonText = updatedValue,
                    isActive = true,
                    isApplied = false,
                    isLoading = false,
                    clickOfferCta = { card, position ->
                        callbacks.clickOfferCta(card, position)
                    },
                )
            }

            val orderedOfferRewards = imp.sortUnifiedCards(resetOfferRewards)
            imp.updateShowOfferDivisor(false)
            imp.updateOfferRewardsList(orderedOfferRewards)

            // This call sits inside onSuccess, so the new offer is never applied when the removal
            // failed.
            imp.applyRewards(
                reference = newOffer.reference.orEmpty(),
                perksCode = newOffer.perksCode.orEmpty(),
                perksLabel = newOffer.title,
                convertPerksBegin = convertPerksBegin,
                callbacks = callbacks,
                destination = destination,
                destinationText,
                hasModalAddItem,
                onFailure
            )
        }
        // The retry lambda re-enters the full remove-and-apply flow with the same arguments, and
        // its result is what the failure handling receives.
        val retryResult = imp.onOfflineRetry(
            result,
            "CartRemoveAndApplyReward"
        ) {
            imp.removeAndApplyReward(
                newOffer = newOffer,
                convertPerksBegin = convertPerksBegin,
                callbacks = callbacks,
                destination = destination,
                destinationText = destinationText,
                hasModalAddItem = hasModalAddItem,
                onFailure = onFailure
            )
        }
        imp.onFailure(retryResult, "CartRemoveAndApplyReward") {
            imp._isInCartLoading.value = false
            onFailure(it)
        }
    }
}
