/*
 * Shows one clickable row per membership reward and rebuilds when the list is replaced; tapping a
 * row passes that reward to the listener.
 */
package com.mobile.potbelly.features.cart.epoxy

import android.view.View
import com.mobile.potbelly.features.cart.models.RewardPerkModel
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.rewards.MembershipReward

class CartPerksController(
    val listener: (reward: MembershipReward) -> Unit
) : AsyncEpoxyController(true) {

    var rewards: List<MembershipReward>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // A null list builds no rows; each row's id is the reward's reference, so Epoxy can match
        // rows across rebuilds.
        rewards?.forEach { reward ->
            RewardPerkModel()
                .id(reward.reference)
                .reward(reward)
                .clickListener(View.OnClickListener { listener(reward) })
                .addTo(this)
        }
    }

}
