/*
 * Groups read-only Compose State values for the perks offers screen (loading, scroll, error and
 * bottom-sheet flags, the offer list and selected offer) with the callbacks that screen invokes on
 * user actions. A composable can then read the current values and report clicks, dismissals and
 * retries without holding the logic that changes them.
 */
package com.mobile.potbelly.compose.perk

import com.mobile.potbelly.compose.cart.LoyaltyCardData
import androidx.compose.runtime.State

/**
 * Reading a field's value inside a composable ties that composable to recomposition when the State
 * changes. Both reward guidance callbacks take five strings, of which only the fourth is non-null.
 */
data class PerksOffersState(
    val qualifyingRewardsLoading: State<Boolean>,
    val scrollToTheTop: State<Boolean>,
    val isPullFetchingOffer: State<Boolean>,
    val showOfferDivisor: State<Boolean>,
    val offersList: State<List<LoyaltyCardData>>,
    val selectedOffer: State<LoyaltyCardData?>,
    val onClickOfferCta: (offerId: String, category: String) -> Unit,
    val showOrderNowBottomSheet: State<Boolean>,
    val showOfferRedeemInShopBottomSheet: State<Boolean>,
    val dismissOfferRedeemInShopBottomSheet: () -> Unit,
    val dismissOrderNowBottomSheet: () -> Unit,
    val onRedeemOffersInShopClicked: (String) -> Unit,
    val errorFetchingPerks: State<Boolean>,
    val errorFetchingSalesConfig: State<Boolean>,
    val retryClicked: () -> Unit,
    val onApplyNowClicked: (LoyaltyCardData) -> Unit,
    val onOrderNowClicked: () -> Unit,
    val onRewardGuidanceModalViewed: (String?, String?, String?, String, String?) -> Unit,
    val onRewardGuidanceModalAction: (String?, String?, String?, String, String?) -> Unit
)
