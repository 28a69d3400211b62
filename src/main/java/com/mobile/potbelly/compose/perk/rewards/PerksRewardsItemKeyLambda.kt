/*
 * Turns an (index, reward) key function into an index-only one by looking up items[index] first.
 */
package com.mobile.potbelly.compose.perk.rewards

class PerksRewardsItemKeyLambda(
    private val key: (index: Int, item: AvailableRewardUIModel) -> Any,
    private val items: List<AvailableRewardUIModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
