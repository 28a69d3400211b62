package com.mobile.potbelly.compose.perk

import callbacks.NameSelector
import runtime.ObservableState

/**
 * Bundles the observable values and callbacks for the perks and offers UI. Being a data class,
 * equals compares the lambda properties by reference, so instances built with new lambdas never
 * compare equal.
 */
data class PerksOffersState(
    val qualifyingRewardsLoading: ObservableState<Boolean>,
    val scrollToTheTop: ObservableState<Unit>,
    val isPullFetchingOffer: ObservableState<Boolean>,
    val showOfferDivisor: ObservableState<Boolean>,
    val offersList: ObservableState<List<OfferUIDetail>>,
    val selectedOffer: ObservableState<OfferUIDetail?>,
    val onClickOfferCta: (offerId: String, category: String) -> Unit,
    val showOrderNowBottomSheet: ObservableState<Boolean>,
    val showOfferRedeemInShopBottomSheet: ObservableState<Boolean>,
    val dismissOfferRedeemInShopBottomSheet: () -> Unit,
    val dismissOrderNowBottomSheet: () -> Unit,
    val onRedeemOffersInShopClicked: (String) -> Unit,
    val errorFetchingPerks: ObservableState<Boolean>,
    val errorFetchingSalesConfig: ObservableState<Boolean>,
    val retryClicked: () -> Unit,
    val onApplyNowClicked: (String) -> Unit,
    val onOrderNowClicked: () -> Unit,
    val onRewardGuidanceModalViewed: NameSelector,
    val onRewardGuidanceModalAction: NameSelector
)
