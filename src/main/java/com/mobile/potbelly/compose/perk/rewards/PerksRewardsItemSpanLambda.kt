/*
 * Wraps an (index, reward) span function so callers pass only the scope and index, and the reward
 * comes from items[index].
 */
package com.mobile.potbelly.compose.perk.rewards

import o0.d_2
import o0.o_2

class PerksRewardsItemSpanLambda(
    private val span: o_2.(
        index: Int,
        item: AvailableRewardUIModel,
    ) -> d_2,
    private val items: List<AvailableRewardUIModel>
) : (o_2, Int) -> d_2 {
    override fun invoke(scope: o_2, index: Int): d_2 {
        return span.invoke(scope, index, items[index])
    }
}
