/*
 * Keeps the reward, offer and promo-code state of a cart in state flows, and drives the apply,
 * remove and validate calls against the cart API. Public entry points apply or swap a reward,
 * remove one, validate the basket's rewards, and react to out-of-hours, out-of-stock and
 * missing-item errors; each writes its result back into the shared basket, the applied-reward and
 * card-list flows, and the validation modal flow. A validation result forks into an eligible path
 * and an action-required path, and the latter may fetch the menu before it shows an add-items
 * modal, opens a menu category or starts the in-cart guidance route. Analytics events are sent
 * alongside these steps, resolving names and prices from the sale config with rewardsList as the
 * fallback.
 */
package com.mobile.potbelly.ui.perk

import app.checkout2.Cart2
import app.checkout2.Coupon
import app.checkout2.DeliveryMode
import app.checkout2.LoyaltyReward
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import app.model.ItemConfig
import app.model.PerksSaleConfig
import app.sale.RequiredItem
import app.sale.RewardValidation
import app.rewards.RewardRuleCategory as RuleFeedbackType
import app.sale.ValidationReason
import app.sale.ValidationSource
import app.sale.ValidationStatus
import app.service.api.CartApi
import app.service.api.RestaurantApi
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.CartCardCTAType
import com.mobile.potbelly.compose.cart.CartCardType
import com.mobile.potbelly.compose.cart.CartRedeemRewardCTAType
import com.mobile.potbelly.compose.cart.LoyaltyCardData
import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.menu.model.filteredRearrangedList
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.RewardGuidanceRoute
import com.mobile.potbelly.ui.ShowChooseNewTime
import com.mobile.potbelly.ui.menu.categories.toFeedbackUIModel
import com.mobile.potbelly.ui.menu.categories.toUIModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.getErrorMessageForToast
import com.mobile.potbelly.utils.perks.getItemConfig
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject

/**
 * Implementation of [ValidateRewardsDelegate] that handles reward validation and application
 * and keeps the reward-related state of the cart.
 */
class ValidateRewardsDelegateImp : BaseViewModel(), ValidateRewardsDelegate {

    /**
     * Menu loaded by fetchRestaurantMenu. Every reader here falls back to the shared basket's menu
     * when this is null, so once it is set it takes precedence over that menu.
     */
    override var menu: MenuUIModel? = null

    /**
     * Card chosen by the user, set from outside this class. When it is non-null, the analytics
     * helpers report it instead of building a card from the first applied reward or from the
     * rewards list.
     */
    override var selectedCartRedeemReward: LoyaltyCardData? = null

    // ─── Dependency Injection ───────────────────────────────────────────────────────────────

    private val cartRepository: CartApi by inject()

    /**
     * Used here only by fetchRestaurantMenu to load the menu for the basket's vendor.
     */
    private val restaurantRepo: RestaurantApi by inject()

    // ─── Rules Modal ────────────────────────────────────────────────────────────────────────

    /** Internal — UI model for the rewards-validation modal. Null = modal hidden. */
    private val _rewardsValidationModalFeedback = MutableStateFlow<RewardRuleFeedbackUIModel?>(null)

    /**
     * Each modal this class shows is written here as a new value; dismissRewardsValidationModal
     * writes null, which hides it.
     */
    override val rewardsValidationModalFeedback: StateFlow<RewardRuleFeedbackUIModel?> =
        _rewardsValidationModalFeedback.asStateFlow()

    // ─── Mutable State — internal backing fields with public StateFlow accessors ────────────

    private val _scrollToTheTop = MutableStateFlow(false)

    /**
     * Set to true after apply, validation and guidance start. Within this class it is set back to
     * false only at the start of onApplyRewardsSuccess, so collectors see a new value only after
     * that reset.
     */
    override val scrollToTheTop: StateFlow<Boolean> = _scrollToTheTop.asStateFlow()

    private val _isBogoPromo = MutableStateFlow(false)

    override val isBogoPromo: StateFlow<Boolean> = _isBogoPromo.asStateFlow()

    private val _isLoggedIn = MutableStateFlow(false)

    /**
     * Written through updateIsLoggedIn and read by navigateToMenu when it filters the menu
     * categories.
     */
    override val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

    /** Internal — Whether an apply / validate / refresh operation is in progress. */
    private val _isInCartLoading = MutableStateFlow(false)

    /**
     * Set true before network work and inside onNeedMoreItemsAction; every catch block shown here
     * clears it, so a failed request does not leave the indicator on.
     */
    override val isInCartLoading: StateFlow<Boolean> = _isInCartLoading.asStateFlow()

    // ─── Reward Lists ───────────────────────────────────────────────────────────────────────

    /** Internal — Merged offer and reward UI models for in-cart / checkout display. */
    private val _offersRewardsList = MutableStateFlow<List<LoyaltyCardData>>(emptyList())

    /**
     * Built by convertRewardsListToUnifiedCartCardData and rewritten by the update and reset
     * methods; each rewrite inside this class sorts the cards with sortUnifiedCards before storing
     * them.
     */
    override val offersRewardsList: StateFlow<List<LoyaltyCardData>> = _offersRewardsList.asStateFlow()

    /** Internal — Whether the divider between offers and rewards lists should be shown. */
    private val _showOfferDivisor = MutableStateFlow(false)

    /**
     * Written from isPerksApplied on the applied rewards, from whether the applied card's perks
     * code is empty, and set to false whenever the cards are reset to unapplied.
     */
    override val showOfferDivisor: StateFlow<Boolean> = _showOfferDivisor.asStateFlow()

    private val _rewardsList = MutableStateFlow<List<LoyaltyReward>>(emptyList())

    /**
     * Rewards supplied through updateRewardsList. applyRewards looks up the reward to send in this
     * list by perks code or reference, so a reward that is not in it cannot be applied.
     */
    override val rewardsList: StateFlow<List<LoyaltyReward>> = _rewardsList.asStateFlow()

    // ─── Applied State ──────────────────────────────────────────────────────────────────────

    /** Internal — Rewards currently applied to the cart. Empty when nothing is applied. */
    private val _appliedRewards = MutableStateFlow<List<LoyaltyReward>>(emptyList())

    /**
     * Only the first element is read for removal, analytics and perk lookup. It is replaced from
     * the cart returned by a successful apply or remove.
     */
    override val appliedRewards: StateFlow<List<LoyaltyReward>> = _appliedRewards.asStateFlow()

    /** Internal — Currently applied promo coupon. Null when no promo is applied. */
    private val _cartAppliedPromoCode = MutableStateFlow<Coupon?>(null)

    /**
     * Cleared by removePromoCode after the coupon is removed from the basket. isRewardCardEnabled
     * and hasAppliedReward treat a non-null coupon as something already applied.
     */
    override val cartAppliedPromoCode: StateFlow<Coupon?> = _cartAppliedPromoCode.asStateFlow()

    private val _saleConfig = MutableStateFlow<PerksSaleConfig?>(null)

    /**
     * Source of the item configs used to resolve perk labels, prices and images. When it is null,
     * getAppliedPerkInfo returns null and isPerksApplied is false.
     */
    override val saleConfig: StateFlow<PerksSaleConfig?> = _saleConfig.asStateFlow()

    private val _scrollToTheBottom = MutableStateFlow(false)

    /**
     * Written only through updateScrollToTheBottom; nothing in this class reads it.
     */
    override val scrollToTheBottom: StateFlow<Boolean> = _scrollToTheBottom.asStateFlow()

    // ─── Navigation Events ──────────────────────────────────────────────────────────────────

    /** Emits the id of the menu category to open so the user can add more items. */
    override val addMoreItems: MutableSharedFlow<String> = BaseViewModel.event<String>() as MutableSharedFlow<String>

    /** Emits a [RewardGuidanceRoute] set by [startInCartRewardsGuidance]. */
    override val navigateToInCartRewards: MutableSharedFlow<RewardGuidanceRoute> =
        BaseViewModel.event<RewardGuidanceRoute>() as MutableSharedFlow<RewardGuidanceRoute>

    // ─── Origin Tracking ────────────────────────────────────────────────────────────────────

    /** Screen from which the user initiated the apply action. */
    override var perksMethodOrigin: String = "in bag"

    /**
     * The methods in this class read the cart from the shared basket view model rather than from
     * this flow.
     */
    override val cart: MutableStateFlow<Cart2?> = MutableStateFlow(null)

    // ─── Rewards dialogs ────────────────────────────────────────────────────────────────────

