/*
 * Shows one membership reward, with its label as the title and its description as the text; the
 * reward is the row's only attribute.
 */
package com.mobile.potbelly.features.scan.models

import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.rewards.MembershipReward

/**
 * A perk the user can use.
 */
class RewardModel_ : RowModel<RewardModel_>() {
    private var _reward: MembershipReward? = null

    fun reward(reward: MembershipReward) = set { _reward = reward }

    override fun title(): CharSequence? = _reward?.label
    override fun text(): CharSequence? = _reward?.description
    override fun attributes(): List<Any?> = listOf(_reward)
}
