/*
 * Groups eleven function values into one immutable value, so rewards code can call back into its
 * host to validate the basket, apply promo codes, handle offers and show toasts.
 */
package com.mobile.potbelly.ui.perk

/**
 * The last property receives a completion lambda as its argument, letting the caller say what runs
 * next.
 */
data class ValidateRewardsCallbacks(
    val validateBasketAndContinueCheckout: () -> Unit,
    val validateBasket: (Boolean) -> Unit,
    val applyPromoCode: (String) -> Unit,
    val clearInfoForStartInCartRewardsGuidance: () -> Unit,
    val onChangeClicked: () -> Unit,
    val updateBottomSheetsOnRewardSuccess: () -> Unit,
    val onNegativeAppliedModalClicked: () -> Unit,
    val removePromoOfferAndCancelInCartAndContinueCheckout: (String) -> Unit,
    val clickOfferCta: (Boolean, String) -> Unit,
    val showSuccessToast: (String) -> Unit,
    val fetchPaytronixInformation: (() -> Unit) -> Unit
)
