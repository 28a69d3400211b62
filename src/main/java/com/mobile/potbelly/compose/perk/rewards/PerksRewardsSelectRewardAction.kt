/*
 * Click handler bound to one reward, which it passes to the state's select-reward callback when
 * invoked.
 */
package com.mobile.potbelly.compose.perk.rewards

import com.mobile.potbelly.compose.perk.PerksRewardsState

class PerksRewardsSelectRewardAction(
    private val state: PerksRewardsState,
    private val reward: AvailableRewardUIModel
) : () -> Unit {
    override fun invoke() {
        state.onClickSelectAvailableReward(reward)
    }
}
