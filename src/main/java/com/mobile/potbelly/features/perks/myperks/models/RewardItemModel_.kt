/*
 * Builds a row for one MembershipReward, showing its label and description, and reports a tap on
 * it to a MyPerksRewardCallbacks listener.
 */
package com.mobile.potbelly.features.perks.myperks.models

import android.view.View
import com.mobile.potbelly.common.epoxy.RowModel
import com.mobile.potbelly.data.network.model.rewards.MembershipReward

/**
 * A reward the member can use.
 */
class RewardItemModel_ : RowModel<RewardItemModel_>() {
    private var _reward: MembershipReward? = null
    private var _listener: MyPerksRewardCallbacks.Listener? = null

    fun reward(reward: MembershipReward) = set { _reward = reward }
    fun listener(listener: MyPerksRewardCallbacks.Listener) = set { _listener = listener }

    override fun title(): CharSequence? = _reward?.label
    override fun text(): CharSequence? = _reward?.description
    /**
     * The row is tappable only when both a reward and a listener are set. The reward captured here
     * is the one passed to onRewardSelected.
     */
    override fun click(): View.OnClickListener? = _reward?.let { r -> _listener?.let { l -> View.OnClickListener { l.onRewardSelected(r) } } }
    override fun attributes(): List<Any?> = listOf(_reward)
}
