package com.mobile.potbelly.features.scan.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.rewards.MembershipReward

/**
 * A perk the user can use.
 */
class RewardModel_ : RowModel<RewardModel_>() {
    private var reward: MembershipReward? = null

    fun reward(reward: MembershipReward) = set { this.reward = reward }

    override fun title(): CharSequence? = reward?.label
    override fun text(): CharSequence? = reward?.description
    override fun attributes(): List<Any?> = listOf(reward)
}
