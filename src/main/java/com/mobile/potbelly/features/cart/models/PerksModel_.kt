/*
 * Epoxy model for the bag's perks row: the setters record a tap handler, an applied flag and the
 * reward list, bind sets the heading from the flag and fills a nested recycler through a fresh
 * CartPerksController, and equals and hashCode decide when the row counts as changed.
 */
package com.mobile.potbelly.features.cart.models

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.mobile.potbelly.R
import com.mobile.potbelly.data.network.model.rewards.MembershipReward
import com.mobile.potbelly.features.cart.epoxy.CartPerksController

/**
 * The member's perks that the bag can use, each tapped to apply it; the heading says when one is
 * already applied.
 */
class PerksModel_ : EpoxyModel<View>() {
    private var onRewardSelected: ((MembershipReward) -> Unit)? = null
    private var activeRewardState = false
    private var rewards: List<MembershipReward> = emptyList()

    fun onRewardSelected(onRewardSelected: (MembershipReward) -> Unit) =
        apply { onMutation(); this.onRewardSelected = onRewardSelected }
    fun activeRewardState(activeRewardState: Boolean) = apply { onMutation(); this.activeRewardState = activeRewardState }
    fun rewards(rewards: List<MembershipReward>) = apply { onMutation(); this.rewards = rewards }

    override fun id(id: CharSequence?): PerksModel_ = apply { super.id(id) }

    override fun getDefaultLayout(): Int = R.layout.item_legacy_cart_perks

    override fun bind(view: View) {
        (view.findViewById<View>(R.id.perksTitle) as TextView).setText(
            if (activeRewardState) R.string.cart_reward_applied_to_bag else R.string.cart_cta_redeem
        )
        // A new controller is made on every bind; its lambda reads onRewardSelected at tap time,
        // so with no handler set a tap does nothing.
        val controller = CartPerksController { reward -> onRewardSelected?.invoke(reward) }
        (view.findViewById<View>(R.id.perksRecycler) as EpoxyRecyclerView).setController(controller)
        // The list is handed over after the controller is attached to the recycler.
        controller.rewards = rewards
    }

    /**
     * onRewardSelected is left out, so swapping in a new handler alone does not make two models
     * differ; only the flag and the reward list do.
     */
    override fun equals(other: Any?): Boolean =
        other is PerksModel_ && super.equals(other) &&
            activeRewardState == other.activeRewardState && rewards == other.rewards

    /**
     * Mixes the same fields as equals, so equal models hash alike.
     */
    override fun hashCode(): Int = 31 * (31 * super.hashCode() + activeRewardState.hashCode()) + rewards.hashCode()
}