    private fun appliedOfferRewardDialog(validationResult: RewardValidation, callbacks: ValidateRewardsCallbacks) {
        // Uses the first applied card in the list; when no card is marked applied, a reward card
        // is built from the rewards list through the sale config instead.
        val appliedOffer = offersRewardsList.value.firstOrNull { it.isApplied } ?: getPerksAsUnifiedCartData()
        // An empty perks code means an offer and a non-empty one a perk reward. If
        // getPerksAsUnifiedCartData found no reward, its perks code is empty and the dialog words
        // itself as an offer.
        val isOffer = appliedOffer.perksCode.orEmpty().isEmpty()
        val offerName = validationResult.details?.loyaltyTitle ?: appliedOffer.title
        val isBogo = validationResult.isBogo
        val discountName = if (isOffer) {
            baseContext.getString(R.string.offer)
        } else {
            baseContext.getString(R.string.reward)
        }
        // Falls back to the sale-config image of the first applied reward when the card has none;
        // the result can still be null when neither exists.
        val imageUrl = appliedOffer.imageUrl.orEmpty().ifEmpty {
            getAppliedPerkInfo(appliedRewards.value)?.imageUrl
        }
        // The title text is built with the discount kind filled in and then upper-cased with the
        // root locale, so it does not depend on the device language.
        val title = baseContext.getString(R.string.discount_name_applied, discountName).uppercase(Locale.ROOT)
        val subtitle = baseContext.getString(R.string.discount_applied_potbelly_regular)
        // A card title containing "bogo" in any letter case counts as a BOGO offer even when the
        // validation result does not flag it.
        val isBogoOffer = isBogo || appliedOffer.title.contains("bogo", ignoreCase = true)
        // For example, a non-BOGO perk with an image URL gets no placeholder and shows the URL; a
        // BOGO card gets the BOGO drawable; an offer without "bogo" gets the fallback drawable.
        val placeholder = when {
            isBogoOffer -> R.drawable.ic_bogo_placeholder
            !isOffer && imageUrl.orEmpty().isNotEmpty() -> null
            else -> R.drawable.ic_bogo_fallback
        }
        // Only non-BOGO perks show a remote image; offers and BOGO cards rely on the placeholder
        // drawable chosen above.
        val image = if (!isOffer && !isBogoOffer) imageUrl else null
        // The positive button opens the menu so the user can add items; the negative button hands
        // control back through onNegativeAppliedModalClicked. Both the close action and dismiss
        // reset the flow to null.
        _rewardsValidationModalFeedback.value = RewardRuleFeedbackUIModel(
            RuleFeedbackType.UNKNOWN,
            false,
            subtitle,
            title,
            ValidationReason.UNKNOWN,
            baseContext.getString(R.string.add_more_items),
            baseContext.getString(R.string.review_my_bag),
            placeholder,
            image,
            positiveActionClick = { navigateToMenu() },
            negativeActionClick = { callbacks.onNegativeAppliedModalClicked() },
            dismissModal = ::dismissRewardsValidationModal,
        )
    }

    /**
     * Builds the add-items modal from an action-required validation result, publishes it in the
     * modal flow, clears loading and logs the modal-viewed event. Button texts depend on whether
     * the result came from checkout, and the click handlers route to guidance, the menu or the
     * remove-and-continue flow.
     */
    private fun createModalAlertFromFeedback(
        validationResult: RewardValidation,
        promoCode: String,
        callbacks: ValidateRewardsCallbacks,
        destination: String,
        destinationText: String,
    ) {
        val feedback = validationResult.modal
        val source = validationResult.type
        val details = validationResult.details
        val isCheckoutFeedback = feedback?.isCheckout ?: false
        // BOGO is set either by the result's own flag or by a loyalty title containing "bogo" in
        // any case.
        val isBogo = validationResult.isBogo ||
            details?.loyaltyTitle?.contains("bogo", ignoreCase = true) == true
        // Counts non-null missing items for the plural button text; zero items or missing details
        // fall back to 1. For example, two missing items give "2" and none give "1".
        val missingItemsCount = details?.missingRequiredItems?.filterNotNull()?.size?.takeIf { it > 0 } ?: 1
        val reason = validationResult.modal?.type
        val isOfferReason = reason == ValidationReason.OFFER_ITEM_FREE_OR_REDUCED ||
            reason == ValidationReason.OFFER_MISSING_ITEM ||
            reason == ValidationReason.OFFER_DOLLAR_OFF_OR_PERCENT_OFF_ORDER ||
            reason == ValidationReason.OFFER_SUBTOTAL_NOT_REACHED
        // Any reason whose enum name starts with "REWARD" counts, so the check covers every REWARD
        // value without listing them.
        val isRewardReason = reason != null && reason.name.startsWith("REWARD")
        // Only checkout modals for a NEEDS_MORE_ITEMS status with an offer or reward reason set
        // the remove-and-continue flag, which is stored in the model's isCheckout field.
        val removeAndContinue = isCheckoutFeedback &&
            validationResult.reason == ValidationStatus.NEEDS_MORE_ITEMS &&
            (isRewardReason || isOfferReason)
        // Checkout modals and in-bag modals use different plural texts for the same missing-item
        // count.
        val primaryText = if (isCheckoutFeedback) {
            baseContext.resources.getQuantityString(R.plurals.add_item, missingItemsCount, missingItemsCount)
        } else {
            baseContext.resources.getQuantityString(R.plurals.add_item_now, missingItemsCount, missingItemsCount)
        }
        // At checkout the secondary button names what will be removed: offer for offer reasons,
        // reward for REWARD reasons, and promo for anything else. Outside checkout it postpones
        // the action.
        val secondaryText = if (isCheckoutFeedback) {
            when {
                isOfferReason -> baseContext.getString(R.string.remove_offer_continue)
                isRewardReason -> baseContext.getString(R.string.remove_reward_continue)
                else -> baseContext.getString(R.string.remove_promo_continue)
            }
        } else {
            baseContext.getString(R.string.do_this_later)
        }
        // Results from the rewards source get no drawable and use the applied card's image.
        // Otherwise BOGO wins, then promo and REWARD reasons share one drawable, and everything
        // else gets the fallback drawable.
        val placeholder = when {
            source == ValidationSource.REWARDS -> null
            isBogo -> R.drawable.ic_bogo_placeholder
            reason == ValidationReason.PROMO_MISSING_ITEM ||
                reason == ValidationReason.PROMO_ITEM_FREE_OR_REDUCED ||
                reason == ValidationReason.PROMO_DOLLAR_OFF_OR_PERCENT_OFF_ORDER ||
                reason == ValidationReason.PROMO_SUBTOTAL_NOT_REACHED ||
                isRewardReason -> R.drawable.ic_promo_placeholder_2
            else -> R.drawable.ic_bogo_fallback
        }
        // Only the rewards source shows a remote image, taken from the applied card or, failing
        // that, from the sale config of the first applied reward.
        val imageUrl = if (source == ValidationSource.REWARDS) {
            offersRewardsList.value.firstOrNull { it.isApplied }?.imageUrl.orEmpty().ifEmpty {
                getAppliedPerkInfo(appliedRewards.value)?.imageUrl
            }
        } else {
            null
        }
        // toFeedbackUIModel may return null; in that case null is emitted, which hides the modal,
        // while loading is still cleared and the view event is still logged.
        val feedbackModel = validationResult.toFeedbackUIModel()?.copy(
            positiveButtonText = primaryText,
            negativeButtonText = secondaryText,
            imageResourceId = placeholder,
            imageUrl = imageUrl,
            isCheckout = removeAndContinue,
            positiveActionClick = {
                val feedbackType = validationResult.modal?.category
                logRewardGuidanceModalActionAnalytics(primaryText, promoCode, destination)
                if (feedbackType != RuleFeedbackType.SUB_TOTAL_NOT_REACHED &&
                    validationResult.reason != ValidationStatus.NEEDS_HIGHER_SUBTOTAL
                ) {
                    // Guidance is started unless the result is about the subtotal; for a subtotal
                    // shortfall the menu is opened instead, since no specific item is missing.
                    startInCartRewardsGuidance(promoCode, callbacks)
                } else {
                    navigateToMenu()
                }
            },
            negativeActionClick = {
                if (isCheckoutFeedback) {
                    // At checkout the negative button removes the promo or offer and continues
                    // checkout; elsewhere it only logs, closes the modal and clears loading.
                    removePromoAndCancelInCartAndContinueCheckout(
                        validationResult, callbacks, secondaryText, promoCode, destination
                    )
                } else {
                    cancelInCartRewardsGuidance(secondaryText, promoCode, destination)
                }
            },
            dismissModal = ::dismissRewardsValidationModal,
        )
        // tryEmit on a MutableStateFlow always succeeds and has the same effect as assigning
        // value.
        _rewardsValidationModalFeedback.tryEmit(feedbackModel)
        _isInCartLoading.value = false
        // Logs with the model that was just built rather than the flow value, so a null model is
        // logged with mode "apply" and no title or subtitle.
        logRewardGuidanceModalViewedAnalytics(feedbackModel, promoCode, destination, destinationText)
    }

