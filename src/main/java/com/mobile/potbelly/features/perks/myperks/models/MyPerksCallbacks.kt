package com.mobile.potbelly.features.perks.myperks.models

import com.mobile.potbelly.data.network.model.rewards.MembershipReward

/** Showing all rewards or only the first three. */
object MyPerksOptionsCallbacks {
    interface Listener {
        fun onViewMore(showMore: Boolean)
    }
}

/** A tap on a reward. */
object MyPerksRewardCallbacks {
    interface Listener {
        fun onRewardSelected(reward: MembershipReward)
    }
}

/** The action of the rewards title when there is no reward yet: start an order to earn points. */
object PerksAvailabilityCallbacks {
    interface Listener {
        fun onStartOrderClicked()
    }
}
