/*
 * Builds the my-perks Epoxy list: a points header, a divider, the availability title, reward rows,
 * an optional view-more toggle, a second divider and, when present, the how-perks-work cards.
 * Setting pointCount, rewards or showingMorePerks requests a rebuild. The controller passes itself
 * as the view-more listener, so onViewMore sets showingMorePerks and the rebuild that follows
 * expands or collapses the reward rows.
 */
package com.mobile.potbelly.features.perks.myperks

import com.mobile.potbelly.common.epoxy.DividerModel_
import com.mobile.potbelly.features.perks.HowPerksWorksCards
import com.mobile.potbelly.features.perks.myperks.models.HowPerksWorkModel_
import com.mobile.potbelly.features.perks.myperks.models.MyPerksOptionsCallbacks
import com.mobile.potbelly.features.perks.myperks.models.MyPerksRewardCallbacks
import com.mobile.potbelly.features.perks.myperks.models.PerksAvailabilityCallbacks
import com.mobile.potbelly.features.perks.myperks.models.PerksAvailabilityTitleModel_
import com.mobile.potbelly.features.perks.myperks.models.PointsHeaderModel_
import com.mobile.potbelly.features.perks.myperks.models.RewardItemModel_
import com.mobile.potbelly.features.perks.myperks.models.ViewMoreModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.mobile.potbelly.data.network.model.rewards.MembershipReward

class PerksMyPerksController(
        private val pointsMax: Int,
        private val rewardType: String,
        val perksAvailabilityListener: PerksAvailabilityCallbacks.Listener,
        val myPerksRewardListener: MyPerksRewardCallbacks.Listener
) : AsyncEpoxyController(true), MyPerksOptionsCallbacks.Listener {

    var pointCount: Int? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var rewards: List<MembershipReward>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var showingMorePerks: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var howPerksWorksItemCards: HowPerksWorksCards? = null
        set(value) {
            field = value
            // The cards alone cause a rebuild only once rewards has been set. Before that, they
            // are picked up by the rebuild that setting rewards triggers.
            if (rewards != null) requestModelBuild()
        }

    override fun buildModels() {
        // The header shows 0 until pointCount has been set.
        PointsHeaderModel_()
                .id("pointCount")
                .points(pointCount ?: 0)
                .pointsMax(pointsMax)
                .rewardType(rewardType)
                .addTo(this)
        DividerModel_()
                .id("divider1")
                .addTo(this)
        // hasRewards receives null, not false, while rewards is still unset.
        PerksAvailabilityTitleModel_()
                .id("perksAvailabilityTitle")
                .hasRewards(rewards?.isNotEmpty())
                .listener(perksAvailabilityListener)
                .addTo(this)
        // Only the first three rewards show until expanded. With five rewards and showingMorePerks
        // false, indices 0 to 2 are added and 3 and 4 are skipped.
        rewards?.forEachIndexed { index, reward ->
            if (showingMorePerks || index < 3) RewardItemModel_()
                    .id("${reward.membershipId}:$index")
                    .reward(reward)
                    .listener(myPerksRewardListener)
                    .addTo(this)
        }

        // The toggle is added only when rewards exceed the three-row cut-off above, so it appears
        // only when some rows can be hidden.
        if ((rewards?.size ?: 0) > 3) ViewMoreModel_()
                .id("viewMore")
                .showMore(showingMorePerks)
                .listener(this)
                .addTo(this)

        DividerModel_()
                .id("divider2")
                .addTo(this)

        howPerksWorksItemCards?.let {
            HowPerksWorkModel_()
                    .id("howPerksWork")
                    .cards(it)
                    .addTo(this)
        }
    }

    override fun onViewMore(showMore: Boolean) {
        showingMorePerks = showMore
    }
}