    // ─── Applied State Queries ─────────────────────────────────────────────────────────────

    /** Finds the sale-config item whose id matches the first applied reward. */
    private fun getAppliedPerkInfo(offersApplied: List<LoyaltyReward>): ItemConfig? =
        saleConfig.value?.program?.itemConfigs?.filterIsInstance<ItemConfig>()?.firstOrNull { itemConfig ->
            val appliedOffer = offersApplied.firstOrNull()
            // Compares the item's wallet code with the first applied reward's reference parsed as
            // an Int; for example, reference "42" matches wallet code 42. Only the first applied
            // reward is considered.
            appliedOffer != null && itemConfig.onCardRewardWalletCode == appliedOffer.reference?.toIntOrNull()
        }

    /**
     * Builds a reward card for the applied perk by finding the rewardsList entry whose reference
     * equals the matched item's wallet code. When no item or reward matches, every text field of
     * the card is empty.
     */
    private fun getPerksAsUnifiedCartData(): LoyaltyCardData {
        val appliedPerkInfo = getAppliedPerkInfo(appliedRewards.value)
        val reward = rewardsList.value.firstOrNull {
            appliedPerkInfo != null && it.reference?.toIntOrNull() == appliedPerkInfo.onCardRewardWalletCode
        }
        return LoyaltyCardData(
            CartCardType.REWARD,
            CartCardCTAType.REDEEM,
            reward?.label.orEmpty(),
            "",
            imageUrl = reward?.imageUrl.orEmpty(),
            perksCode = reward?.perksCode.orEmpty(),
            reference = reward?.reference.orEmpty(),
        )
    }

    /**
     * Remove is checked first, so an applied reward never offers Redeem; a reward that is neither
     * applied nor enabled gets None.
     */
    private fun getRewardCTAType(
        reward: LoyaltyReward,
    ): CartRedeemRewardCTAType = when {
        hasAppliedReward(reward) -> CartRedeemRewardCTAType.Remove
        isRewardCardEnabled(reward) -> CartRedeemRewardCTAType.Redeem
        else -> CartRedeemRewardCTAType.None
    }

    /**
     * Checks whether any product in the given categories matches the chain product ids of
     * the missing items.
     */
    private fun hasAnyCategoryWithMissingProducts(
        categories: List<CategoryUIModel>,
        missingItems: List<RequiredItem>,
    ): Boolean {
        // Collects the chain product ids from the details of every non-null missing item;
        // duplicate ids collapse in the set.
        val requiredItemIds = missingItems.filterNotNull()
            .flatMap { it.items.filterIsInstance<app.sale.RequiredItemDetails>() }
            .map { it.productChainId }
            .toSet()

        // A category whose product list is null counts as no match, and an empty category list
        // returns false.
        return categories.any { category ->
            category.menuProducts?.any { product ->
                product.chainProductId != null && requiredItemIds.contains(product.chainProductId)
            } ?: false
        }
    }

    /**
     * Determines whether the given [reward] card should be interactive: always when nothing
     * is applied, otherwise only for the applied reward with the same reference.
     */
    private fun isRewardCardEnabled(reward: LoyaltyReward): Boolean =
        when {
            // With nothing applied every card is enabled. Once a reward or promo is applied, only
            // the reward whose reference matches an applied entry keeps its card enabled, and with
            // only a promo applied every card is disabled.
            appliedRewards.value.isEmpty() && cartAppliedPromoCode.value == null -> true

            else -> appliedRewards.value.firstOrNull { it.reference == reward.reference }?.applied ?: false
        }

    // ─── Analytics ──────────────────────────────────────────────────────────────────────────

    private suspend fun logRewardAppliedEvent(
        cart: Cart2,
        perksCode: String,
        offerTitle: String,
        methodOrigin: String,
    ) {
        // A non-empty perks code logs a perk event through the sale config or rewards list; an
        // empty one logs an offer event by title, with "in bag" standing in for an empty origin.
        if (perksCode.length > 0) {
            sendPerkAddedToOrderEvent(perksCode, methodOrigin, cart)
        } else {
            PotbellyAnalytics.logOfferAddedToOrderEvent(
                offerTitle,
                methodOrigin.ifEmpty { "in bag" },
                cart,
                isCartCatering(),
            )
        }
    }

    /** Logs analytics for converting an active reward into a new selection. */
    private fun logRewardConversionEvent(reward: LoyaltyReward, methodOrigin: String) {
        // The perk path returns early, so a reward with a perks code never logs the offer
        // conversion event.
        if (reward.perksCode.length > 0) {
            sendConvertPerkAddedToOrderEvent(reward, methodOrigin)
            return
        }
        PotbellyAnalytics.logConvertOfferAddedToOrderEvent(methodOrigin.ifEmpty { "in bag" }, reward.label.orEmpty())
    }

    private fun logRewardGuidanceModalActionAnalytics(
        destinationText: String,
        promoCode: String,
        destination: String,
    ) {
        // Reads the current modal flow value, so the logged title, subtitle and checkout or apply
        // mode belong to whichever modal is shown when the button is pressed.
        val feedbackModel = rewardsValidationModalFeedback.value
        val cart = sharedBasketViewModel.sharedCart.value
        val restaurant = sharedBasketViewModel.restaurant.value
        // Without a selected card, a card is built from the first applied reward, with empty
        // fields when nothing is applied.
        val selectedReward = if (selectedCartRedeemReward != null) {
            selectedCartRedeemReward
        } else {
            val appliedReward = appliedRewards.value.firstOrNull()
            LoyaltyCardData(
                CartCardType.REWARD,
                CartCardCTAType.REDEEM,
                appliedReward?.label.orEmpty(),
                "",
                imageUrl = appliedReward?.imageUrl.orEmpty(),
                perksCode = appliedReward?.perksCode.orEmpty(),
                reference = appliedReward?.reference.orEmpty(),
            )
        }
        // The reference falls back to the trimmed promo code when the card's reference is empty;
        // for example, an empty reference with promo " abc " gives "abc". Both empty yield an
        // empty string in the event.
        val reference = selectedReward?.reference?.takeIf { it.isNotEmpty() }
            ?: promoCode.trim().takeIf { it.isNotEmpty() }
        // The label is prefixed PERK when the card has a perks code, SINGLE for other cards, and
        // PROMO for a non-blank promo code.
        val selectedText = when {
            selectedReward != null && !selectedReward.perksCode.isNullOrEmpty() ->
                "PERK: ${selectedReward.title.orEmpty()}"

            selectedReward != null -> "SINGLE: ${selectedReward.title.orEmpty()}"
            promoCode.trim().isBlank() -> null
            else -> "PROMO: ${promoCode.trim()}"
        }
        // The action text is lower-cased with the root locale here, while the viewed event passes
        // destinationText unchanged.
        PotbellyAnalytics.logRewardGuidanceModalActionEvent(
            cart,
            restaurant,
            destination,
            destinationText.lowercase(Locale.ROOT),
            selectedText,
            reference ?: "",
            getBasketId(),
            if (feedbackModel != null && feedbackModel.isCheckout) "checkout" else "apply",
            feedbackModel?.title,
            feedbackModel?.subtitle,
        )
    }

    /**
     * Mirrors the action logger but takes the model as a parameter, because it runs right after
     * the modal is built and before the flow value is read by anyone else.
     */
    private fun logRewardGuidanceModalViewedAnalytics(
        model: RewardRuleFeedbackUIModel?,
        promoCode: String,
        destination: String,
        destinationText: String,
    ) {
        val cart = sharedBasketViewModel.sharedCart.value
        val restaurant = sharedBasketViewModel.restaurant.value
        val selectedReward = if (selectedCartRedeemReward != null) {
            selectedCartRedeemReward
        } else {
            val appliedReward = appliedRewards.value.firstOrNull()
            LoyaltyCardData(
                CartCardType.REWARD,
                CartCardCTAType.REDEEM,
                appliedReward?.label.orEmpty(),
                "",
                imageUrl = appliedReward?.imageUrl.orEmpty(),
                perksCode = appliedReward?.perksCode.orEmpty(),
                reference = appliedReward?.reference.orEmpty(),
            )
        }
        val reference = selectedReward?.reference?.takeIf { it.isNotEmpty() }
            ?: promoCode.trim().takeIf { it.isNotEmpty() }
        val selectedText = when {
            selectedReward != null && !selectedReward.perksCode.isNullOrEmpty() ->
                "PERK: ${selectedReward.title.orEmpty()}"

            selectedReward != null -> "SINGLE: ${selectedReward.title.orEmpty()}"
            else -> if (!promoCode.isBlank()) "PROMO: ${promoCode.trim()}" else null
        }
        PotbellyAnalytics.logRewardGuidanceModalViewedEvent(
            cart,
            restaurant,
            destination,
            destinationText,
            selectedText,
            reference ?: "",
            getBasketId(),
            if (model != null && model.isCheckout) "checkout" else "apply",
            model?.title,
            model?.subtitle,
        )
    }

