/*
 * Extension that forwards the promotional card inputs unchanged, in the same order, to
 * updatePromotionalCardsList on the home view model.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsListUIModel

/**
 * Returns whatever updatePromotionalCardsList returns, so callers get its result type directly.
 */
internal suspend fun HomeViewModel.updatePromotionalCards(
    selectedStoreIndex: Int,
    rewards: List<AvailableRewardUIModel>,
    dashboardItems: List<DashboardConfigItemUIModel>,
    coinRewardList: List<CoinRewardsListUIModel>,
    isGuest: Boolean,
) = updatePromotionalCardsList(
    selectedStoreIndex,
    rewards,
    dashboardItems,
    coinRewardList,
    isGuest,
)
