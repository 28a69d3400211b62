package com.mobile.potbelly.features.perks.myperks.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.rewards.MembershipReward

/**
 * A reward the member can use.
 */
class RewardItemModel_ : RowModel<RewardItemModel_>() {
    private var reward: MembershipReward? = null
    private var listener: MyPerksRewardCallbacks.Listener? = null

    fun reward(reward: MembershipReward) = set { this.reward = reward }
    fun listener(listener: MyPerksRewardCallbacks.Listener) = set { this.listener = listener }

    override fun title(): CharSequence? = reward?.label
    override fun text(): CharSequence? = reward?.description
    override fun click(): View.OnClickListener? = reward?.let { r -> listener?.let { l -> View.OnClickListener { l.onRewardSelected(r) } } }
    override fun attributes(): List<Any?> = listOf(reward)
}