    /**
     * Removes a coupon from the basket. On success it shares the updated cart, clears the promo
     * flow and calls onRemoved, which removeAndApplyReward uses to carry on with applying a
     * reward.
     */
    private fun removePromoCode(
        promoCode: String,
        callbacks: ValidateRewardsCallbacks,
        onFailure: (Throwable) -> Unit = {},
        onRemoved: () -> Unit = {},
    ) {
        launchIO {
            try {
                // If removeCoupon fails, loading is cleared, the coupon stays in
                // cartAppliedPromoCode and onFailure gets the exception.
                val updatedCart = cartRepository.removeCoupon(getBasketId(), promoCode, isCartCatering()).getOrThrow()
                // The promo flow must be null before onRemoved runs, because removeAndApplyReward
                // re-enters and would otherwise try to remove the same coupon again.
                sharedBasketViewModel.updateCart(updatedCart)
                updateCartAppliedPromoCode(null)
                onRemoved()
            } catch (e: Exception) {
                _isInCartLoading.value = false
                onFailure(e)
            }
        }
    }

    /**
     * Prefers the sale-config label and price; the reward's own label and value are used only when
     * no config matches and the reward has a perks code. Values are passed through toInt.
     */
    private fun sendConvertPerkAddedToOrderEvent(matchingReward: LoyaltyReward, method: String) {
        val itemConfig = saleConfig.value.getItemConfig(matchingReward.perksCode)
        if (itemConfig != null) {
            PotbellyAnalytics.logConvertPerkAddedToOrderEvent(
                itemConfig.label,
                itemConfig.price.toInt(),
                method.ifEmpty { "in bag" },
            )
            return
        }
        if (matchingReward.perksCode.length > 0) {
            PotbellyAnalytics.logConvertPerkAddedToOrderEvent(
                matchingReward.label.orEmpty(),
                matchingReward.value.toInt(),
                method.ifEmpty { "in bag" },
            )
        }
    }

    /**
     * Logs a perk added to the cart, resolving its name and points from the sale config and
     * falling back to [rewardsList].
     */
    private suspend fun sendPerkAddedToOrderEvent(perksCode: String, method: String, cart: Cart2) {
        val itemConfig = saleConfig.value.getItemConfig(perksCode)
        if (itemConfig != null) {
            PotbellyAnalytics.logPerkAddedToOrderEvent(
                itemConfig.label,
                itemConfig.price.toInt(),
                method.ifEmpty { "in bag" },
                cart,
                perksCode,
                isCartCatering(),
            )
            return
        }
        // When neither the sale config nor the rewards list has the perks code, no event is
        // logged.
        val reward = rewardsList.value.firstOrNull { it.perksCode == perksCode }
        if (reward != null) {
            PotbellyAnalytics.logPerkAddedToOrderEvent(
                reward.label.orEmpty(),
                reward.value.toInt(),
                method.ifEmpty { "in bag" },
                cart,
                perksCode,
                isCartCatering(),
            )
        }
    }

    /**
     * Unlike the added events, the fallback here logs from the reward's own fields even when it
     * has no perks code.
     */
    private fun sendPerkRemovedFromOrderEvent(matchingReward: LoyaltyReward) {
        val itemConfig = saleConfig.value.getItemConfig(matchingReward.perksCode)
        if (itemConfig != null) {
            PotbellyAnalytics.logPerkRemovedFromOrderEvent(itemConfig.label, itemConfig.price.toInt())
            return
        }
        PotbellyAnalytics.logPerkRemovedFromOrderEvent(matchingReward.label.orEmpty(), matchingReward.value.toInt())
    }

    /**
     * Rewrites the cards after an action-required validation. The applied card gets an add-items
     * button whose click opens guidance or the menu, other cards keep their text and click
     * handler, and each card's active flag is set to its applied flag.
     */
    private fun updateOffersInfo(
        validationResult: RewardValidation,
        promoCode: String,
        callbacks: ValidateRewardsCallbacks,
        destination: String,
    ) {
        // Same count as in the modal: non-null missing items, with 1 when there are none.
        val missingItemsCount =
            validationResult.details?.missingRequiredItems?.filterNotNull()?.size?.takeIf { it > 0 } ?: 1
        val list = offersRewardsList.value.map { card ->
            val buttonText = if (card.isApplied) {
                baseContext.resources.getQuantityString(R.plurals.add_item, missingItemsCount, missingItemsCount)
            } else {
                card.buttonText
            }
            card.copy(
                buttonText = buttonText,
                isApplied = card.isApplied,
                isActive = card.isApplied,
                onClickPrimary = if (card.isApplied) {
                    { _, _ ->
                        val feedbackType = validationResult.modal?.category
                        // This lambda is attached only when card.isApplied, so the action text is
                        // the add-items plural with the count above.
                        val actionText = if (card.isApplied) {
                            baseContext.resources.getQuantityString(
                                R.plurals.add_item, missingItemsCount, missingItemsCount
                            )
                        } else {
                            card.buttonText
                        }
                        logRewardGuidanceModalActionAnalytics(actionText, promoCode, destination)
                        // Subtotal shortfalls open the menu; any other reason starts the in-cart
                        // guidance with the promo code.
                        if (feedbackType != RuleFeedbackType.SUB_TOTAL_NOT_REACHED &&
                            validationResult.reason != ValidationStatus.NEEDS_HIGHER_SUBTOTAL
                        ) {
                            startInCartRewardsGuidance(promoCode, callbacks)
                        } else {
                            navigateToMenu()
                        }
                    }
                } else {
                    card.onClickPrimary
                },
            )
        }
        val combinedList = list.sortUnifiedCards()
        // The divider shows when the first applied reward does not match a sale-config item.
        updateShowOfferDivisor(!isPerksApplied(appliedRewards.value))
        _offersRewardsList.tryEmit(combinedList)
        // Runs inside the launch started by validationActionRequired, so the scroll flag and the
        // list are set after that method has already taken its branch.
        _scrollToTheTop.value = true
    }

    /**
     * Handles an ELIGIBLE validation. Checkout continues straight away, promo validations apply
     * the promo code, and reward validations restore the active card on refresh, show a success
     * toast when rewards came from the cart, or show the applied dialog.
     */
    private fun validationEligibleItems(
        isCheckout: Boolean,
        validationResult: RewardValidation,
        promoCode: String,
        isFromRefreshScreen: Boolean,
        callbacks: ValidateRewardsCallbacks,
    ) {
        _isInCartLoading.value = false
        if (isCheckout) {
            callbacks.validateBasketAndContinueCheckout()
            return
        }
        // A PROMO_CODE source or a non-empty promo code falls through to applyPromoCode at the
        // end; everything else takes the reward and offer path.
        if (validationResult.type != ValidationSource.PROMO_CODE && promoCode.length <= 0) {
            if (isFromRefreshScreen) {
                // On refresh, the first active card is marked as applied, using its reference and
                // perks code.
                offersRewardsList.value.firstOrNull { it.isActive }?.let { card ->
                    updateOfferToAppliedState(card.reference, card.perksCode.orEmpty())
                }
                if (sharedBasketViewModel.inCartRewardsFromCart.value) {
                    val pendingValidation = sharedBasketViewModel.pendingRewardValidation.value
                    // A pending NEEDS_HIGHER_SUBTOTAL result that now validates as eligible gets a
                    // success toast and is cleared, so it is not reported again.
                    if (pendingValidation?.reason == ValidationStatus.NEEDS_HIGHER_SUBTOTAL) {
                        callbacks.showSuccessToast("")
                        sharedBasketViewModel.updatePendingRewardsValidation(null)
                    }
                }
                return
            }
            if (sharedBasketViewModel.inCartRewardsFromCart.value) {
                callbacks.showSuccessToast("")
                return
            }
            appliedOfferRewardDialog(validationResult, callbacks)
            return
        }
        callbacks.applyPromoCode(promoCode)
    }

    // ─── Public API ─────────────────────────────────────────────────────────────────────────

