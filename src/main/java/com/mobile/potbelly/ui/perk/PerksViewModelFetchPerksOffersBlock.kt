/*
 * Loads qualifying rewards for a card and updates the perks screen state. On success it refreshes
 * the reward lists, validates the rewards and may log an analytics event. On failure it clears the
 * offers and flags an error.
 */
package com.mobile.potbelly.ui.perk

import com.mobile.potbelly.compose.perk.PerksTab
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics

internal suspend fun PerksViewModel.fetchPerksOffersBlock(paytronixCard: String, shouldTriggerEvent: Boolean, isFromRefreshScreen: Boolean) {
    // Both the success branch and the failure branch reset this flag to false.
    _qualifyingRewardsLoading.value = true

    userRepo.qualifyingRewards(paytronixCard).onSuccess { rewardList ->
        updateRewardsList(rewardList)

        val unifiedCartCardDataModel =
            convertRewardsListToUnifiedCartCardData(
                rewardList,
                paytronixCard,
                validateRewardsCallbacks,
                shouldFilterPerks = false
            )

        _isPullFetchingOffer.value = false
        // The retry lambda repeats this whole fetch with the same three arguments.
        validateRewards(
            validateRewardsCallbacks,
            { fetchPerksOffers(paytronixCard, shouldTriggerEvent, isFromRefreshScreen) },
            "/perks",
            "",
            isFromRefreshScreen = isFromRefreshScreen
        )

        // The event is logged only when the Offers tab is selected and the caller asked for
        // events.
        if (selectedTabIndex.value == PerksTab.OFFERS && shouldTriggerEvent) {
            PotbellyAnalytics.logPerksViewPromotionEvent(unifiedCartCardDataModel)
        }

        updateErrorFetchingPerks(false)
        _qualifyingRewardsLoading.value = false
    }.onFailure("perks") {
        updateErrorFetchingPerks(true)
        updateOfferRewardsList(listOf())
        _qualifyingRewardsLoading.value = false
        _isPullFetchingOffer.value = false
    }.onOfflineRetry("perksFetchOffers") {
        fetchPerksOffers(paytronixCard, shouldTriggerEvent, isFromRefreshScreen)
    }
}
