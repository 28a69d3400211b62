/*
 * Bundles a fixed set of display texts into one immutable value, so every text can be supplied
 * together when an instance is built and then read by property name.
 */
package com.mobile.potbelly.compose.cart

/**
 * Every property is a non-null String with no default, so all of them must be passed when
 * constructing. Because it is a data class, two instances with identical texts compare equal, and
 * copy() can swap out individual texts while keeping the rest.
 */
data class CartStrings(
    val basketTemperamental: String,
    val upsellScreenTitle: String,
    val whoopsUpper: String,
    val oopsSomethingWentWrongUpper: String,
    val clearBagMessageUpper: String,
    val restaurantClosedRightNow: String,
    val changeOrderDetails: String,
    val tryAgainInAMoment: String,
    val ctaRetry: String,
    val ctaDismiss: String,
    val clearBag: String,
    val cartUpsellHeader: String,
    val availableRewardsOffer: String,
    val availableRewardsOfferInfo: String,
    val remove: String,
    val enterPromoCodeError: String,
    val enterPromoCode: String,
    val freeOriginalSandwich: String,
    val joinPerks: String,
    val alreadyHaveAccount: String,
    val signIn: String,
    val subTotal: String,
    val discountApplied: String,
    val deliveryFee: String,
    val tip: String,
    val estimatedTax: String,
    val total: String,
    val addMore: String,
    val startYourOrder: String,
    val menuItemsAppearHere: String,
    val addItems: String,
    val selectAndCheckout: String,
    val utensilsDialogTitle: String,
    val pleaseIncludeUtensils: String,
    val noThanksUtensils: String,
    val followingProductsNotAvailable: String,
    val useCoins: String,
    val itemRemovedFromBag: String,
    val undo: String,
)