    /**
     * Applies the reward matching [perksCode] (perks) or [offerReference] (offers) from
     * [rewardsList]; stops the loading indicator when none matches.
     */
    override fun applyRewards(
        offerReference: String,
        perksCode: String,
        offerTitle: String,
        convertPerksBegin: String,
        callbacks: ValidateRewardsCallbacks,
        destination: String,
        destinationText: String,
        hasModalAddItem: Boolean,
        onFailure: (Throwable) -> Unit,
    ) {
        // Perks match by perks code and offers by reference; the first match wins, so duplicate
        // entries only ever apply the first one.
        rewardsList.value.firstOrNull {
            if (it.perksCode.isNotEmpty()) it.perksCode == perksCode else it.reference == offerReference
        }?.let { reward ->
            launchIO {
                // Loading is set inside the launched block; the no-match branch below clears it
                // straight away instead.
                _isInCartLoading.value = true
                try {
                    val updatedCart = if (reward.perksCode.isNotEmpty()) {
                        cartRepository.applyRewards(getBasketId(), listOf(reward), isCartCatering()).getOrThrow()
                    } else {
                        cartRepository.applyRewards(getBasketId(), listOf(reward), isCartCatering()).getOrThrow()
                    }
                    // The conversion event is logged only after the cart call succeeds, with
                    // convertPerksBegin passed as the origin.
                    logRewardConversionEvent(reward, convertPerksBegin)
                    onApplyRewardsSuccess(
                        updatedCart,
                        offerReference,
                        perksCode,
                        offerTitle,
                        convertPerksBegin,
                        callbacks,
                        hasModalAddItem,
                        destination,
                        destinationText,
                    )
                } catch (e: Exception) {
                    _isInCartLoading.value = false
                    onFailure(e)
                }
            }
        } ?: run {
            // No matching reward means no request, no failure callback and no success path; only
            // loading is cleared.
            _isInCartLoading.value = false
        }
    }

    /** Logs the modal action, then dismisses the modal and stops the loading indicator. */
    fun cancelInCartRewardsGuidance(destinationText: String, promoCode: String, destination: String) {
        // Logging has to come before dismissing, because the action logger reads the modal flow
        // value and would find null after the dismiss.
        logRewardGuidanceModalActionAnalytics(destinationText, promoCode, destination)
        dismissRewardsValidationModal()
        _isInCartLoading.value = false
    }

    /**
     * Turns rewards into sorted cards, stores them in offersRewardsList and returns them. Each
     * card's CTA, enabled and applied flags come from the applied-reward and promo flows, and the
     * first applied reward sets isRewardAlreadyApplied so that later cards are neither applied nor
     * enabled.
     */
    override fun convertRewardsListToUnifiedCartCardData(
        loyaltyRewardsList: List<LoyaltyReward>,
        paytronixCard: String,
        callbacks: ValidateRewardsCallbacks,
        salesConfig: PerksSaleConfig?,
        shouldFilterPerks: Boolean,
    ): List<LoyaltyCardData> {
        // Only the first applied reward is shown as applied
        var isRewardAlreadyApplied = false

        // In Checkout flow, filter out Perks; otherwise keep one card per reference
        val filteredRewards = if (shouldFilterPerks) {
            // Checkout keeps only offers (empty perks code) and does not drop duplicates;
            // otherwise entries with a repeated reference are dropped, keeping the first.
            loyaltyRewardsList.asSequence().filter { it.perksCode.isEmpty() }
        } else {
            loyaltyRewardsList.asSequence().distinctBy { it.reference }
        }

        // The sequence is lazy and mapped in order by toList, so the flag set after an applied
        // card only affects the cards after it; cards before it can still be enabled.
        val data = filteredRewards.map { reward ->
            val subtitle = reward.shortNameLabel.orEmpty()
            val description = reward.description.orEmpty()
            val rewardCTAType = getRewardCTAType(reward)
            val rewardApplied = hasAppliedReward(reward)
            // A reward without an image falls back to the sale-config image for its perks code, or
            // to an empty string.
            val imageUrl = reward.imageUrl.orEmpty().ifEmpty {
                salesConfig.getItemConfig(reward.perksCode)?.imageUrl.orEmpty()
            }

            val newCard = LoyaltyCardData(
                if (reward.perksCode.isEmpty()) CartCardType.OFFER else CartCardType.REWARD,
                when (rewardCTAType) {
                    CartRedeemRewardCTAType.Remove -> CartCardCTAType.REMOVE
                    CartRedeemRewardCTAType.Redeem -> CartCardCTAType.REDEEM
                    CartRedeemRewardCTAType.None -> CartCardCTAType.NONE
                },
                reward.label.orEmpty(),
                if (rewardCTAType == CartRedeemRewardCTAType.Remove && rewardApplied && !isRewardAlreadyApplied) {
                    baseContext.getString(R.string.remove)
                } else {
                    baseContext.getString(R.string.cta_apply)
                },
                !isRewardAlreadyApplied && isRewardCardEnabled(reward),
                rewardApplied && !isRewardAlreadyApplied,
                reward.perksCode.isNotEmpty() && subtitle.isNotEmpty(),
                imageUrl,
                subtitle = subtitle,
                perksCode = reward.perksCode,
                reference = reward.reference,
                offerId = reward.externalReference.orEmpty(),
                tooltipText = reward.finePrint.orEmpty(),
                paytronixCard = paytronixCard,
                onClickPrimary = { card, index -> callbacks.clickOfferCta(card.isApplied, card.reference.orEmpty()) },
                onRemove = { card -> removeOffer(card, callbacks) },
            )
            // The divider is updated for the applied card from the applied-rewards flow, not from
            // the card being built.
            if (rewardApplied) {
                isRewardAlreadyApplied = true
                updateShowOfferDivisor(!isPerksApplied(appliedRewards.value))
            }
            newCard
        }.toList()
        // Sort and update offersRewardsList
        val combinedList = data.sortUnifiedCards()

        // The sorted list is stored before it is returned, so callers and collectors see the same
        // order.
        updateOfferRewardsList(combinedList)
        return combinedList
    }

    override fun dismissRewardsValidationModal() {
        // Writing null hides the modal; tryEmit on a state flow never fails.
        _rewardsValidationModalFeedback.tryEmit(null)
    }

    /** Loads the restaurant menu into [menu] and calls [onSuccess] once it is available. */
    fun fetchRestaurantMenu(vendorId: RestaurantId, isCatering: Boolean, onSuccess: () -> Unit) {
        launchIO {
            try {
                // The menu is stored before onSuccess runs so the callback can read it. A failure
                // only clears loading and onSuccess is not called.
                menu = restaurantRepo.menu(vendorId.ulongValue(), isCatering, null).getOrThrow().toUIModel().menu
                onSuccess()
            } catch (e: Exception) {
                _isInCartLoading.value = false
            }
        }
    }

    /** Returns `true` when [reward] is the applied reward with the same reference. */
    fun hasAppliedReward(reward: LoyaltyReward): Boolean {
        // Returns false early when neither a reward nor a promo is applied; otherwise it looks up
        // the reference among the applied rewards and returns that entry's applied flag.
        if (appliedRewards.value.isEmpty() && cartAppliedPromoCode.value == null) {
            return false
        }
        return appliedRewards.value.firstOrNull { it.reference == reward.reference }?.applied ?: false
    }

    /**
     * True when the first reward in the list matches a sale-config item by wallet code, as
     * resolved by getAppliedPerkInfo.
     */
    override fun isPerksApplied(offersApplied: List<LoyaltyReward>): Boolean =
        getAppliedPerkInfo(offersApplied) != null

    /** Emits the first menu category that is not "reorder", or "reorder" when there is none. */
    override fun navigateToMenu() {
        val isCatering = isCartCatering()
        val deliveryMode = sharedBasketViewModel.sharedCart.value?.deliveryMode
        // Clears the route stored by startInCartRewardsGuidance before the menu is opened.
        sharedBasketViewModel.guidanceRoute = null
        // The local menu wins over the shared basket's; the reorder category counts as having
        // content when the user has recent or favorite orders. With no menu at all the id falls
        // back to "reorder".
        val categoryId = (menu ?: sharedBasketViewModel.menu)?.categories
            ?.filteredRearrangedList(
                isCatering,
                isLoggedIn.value,
                sharedBasketViewModel.recentOrders.value.isNotEmpty() ||
                    sharedBasketViewModel.favoriteOrders.value.isNotEmpty(),
                deliveryMode,
            )
            ?.firstOrNull { it.id != "reorder" }
            ?.id
            ?: "reorder"
        tryEmit(addMoreItems, categoryId)
    }

