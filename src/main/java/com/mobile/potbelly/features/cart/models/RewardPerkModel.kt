/*
 * Feeds a membership reward to a generic row: its label becomes the title, its description the
 * text, and the set listener the tap; with no reward both texts are null, and only the reward is
 * listed in attributes.
 */
package com.mobile.potbelly.features.cart.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.rewards.MembershipReward

/**
 * A perk the bag can apply; tapping it applies the perk.
 */
class RewardPerkModel : RowModel<RewardPerkModel>() {
    private var _reward: MembershipReward? = null
    private var _clickListener: View.OnClickListener? = null

    fun reward(reward: MembershipReward) = set { _reward = reward }
    fun clickListener(clickListener: View.OnClickListener) = set { _clickListener = clickListener }

    override fun title(): CharSequence? = _reward?.label
    override fun text(): CharSequence? = _reward?.description
    override fun click(): View.OnClickListener? = _clickListener
    override fun attributes(): List<Any?> = listOf(_reward)
}
