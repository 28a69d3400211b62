/*
 * Declares the contract for cart rewards, offers and promo-code validation. State is read through
 * StateFlow properties, one-off events travel on MutableSharedFlow properties, and paired update
 * functions write the state. Validation, apply and remove operations take a
 * ValidateRewardsCallbacks bundle plus destination strings, so they can drive host actions. Every
 * function except convertRewardsListToUnifiedCartCardData and isPerksApplied returns Unit. The
 * others report outcomes through their lambdas and the flows.
 */
package com.mobile.potbelly.ui.perk

import app.checkout2.Coupon
import app.checkout2.LoyaltyReward
import app.model.PerksSaleConfig
import app.sale.RewardValidation
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel
import com.mobile.potbelly.ui.RewardGuidanceRoute
import app.checkout2.Cart2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ValidateRewardsDelegate {

    /**
     * Unlike the read-only flows, cart is exposed as a MutableStateFlow, so any holder of the
     * interface can replace its value directly.
     */
    val cart: MutableStateFlow<Cart2?>
    val rewardsValidationModalFeedback: StateFlow<RewardRuleFeedbackUIModel?>
    val appliedRewards: StateFlow<List<LoyaltyReward>>
    /**
     * The interface exposes appliedRewards only as read-only, so outside code changes it through
     * this function.
     */
    fun updateAppliedRewards(list: List<LoyaltyReward>)
    fun updateIsLoggedIn(loggedIn: Boolean)
    fun updateRewardsList(list: List<LoyaltyReward>)
    fun updateSalesConfig(salesConfig: PerksSaleConfig?)
    /**
     * A plain var rather than a flow, so collectors are not notified when it changes.
     */
    var selectedCartRedeemReward: LoyaltyCardData?
    val rewardsList: StateFlow<List<LoyaltyReward>>
    val isLoggedIn: StateFlow<Boolean>
    val isInCartLoading: StateFlow<Boolean>
    /**
     * Being a mutable shared flow, it lets callers emit events here as well as collect them.
     */
    val addMoreItems: MutableSharedFlow<String>
    val cartAppliedPromoCode: StateFlow<Coupon?>
    fun updateCartAppliedPromoCode(coupon: Coupon?)
    var perksMethodOrigin: String
    val saleConfig: StateFlow<PerksSaleConfig?>
    val navigateToInCartRewards: MutableSharedFlow<RewardGuidanceRoute>
    val offersRewardsList: StateFlow<List<LoyaltyCardData>>
    fun updateOfferRewardsList(list: List<LoyaltyCardData>)
    val showOfferDivisor: StateFlow<Boolean>
    val scrollToTheTop: StateFlow<Boolean>
    val scrollToTheBottom: StateFlow<Boolean>
    fun updateShowOfferDivisor(show: Boolean)
    fun updateScrollToTheBottom(scrollToTheBottom: Boolean)
    fun resetCardsInformation(callbacks: ValidateRewardsCallbacks)
    /**
     * A null offlineRetryCallback means no retry action is supplied. Callers relying on defaults
     * get isCheckout false and hasModalAddItem true.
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
     * Takes an already computed RewardValidation and, unlike validateRewards, has no isCheckout or
     * retry parameter.
     */
    fun validationActionRequired(
        callbacks: ValidateRewardsCallbacks,
        validationResult: RewardValidation,
        destination: String,
        destinationText: String,
        isFromRefreshScreen: Boolean = false,
        promoCode: String = "",
        hasModalAddItem: Boolean = true
    )

    /**
     * Unlike its two sibling handlers, this one receives no callbacks bundle, only the toast
     * lambda.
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
     * Here hasModalAddItem defaults to false, whereas applyRewards and validateRewards default it
     * to true. Callers that omit it therefore get different values.
     */
    fun removeAndApplyReward(
        newOffer: LoyaltyCardData,
        convertPerksBegin: String,
        callbacks: ValidateRewardsCallbacks,
        destination: String,
        destinationText: String,
        hasModalAddItem: Boolean = false,
        onFailure: (Throwable) -> Unit
    )

    /**
     * Returns its result directly. When a call omits the last two arguments, salesConfig is null
     * and shouldFilterPerks is false.
     */
    fun convertRewardsListToUnifiedCartCardData(
        loyaltyRewardsList: List<LoyaltyReward>,
        paytronixCard: String,
        callbacks: ValidateRewardsCallbacks,
        salesConfig: PerksSaleConfig? = null,
        shouldFilterPerks: Boolean = false
    ): List<LoyaltyCardData>

    /**
     * The reference is nullable, so callers may pass no offer reference.
     */
    fun updateOfferToAppliedState(reference: String?, perksCode: String = "")
    /**
     * onSuccess is optional and defaults to null.
     */
    fun removeOffer(
        data: LoyaltyCardData,
        callbacks: ValidateRewardsCallbacks,
        onSuccess: (() -> Unit)? = null
    )

    fun updateAllOfferRewardsAsNotApplied(callbacks: ValidateRewardsCallbacks)

    /**
     * Decides from the list passed in, not from the appliedRewards flow.
     */
    fun isPerksApplied(offersApplied: List<LoyaltyReward>): Boolean

    fun applyRewards(
        offerReference: String,
        perksCode: String,
        offerTitle: String,
        convertPerksBegin: String,
        callbacks: ValidateRewardsCallbacks,
        destination: String,
        destinationText: String,
        hasModalAddItem: Boolean = true,
        onFailure: (Throwable) -> Unit
    )

    val isBogoPromo: StateFlow<Boolean>
    var menu: MenuUIModel?
    fun dismissRewardsValidationModal()
    fun rewardsGuidanceStartedAnalytics(
        destination: String,
        destinationText: String,
        promoCode: String = "",
        rewardReference: String = ""
    )

    fun navigateToMenu()
}