    /**
     * Stores the cart returned by a successful apply, logs the event, refreshes the applied
     * state and validates the rewards again after a short delay.
     */
    fun onApplyRewardsSuccess(
        cart: Cart2,
        offerReference: String,
        perksCode: String,
        offerTitle: String,
        convertPerksBegin: String,
        callbacks: ValidateRewardsCallbacks,
        hasModalAddItem: Boolean = true,
        destination: String,
        destinationText: String,
    ) {
        // Marked before the cart is shared, so the bag's rebuild of the cards from the basket comes last.
        updateOfferToAppliedState(offerReference, perksCode)
        // The applied rewards come from the returned cart, not from the reward that was sent.
        sharedBasketViewModel.updateCart(cart)
        // Reset to false first so the later true is a new value; a StateFlow skips assignments
        // equal to its current value.
        _scrollToTheTop.value = false
        _appliedRewards.value = cart.appliedRewards

        // Logging and loyalty-cache invalidation run in their own launch, so their order relative
        // to the validation below is not fixed.
        launchIO {
            logRewardAppliedEvent(cart, perksCode, offerTitle, convertPerksBegin)
            userRepo.invalidateLoyaltyCache()
        }

        callbacks.validateBasket(true)
        launchIO {
            // Cart information is fetched again with the loading flow wrapped around the call.
            _isInCartLoading.wrapIndicator { sharedBasketViewModel.retrieveCartInformation() }
        }
        callbacks.updateBottomSheetsOnRewardSuccess()
        _scrollToTheTop.value = true

        launchIO {
            // Waits 500 ms, then revalidates with no offline retry and no promo code; loading is
            // set just before the call so the indicator stays on through the request.
            delay(500L)
            _isInCartLoading.value = true
            validateRewards(callbacks, null, destination, destinationText, hasModalAddItem = hasModalAddItem)
        }
    }

    /**
     * At checkout, shows a modal whose positive button asks to choose a new time and whose tooltip
     * carries the error title; elsewhere only shows that title as a toast.
     */
    override fun onItemOutOfHours(
        hasCheckoutClicked: Boolean,
        errorResponse: Throwable,
        showUpdateErrorToast: (String) -> Unit,
    ) {
        if (hasCheckoutClicked) {
            _rewardsValidationModalFeedback.value = RewardRuleFeedbackUIModel(
                RuleFeedbackType.UNKNOWN,
                true,
                baseContext.getString(R.string.please_schedule_time_range_of_item),
                baseContext.getString(R.string.item_out_of_hours_selected_shop),
                ValidationReason.UNKNOWN,
                baseContext.getString(R.string.schedule_my_order),
                baseContext.getString(R.string.cta_cancel),
                R.drawable.ic_generic_perk,
                tooltipText = errorResponse.getErrorMessageForToast().title,
                positiveActionClick = {
                    tryEmit(BaseViewModel.showChooseNewTime, ShowChooseNewTime(true, true))
                },
                negativeActionClick = ::dismissRewardsValidationModal,
                dismissModal = ::dismissRewardsValidationModal,
            )
            return
        }
        showUpdateErrorToast(errorResponse.getErrorMessageForToast().title)
    }

    /**
     * At checkout, shows a modal with delivery or pickup wording; the positive button only closes
     * it and the negative button hands over to onChangeClicked. Elsewhere only shows the error
     * title as a toast.
     */
    override fun onItemOutOfStock(
        hasCheckoutClicked: Boolean,
        errorResponse: Throwable,
        callbacks: ValidateRewardsCallbacks,
        showUpdateErrorToast: (String) -> Unit,
    ) {
        if (hasCheckoutClicked) {
            val deliveryMode = sharedBasketViewModel.sharedCart.value?.deliveryMode
            // DISPATCH counts as delivery for choosing the title and subtitle wording.
            val isDelivery = deliveryMode == DeliveryMode.DELIVERY || deliveryMode == DeliveryMode.DISPATCH
            val title = if (isDelivery) {
                baseContext.getString(R.string.item_out_of_stock_selected_shop_delivery)
            } else {
                baseContext.getString(R.string.item_out_of_stock_selected_shop)
            }
            val subtitle = if (isDelivery) {
                baseContext.getString(R.string.please_remove_unavailable_items_delivery)
            } else {
                baseContext.getString(R.string.please_remove_unavailable_items)
            }
            _rewardsValidationModalFeedback.value = RewardRuleFeedbackUIModel(
                RuleFeedbackType.UNKNOWN,
                true,
                subtitle,
                title,
                ValidationReason.UNKNOWN,
                baseContext.getString(R.string.review_my_bag),
                baseContext.getString(R.string.change_my_order_details),
                R.drawable.ic_generic_perk,
                tooltipText = errorResponse.getErrorMessageForToast().title,
                positiveActionClick = ::dismissRewardsValidationModal,
                negativeActionClick = { callbacks.onChangeClicked() },
                dismissModal = ::dismissRewardsValidationModal,
            )
            return
        }
        showUpdateErrorToast(errorResponse.getErrorMessageForToast().title)
    }

    /**
     * At checkout with an applied card, shows a modal that offers to review the bag or remove the
     * offer or reward and continue; otherwise only shows the error title as a toast.
     */
    override fun onMissingItemsForRewardsFallback(
        hasCheckoutClicked: Boolean,
        errorResponse: Throwable,
        callbacks: ValidateRewardsCallbacks,
        showUpdateErrorToast: (String) -> Unit,
    ) {
        val appliedReward = appliedRewards.value.firstOrNull()
        // The card is matched by the first applied reward's reference; with no applied reward that
        // reference is null, so only a card whose reference is null can match.
        val appliedCard = offersRewardsList.value.firstOrNull { it.reference == appliedReward?.reference }
        if (hasCheckoutClicked && appliedCard != null) {
            val title = baseContext.getString(
                R.string.you_are_missing_an_item_for_your_reward,
                if (appliedCard.perksCode.orEmpty().isEmpty()) "offer" else "reward",
            )
            val subtitle = baseContext.getString(
                R.string.choose_a_rewards_add_item_or_remove_rewards,
                appliedCard.title,
            )
            val tooltipText = appliedCard.tooltipText
            // Perks use a remote image and no drawable; offers use the BOGO drawable or the
            // fallback drawable according to the card's BOGO flag.
            val placeholder = when {
                appliedCard.perksCode.orEmpty().isNotEmpty() -> null
                !appliedCard.isBogo -> R.drawable.ic_bogo_fallback
                else -> R.drawable.ic_bogo_placeholder
            }
            // The perk image falls back to the sale-config image for its perks code.
            val imageUrl = if (appliedCard.perksCode.orEmpty().isNotEmpty()) {
                appliedCard.imageUrl.orEmpty().ifEmpty {
                    saleConfig.value.getItemConfig(appliedCard.perksCode.orEmpty())?.imageUrl.orEmpty()
                }
            } else {
                null
            }
            val secondaryText = if (appliedCard.perksCode.orEmpty().isEmpty()) {
                baseContext.getString(R.string.remove_offer_continue)
            } else {
                baseContext.getString(R.string.remove_reward_continue)
            }
            _rewardsValidationModalFeedback.value = RewardRuleFeedbackUIModel(
                RuleFeedbackType.UNKNOWN,
                true,
                subtitle,
                title,
                ValidationReason.UNKNOWN,
                baseContext.getString(R.string.review_my_bag),
                secondaryText,
                placeholder,
                imageUrl,
                tooltipText = tooltipText,
                positiveActionClick = { dismissRewardsValidationModal() },
                negativeActionClick = { removeOfferAndContinueCheckout(callbacks) },
                dismissModal = ::dismissRewardsValidationModal,
            )
            return
        }
        showUpdateErrorToast(errorResponse.getErrorMessageForToast().title)
    }

    /**
     * Handles a validation that needs more items or a higher subtotal: shows the add-items
     * modal, opens the menu or starts the in-cart rewards guidance.
     */
    fun onNeedMoreItemsAction(
        callbacks: ValidateRewardsCallbacks,
        validationResult: RewardValidation,
        promoCode: String,
        destination: String,
        destinationText: String,
        isFromRefreshScreen: Boolean = false,
        hasModalAddItem: Boolean = true,
    ) {
        val status = validationResult.reason
        // Loading is turned on at once and each exit below clears it, except the modal path, where
        // createModalAlertFromFeedback clears it.
        _isInCartLoading.value = true
        val currentMenu = menu ?: sharedBasketViewModel.menu
        val categories = if (currentMenu != null) {
            // Single-use categories are searched together with the regular ones.
            currentMenu.singleUseCategories + currentMenu.categories
        } else {
            emptyList()
        }
        // Items with a quantity of zero or less are dropped before matching.
        val missingItems = validationResult.details?.missingRequiredItems?.filterNotNull()?.filter { it.quantity > 0 }
        // Stored before any early return, so a later eligible validation can find a pending
        // NEEDS_HIGHER_SUBTOTAL result and clear it.
        sharedBasketViewModel.updatePendingRewardsValidation(validationResult)
        // A subtotal shortfall always counts as fixable from the menu; otherwise at least one
        // missing product must appear in a category. For example, a missing product absent from
        // every category gives false and no guidance.
        val hasMissingProducts = if (status == ValidationStatus.NEEDS_HIGHER_SUBTOTAL) {
            true
        } else if (missingItems != null) {
            hasAnyCategoryWithMissingProducts(categories, missingItems)
        } else {
            false
        }
        // The refresh screen only records the pending result and shows nothing.
        if (isFromRefreshScreen) {
            _isInCartLoading.value = false
            return
        }
        if (!hasMissingProducts) {
            _isInCartLoading.value = false
            // Without a matching product, reward validations stop without any message and promo
            // validations apply the promo code.
            if (validationResult.type != ValidationSource.PROMO_CODE && promoCode.length <= 0) {
                return
            }
            callbacks.applyPromoCode(promoCode)
            return
        }
        // The guidance-start event fires for the modal, menu and guidance paths alike, using the
        // first applied reward's reference.
        rewardsGuidanceStartedAnalytics(
            destination,
            destinationText,
            promoCode,
            appliedRewards.value.firstOrNull()?.reference.orEmpty(),
        )
        // With the modal enabled, the user picks between guidance and later from the modal;
        // without it the menu or guidance opens directly.
        if (hasModalAddItem) {
            createModalAlertFromFeedback(validationResult, promoCode, callbacks, destination, destinationText)
            return
        }
        if (status == ValidationStatus.NEEDS_HIGHER_SUBTOTAL) {
            navigateToMenu()
            _isInCartLoading.value = false
            return
        }
        startInCartRewardsGuidance(promoCode, callbacks)
        _isInCartLoading.value = false
    }

