package com.mobile.potbelly.features.cart.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.rewards.MembershipReward

/**
 * A perk the bag can apply; tapping it applies the perk.
 */
class RewardPerkModel : RowModel<RewardPerkModel>() {
    private var reward: MembershipReward? = null
    private var clickListener: View.OnClickListener? = null

    fun reward(reward: MembershipReward) = set { this.reward = reward }
    fun clickListener(clickListener: View.OnClickListener) = set { this.clickListener = clickListener }

    override fun title(): CharSequence? = reward?.label
    override fun text(): CharSequence? = reward?.description
    override fun click(): View.OnClickListener? = clickListener
    override fun attributes(): List<Any?> = listOf(reward)
}
