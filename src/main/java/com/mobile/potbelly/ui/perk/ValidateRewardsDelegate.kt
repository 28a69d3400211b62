package com.mobile.potbelly.ui.perk

import app.checkout2.Coupon
import app.checkout2.LoyaltyReward
import app.model.PerksSaleConfig
import app.sale.RewardValidation
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import jz.b1_2
import jz.e1_2
import jz.q1_2

/**
 * Most operations take a ValidateRewardsCallbacks to act through, and none of them return a
 * result.
 */
interface ValidateRewardsDelegate {

    fun getCart(): b1_2<*>
    fun getRewardsValidationModalFeedback(): q1_2<RewardValidation?>
    fun getAppliedRewards(): q1_2<List<LoyaltyReward>?>
    fun updateAppliedRewards(list: List<LoyaltyReward>?)
    fun updateIsLoggedIn(loggedIn: Boolean)
    fun updateRewardsList(list: List<LoyaltyReward>?)
    fun updateSalesConfig(salesConfig: PerksSaleConfig)
    fun getSelectedCartRedeemReward(): LoyaltyCardData?
    fun setSelectedCartRedeemReward(loyaltyCardData: LoyaltyCardData?)
    fun getRewardsList(): q1_2<List<LoyaltyReward>?>
    fun isLoggedIn(): q1_2<Boolean?>
    fun isInCartLoading(): q1_2<Boolean?>
    fun getAddMoreItems(): e1_2<Boolean?>
    fun getCartAppliedPromoCode(): q1_2<Coupon?>
    /**
     * Accepts only a non-null Coupon, even though the getter's holder may contain null.
     */
    fun updateCartAppliedPromoCode(coupon: Coupon)
    /**
     * May return null, but the setter accepts only non-null values.
     */
    fun getPerksMethodOrigin(): String?
    fun setPerksMethodOrigin(method: String)
    fun getSaleConfig(): q1_2<PerksSaleConfig?>
    fun getNavigateToInCartRewards(): e1_2<Boolean?>
    fun getOffersRewardsList(): q1_2<List<LoyaltyCardData>>
    fun updateOfferRewardsList(list: List<LoyaltyCardData>)
    fun getShowOfferDivisor(): q1_2<Boolean>
    fun getScrollToTheTop(): q1_2<Boolean?>
    fun getScrollToTheBottom(): q1_2<Boolean?>
    fun updateShowOfferDivisor(show: Boolean)
    fun updateScrollToTheBottom(scrollToTheBottom: Boolean)
    fun resetCardsInformation(callbacks: ValidateRewardsCallbacks)
    /**
     * Defaults are: not checkout, not from refresh, no promo code and add-item modal allowed.
     * offlineRetryCallback is nullable but has no default, so every caller passes it.
     */
    fun validateRewards(
        callbacks: ValidateRewardsCallbacks,
        offlineRetryCallback: (() -> Unit)?,
        destination: String,
        destinationText: String,
        isCheckout: Boolean = false,
        isFromRefreshScreen: Boolean = false,
        promoCode: String = "",
        hasModalAddItem: Boolean = true
    )

    /**
     * Accepts a null validation result. Unlike validateRewards, it has no isCheckout flag.
     */
    fun validationActionRequired(
        callbacks: ValidateRewardsCallbacks,
        validationResult: RewardValidation?,
        destination: String,
        destinationText: String,
        isFromRefreshScreen: Boolean = false,
        promoCode: String = "",
        hasModalAddItem: Boolean = true
    )

    /**
     * Unlike the out-of-stock and missing-items handlers, this one receives no
     * ValidateRewardsCallbacks.
     */
    fun onItemOutOfHours(
        hasCheckoutClicked: Boolean,
        errorResponse: Throwable,
        showUpdateErrorToast: (String) -> Unit
    )


    fun onItemOutOfStock(
        hasCheckoutClicked: Boolean,
        errorResponse: Throwable,
        callbacks: ValidateRewardsCallbacks,
        showUpdateErrorToast: (String) -> Unit
    )

    fun onMissingItemsForRewardsFallback(
        hasCheckoutClicked: Boolean,
        errorResponse: Throwable,
        callbacks: ValidateRewardsCallbacks,
        showUpdateErrorToast: (String) -> Unit
    )

    /**
     * hasModalAddItem defaults to false here but to true in applyRewards and validateRewards.
     * onFailure has no default, so callers must pass it, even as null.
     */
    fun removeAndApplyReward(
        newOffer: LoyaltyCardData,
        convertPerksBegin: String,
        callbacks: ValidateRewardsCallbacks,
        destination: String,
        destinationText: String,
        hasModalAddItem: Boolean = false,
        onFailure: ((String) -> Unit)?
    )

    /**
     * Accepts a null rewards list. The result is a MutableList, so callers can change it.
     */
    fun convertRewardsListToUnifiedCartCardData(
        loyaltyRewardsList: List<LoyaltyReward>?,
        paytronixCard: String,
        callbacks: ValidateRewardsCallbacks,
        salesConfig: PerksSaleConfig? = null,
        shouldFilterPerks: Boolean = false
    ): MutableList<LoyaltyCardData>

    fun updateOfferToAppliedState(reference: String, perksCode: String = "")
    fun removeOffer(
        data: LoyaltyCardData,
        callbacks: ValidateRewardsCallbacks,
        onSuccess: (() -> Unit)? = null
    )

    fun updateAllOfferRewardsAsNotApplied(callbacks: ValidateRewardsCallbacks)

    fun isPerksApplied(offersApplied: MutableList<LoyaltyReward>?): Boolean

    fun applyRewards(
        offerReference: String,
        perksCode: String,
        offerTitle: String,
        convertPerksBegin: String,
        callbacks: ValidateRewardsCallbacks,
        destination: String,
        destinationText: String,
        hasModalAddItem: Boolean = true,
        onFailure: ((String) -> Unit)?
    )

    fun isBogoPromo(): q1_2<Boolean?>
    fun setMenu(menu: MenuUIModel)
    fun getMenu(): MenuUIModel
    fun dismissRewardsValidationModal()
    fun rewardsGuidanceStartedAnalytics(
        destination: String,
        destinationText: String,
        promoCode: String = "",
        rewardReference: String = ""
    )

    fun navigateToMenu()
}