    /**
     * Removes the applied reward or promo code and applies [newOffer] afterwards. Without an
     * applied reward, an applied promo code is removed and [newOffer] is applied directly.
     */
    override fun removeAndApplyReward(
        newOffer: LoyaltyCardData,
        convertPerksBegin: String,
        callbacks: ValidateRewardsCallbacks,
        destination: String,
        destinationText: String,
        hasModalAddItem: Boolean,
        onFailure: (Throwable) -> Unit,
    ) {
        // ── Read current state ─────────────────────────────────────────────────
        val currentReward = appliedRewards.value.firstOrNull()
        // An applied promo code is only checked when no reward is applied.
        val hasPromoCode = cartAppliedPromoCode.value != null

        // ── Nothing applied: remove any promo code first, then apply the new reward ──
        if (currentReward == null) {
            // An applied promo code is removed first; once it is gone this runs again and applies
            // the new reward. If the removal fails, onFailure gets the exception.
            val appliedCoupon = if (hasPromoCode) cartAppliedPromoCode.value else null
            if (appliedCoupon != null) {
                removePromoCode(appliedCoupon.couponCode, callbacks, onFailure) {
                    // On re-entry the promo flow has been cleared, so this branch is skipped and
                    // applyRewards runs.
                    removeAndApplyReward(newOffer, convertPerksBegin, callbacks, destination, destinationText, hasModalAddItem, onFailure)
                }
                return
            }

            applyRewards(
                newOffer.reference ?: "",
                newOffer.perksCode ?: "",
                newOffer.title,
                convertPerksBegin,
                callbacks,
                destination,
                destinationText,
                hasModalAddItem,
                onFailure,
            )
            return
        }

        launchIO {
            try {
                // The old reward must be removed before the new one is applied; a failure skips
                // applyRewards and passes the exception to onFailure.
                cartRepository.removeReward(
                    getBasketId(), currentReward.rewardId?.ulongValue()?.toLong() ?: 0L, isCartCatering(),
                ).getOrThrow()
                if (currentReward.perksCode.isNotEmpty()) {
                    sendPerkRemovedFromOrderEvent(currentReward)
                }
                // appliedRewards is not refreshed after the removal; onApplyRewardsSuccess
                // replaces it from the cart returned by the apply.
                applyRewards(
                    newOffer.reference ?: "",
                    newOffer.perksCode ?: "",
                    newOffer.title,
                    convertPerksBegin,
                    callbacks,
                    destination,
                    destinationText,
                    hasModalAddItem,
                    onFailure,
                )
            } catch (e: Exception) {
                _isInCartLoading.value = false
                onFailure(e)
            }
        }
    }

    override fun removeOffer(data: LoyaltyCardData, callbacks: ValidateRewardsCallbacks, onSuccess: (() -> Unit)?) {
        launchIO {
            // The first applied reward takes precedence over the passed card's reference, so this
            // removes whatever is applied even when another card is passed.
            val reward = appliedRewards.value.firstOrNull()
                ?: rewardsList.value.firstOrNull { it.reference == data.reference }
            // With no reward or no rewardId nothing is requested and onSuccess is not called.
            reward?.rewardId?.let { rewardId ->
                _isInCartLoading.wrapIndicator {
                    val updatedCart = cartRepository.removeReward(
                        getBasketId(), rewardId.ulongValue().toLong(), isCartCatering(),
                    ).getOrThrow()
                    if (reward.perksCode.isNotEmpty()) {
                        sendPerkRemovedFromOrderEvent(reward)
                    }
                    sharedBasketViewModel.updateCart(updatedCart)
                    // The applied flow is replaced from the returned cart before the cards are
                    // reset, so the reset sees the new state.
                    _appliedRewards.value = updatedCart.appliedRewards
                    updateAllOfferRewardsAsNotApplied(callbacks)
                    onSuccess?.invoke()
                }
            }
        }
    }

    /**
     * Removes the applied card's reward and continues checkout once it is gone; with no matching
     * card it continues at once. The modal is dismissed right away in both cases, before the
     * removal finishes.
     */
    fun removeOfferAndContinueCheckout(callbacks: ValidateRewardsCallbacks) {
        val appliedReward = appliedRewards.value.firstOrNull()
        val appliedCard = offersRewardsList.value.firstOrNull { it.reference == appliedReward?.reference }
        if (appliedCard != null) {
            removeOffer(appliedCard, callbacks) { callbacks.validateBasketAndContinueCheckout() }
        } else {
            callbacks.validateBasketAndContinueCheckout()
        }
        dismissRewardsValidationModal()
    }

    /**
     * Cancels guidance, which logs the action and closes the modal, then asks the caller to remove
     * the promo code for PROMO_CODE results or passes an empty code for other sources.
     */
    fun removePromoAndCancelInCartAndContinueCheckout(
        validationResult: RewardValidation,
        callbacks: ValidateRewardsCallbacks,
        destinationText: String,
        promoCode: String,
        destination: String,
    ) {
        cancelInCartRewardsGuidance(destinationText, promoCode, destination)
        if (validationResult.type == ValidationSource.PROMO_CODE) {
            callbacks.removePromoOfferAndCancelInCartAndContinueCheckout(promoCode)
            return
        }
        callbacks.removePromoOfferAndCancelInCartAndContinueCheckout("")
    }

    /**
     * Resets every card to an enabled, unapplied Apply card with a fresh click handler, hides the
     * divider and stores the sorted list; the steps match updateAllOfferRewardsAsNotApplied.
     */
    override fun resetCardsInformation(callbacks: ValidateRewardsCallbacks) {
        val list = offersRewardsList.value.map { card ->
            card.copy(
                buttonText = baseContext.getString(R.string.cta_apply),
                isEnabled = true,
                isApplied = false,
                isActive = false,
                onClickPrimary = { data, index -> callbacks.clickOfferCta(data.isApplied, data.reference.orEmpty()) },
            )
        }
        val combinedList = list.sortUnifiedCards()
        updateShowOfferDivisor(false)
        updateOfferRewardsList(combinedList)
    }

    /** Fires the "started rewards guidance" analytics event. */
    override fun rewardsGuidanceStartedAnalytics(
        destination: String,
        destinationText: String,
        promoCode: String,
        rewardReference: String,
    ) {
        var reference: CharSequence? = rewardReference
        val cart = sharedBasketViewModel.sharedCart.value
        val restaurant = sharedBasketViewModel.restaurant.value
        // Without a selected card, builds one from the rewards entry with the given reference; its
        // fields are empty when none matches.
        val item = if (selectedCartRedeemReward == null) {
            val reward = rewardsList.value.firstOrNull { it.reference == rewardReference }
            LoyaltyCardData(
                CartCardType.REWARD,
                CartCardCTAType.REDEEM,
                reward?.label.orEmpty(),
                "",
                imageUrl = reward?.imageUrl.orEmpty(),
                perksCode = reward?.perksCode.orEmpty(),
                reference = reward?.reference.orEmpty(),
            )
        } else {
            selectedCartRedeemReward
        }
        // An empty reference falls back to the card's reference, then to the trimmed promo code.
        if (rewardReference.isEmpty()) {
            reference = item?.reference?.takeIf { it.isNotEmpty() }
                ?: promoCode.trim().takeIf { it.isNotEmpty() }
        }

        // PERK when the card has a perks code; PROMO only when there is no card and no reference
        // and the promo code is not blank; SINGLE with the card title otherwise.
        val promoText = when {
            item != null && !item.perksCode.isNullOrEmpty() -> "PERK: ${item.title}"
            item == null && rewardReference.length <= 0 -> {
                if (!promoCode.isBlank()) {
                    "PROMO: ${promoCode.trim()}"
                } else {
                    null
                }
            }

            else -> "SINGLE: ${item?.title ?: ""}"
        }

        PotbellyAnalytics.logRewardGuidanceStartedEvent(
            cart,
            restaurant,
            destination,
            destinationText,
            promoText,
            reference?.toString().orEmpty(),
            getBasketId(),
        )
    }

