/*
 * Gives each in-range index of the rewards list a null content type.
 */
package com.mobile.potbelly.compose.perk.rewards

class PerksRewardsItemTypeLambda(
    private val items: List<AvailableRewardUIModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }

}
