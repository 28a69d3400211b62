/*
 * Sorts available rewards by where their perks code first appears in the coin groups' reward
 * items, flattened in group order.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsListUIModel

class CoinRewardsComparator(private val coinsList: List<CoinRewardsListUIModel>) : Comparator<AvailableRewardUIModel> {
    override fun compare(order: AvailableRewardUIModel, orderChild: AvailableRewardUIModel): Int {
        val index1 = coinsList.flatMap { it.rewardItems }.indexOfFirst { it.code == orderChild.perksCode }
        val index2 = coinsList.flatMap { it.rewardItems }.indexOfFirst { it.code == order.perksCode }

        // The arguments are swapped, so later positions sort first: for positions 0 and 3 this
        // gives 3.compareTo(0) = 1, and an unmatched code (-1) sorts last.
        return index1.compareTo(index2)
    }
}
