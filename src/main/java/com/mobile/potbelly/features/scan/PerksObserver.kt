package com.mobile.potbelly.features.scan

import com.mobile.potbelly.data.network.model.rewards.MembershipReward

/**
 * Update the perks list on the controller. This will trigger the list to re-build
 */
class PerksObserver(val controller: ScanController) : (List<MembershipReward>) -> Unit {
    override fun invoke(rewards: List<MembershipReward>) {
        // Goes through the controller's setter, so each emission rebuilds the list.
        controller.perks = rewards
    }
}