    /** Sorts the cards with the comparator chain: applied first, then enabled, then by card type. */
    fun List<LoyaltyCardData>.sortUnifiedCards(): List<LoyaltyCardData> =
        sortedWith(
            compareByDescending<LoyaltyCardData> { it.isApplied }
                .thenByDescending { it.isEnabled }
                .thenBy { it.cardType }
        )

    /**
     * Starts the in-cart rewards-guidance flow: stores the route, closes the validation
     * modal and emits the route via [navigateToInCartRewards].
     */
    fun startInCartRewardsGuidance(
        promoCode: String = "",
        callbacks: ValidateRewardsCallbacks,
    ) {
        _scrollToTheTop.value = true
        // The route captures the promo code and the perksMethodOrigin value at the time of the
        // call.
        val route = RewardGuidanceRoute(promoCode, perksMethodOrigin)
        // Stored on the shared basket so navigateToMenu can clear it later.
        sharedBasketViewModel.guidanceRoute = route
        dismissRewardsValidationModal()

        callbacks.clearInfoForStartInCartRewardsGuidance()

        // Emitted last, after the modal is closed and the caller has cleared its guidance data.
        tryEmit(navigateToInCartRewards, route)
    }

    /**
     * Called by removeOffer after a successful removal; resets all cards to unapplied and hides
     * the divider.
     */
    override fun updateAllOfferRewardsAsNotApplied(callbacks: ValidateRewardsCallbacks) {
        val list = offersRewardsList.value.map { card ->
            card.copy(
                buttonText = baseContext.getString(R.string.cta_apply),
                isEnabled = true,
                isApplied = false,
                isActive = false,
                onClickPrimary = { data, index -> callbacks.clickOfferCta(data.isApplied, data.reference.orEmpty()) },
            )
        }
        val combinedList = list.sortUnifiedCards()
        updateShowOfferDivisor(false)
        updateOfferRewardsList(combinedList)
    }

    override fun updateAppliedRewards(list: List<LoyaltyReward>) {
        _appliedRewards.value = list
    }

    override fun updateCartAppliedPromoCode(coupon: Coupon?) {
        // tryEmit on a state flow always succeeds and behaves like assigning value.
        _cartAppliedPromoCode.tryEmit(coupon)
    }

    override fun updateIsLoggedIn(loggedIn: Boolean) {
        _isLoggedIn.value = loggedIn
    }

    override fun updateOfferRewardsList(list: List<LoyaltyCardData>) {
        _offersRewardsList.value = list
    }

    /**
     * Marks the first card with [reference] as applied with a remove CTA and disables the
     * other cards.
     */
    override fun updateOfferToAppliedState(reference: String?, perksCode: String) {
        // Only the first card with the reference becomes applied; later duplicates are disabled
        // like every other card. A null reference matches cards whose reference is null.
        var offersCardRearranged = false
        val newList = mutableListOf<LoyaltyCardData>()

        offersRewardsList.value.forEach {
            val isAppliedOffer = !offersCardRearranged && it.reference == reference
            val newCard = if (isAppliedOffer) {
                offersCardRearranged = true
                it.copy(
                    buttonText = baseContext.getString(R.string.remove),
                    isEnabled = true,
                    isApplied = true,
                    isActive = false,
                )
            } else {
                // Other cards keep their applied flag, text and click handler; only isEnabled
                // changes.
                it.copy(isEnabled = false)
            }
            newList.add(newCard)
        }

        val combinedList = newList.sortUnifiedCards()
        // The divider shows for offers (empty perks code) and hides for perks.
        updateShowOfferDivisor(perksCode.isEmpty())
        _offersRewardsList.value = combinedList
    }

    override fun updateRewardsList(list: List<LoyaltyReward>) {
        _rewardsList.value = list
    }

    override fun updateSalesConfig(salesConfig: PerksSaleConfig?) {
        // Same as assigning value: tryEmit on a state flow never fails.
        _saleConfig.tryEmit(salesConfig)
    }

    override fun updateScrollToTheBottom(scrollToTheBottom: Boolean) {
        _scrollToTheBottom.value = scrollToTheBottom
    }

    override fun updateShowOfferDivisor(show: Boolean) {
        _showOfferDivisor.value = show
    }

    /**
     * Main entry point for validating rewards. Skips validation when there is neither a
     * promo code nor an applied reward.
     */
    override fun validateRewards(
        callbacks: ValidateRewardsCallbacks,
        offlineRetryCallback: (() -> Unit)?,
        destination: String,
        destinationText: String,
        isCheckout: Boolean,
        isFromRefreshScreen: Boolean,
        promoCode: String,
        hasModalAddItem: Boolean,
    ) {
        // With no promo code and no applied reward the request is skipped; at checkout the caller
        // still continues checkout.
        if (promoCode.isEmpty() && appliedRewards.value.isEmpty()) {
            if (isCheckout) {
                callbacks.validateBasketAndContinueCheckout()
            }
            _isInCartLoading.value = false
            return
        }

        launchIO {
            try {
                val validationResult = cartRepository.validateRewards(getBasketId(), promoCode, isCheckout, isCartCatering()).getOrThrow()
                // ELIGIBLE goes to validationEligibleItems; every other outcome goes to
                // validationActionRequired.
                if (validationResult.status == app.sale.ValidationOutcome.ELIGIBLE) {
                    validationEligibleItems(isCheckout, validationResult, promoCode, isFromRefreshScreen, callbacks)
                } else {
                    validationActionRequired(
                        callbacks,
                        validationResult,
                        destination,
                        destinationText,
                        isFromRefreshScreen,
                        promoCode,
                        hasModalAddItem,
                    )
                }
            } catch (e: Exception) {
                // A failed request only clears loading; no message or callback follows.
                _isInCartLoading.value = false
            }
        }
    }

    /**
     * Handles a validation that is not eligible. It rewrites the cards in the background, then
     * either shows the applied dialog or applies the promo code, asks for more items (fetching the
     * menu first when none is loaded), or only clears loading.
     */
    override fun validationActionRequired(
        callbacks: ValidateRewardsCallbacks,
        validationResult: RewardValidation,
        destination: String,
        destinationText: String,
        isFromRefreshScreen: Boolean,
        promoCode: String,
        hasModalAddItem: Boolean,
    ) {
        _scrollToTheTop.value = true
        // updateOffersInfo runs in its own launch, so the card rewrite and the branch below happen
        // in no fixed order.
        launchIO {
            updateOffersInfo(validationResult, promoCode, callbacks, destination)
        }
        // Branches on the status ordinal: 1, 2, 3 and 6 show the applied dialog or apply the
        // promo code, 4 and 5 ask the user for more items
        when (validationResult.reason.ordinal) {
            1, 2, 3, 6 -> {
                _isInCartLoading.value = false
                // Reward and offer validations show the applied dialog; a PROMO_CODE source or a
                // promo code applies the promo code instead.
                if (validationResult.type != ValidationSource.PROMO_CODE && promoCode.length <= 0) {
                    appliedOfferRewardDialog(validationResult, callbacks)
                    return
                }
                callbacks.applyPromoCode(promoCode)
            }

            4, 5 -> {
                // With a menu available the missing-items action runs at once; otherwise the menu
                // is fetched first.
                if ((menu ?: sharedBasketViewModel.menu) != null) {
                    onNeedMoreItemsAction(
                        callbacks,
                        validationResult,
                        promoCode,
                        destination,
                        destinationText,
                        isFromRefreshScreen,
                        hasModalAddItem,
                    )
                    return
                }
                // Uses the shared cart's vendor id, else the basket's restaurant id; if reading
                // the cart throws, the restaurant id is used.
                val vendorId = try {
                    sharedBasketViewModel.sharedCart.value?.vendorId ?: sharedBasketViewModel.restaurantId
                } catch (e: Exception) {
                    sharedBasketViewModel.restaurantId
                }
                // Loading stays on while the menu is fetched; onNeedMoreItemsAction sets it again
                // and clears it on each exit.
                _isInCartLoading.value = true
                // The menu is fetched for the cart's catering mode. onNeedMoreItemsAction runs only
                // if the fetch succeeds.
                fetchRestaurantMenu(vendorId, isCartCatering()) {
                    onNeedMoreItemsAction(
                        callbacks,
                        validationResult,
                        promoCode,
                        destination,
                        destinationText,
                        isFromRefreshScreen,
                        hasModalAddItem,
                    )
                }
            }

            else -> _isInCartLoading.value = false
        }
    }
}
