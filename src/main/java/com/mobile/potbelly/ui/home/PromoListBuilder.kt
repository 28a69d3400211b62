/*
 * Builds the home screen's promo list from dashboard config items, turning available rewards into
 * loyalty cards through toDashboardConfigItem. Configured promos keep their order, and a
 * placeholder's position decides where its reward cards land.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.compose.home.model.DashboardConfigItemType
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsListUIModel
import com.mobile.potbelly.compose.utils.extensions.convertTimeWantedToLocalDateTime

/**
 * Drops promos the user can't see (unless there are no hero cards) and
 * expands each `expiring-rewards-placeholder` slot into reward cards,
 * sorted and capped at five per perk code.
 */
internal suspend fun HomeViewModel.buildPromoList(
    isHeroCardsEmpty: Boolean,
    promotionalList: List<DashboardConfigItemUIModel>,
    rewardsList: List<AvailableRewardUIModel>,
    coinsList: List<CoinRewardsListUIModel>,
    coinsBalance: Int
): List<DashboardConfigItemUIModel> {
    // Login state is read once and passed to every shouldDisplay call.
    val userLoggedIn = userRepo.isLoggedIn()
    val filteredPromotionalList = if (isHeroCardsEmpty) {
        promotionalList
    } else {
        promotionalList.filter {
            it.shouldDisplay(
                isLoggedIn = userLoggedIn,
                coinsBalance = coinsBalance,
                rewardsList = rewardsList
            )
        }
    }

    val tmpPromoList = ArrayList<DashboardConfigItemUIModel>()
    // Computed once, so each placeholder slot receives the same reward cards.
    val availableRewardsList =
        getRewardsListAssociatedWithCoins(rewardsList, coinsList)

    filteredPromotionalList.forEach { promoItem ->
        if (promoItem.slug == "expiring-rewards-placeholder") {
            // Sorting before groupBy makes each group earliest-expiring first, and groups appear
            // in order of their earliest expiry. A perk code with seven rewards keeps its five
            // soonest; one with two keeps both.
            val promoItemList = availableRewardsList
                .asSequence()
                .map { it.toDashboardConfigItem() }.toList()
                .sortedBy { it.expirationDate }
                .groupBy { it.perksCode }.flatMap { entry ->
                    entry.value.take(5)
                }
            tmpPromoList.addAll(promoItemList)
        } else {
            tmpPromoList.add(promoItem)
        }
    }

    return tmpPromoList
}

/**
 * Converting the expiration into a date-time is what lets the placeholder expansion sort cards
 * chronologically.
 */
internal fun AvailableRewardUIModel.toDashboardConfigItem() = DashboardConfigItemUIModel(
    promoTitle = label,
    // The card shows its header as the reward's product.
    header = label,
    expirationDate = convertTimeWantedToLocalDateTime(expirationDate),
    itemType = DashboardConfigItemType.LOYALTY,
    promoImage = imageUrl,
    perksCode = perksCode
)
