/*
 * Holds one dashboard card's content and visibility rules, with nearly every field nullable or
 * defaulted so partially filled data still builds; shouldDisplay applies those rules to the
 * current user.
 */
package com.mobile.potbelly.compose.home.model

import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel
import java.time.LocalDateTime

data class DashboardConfigItemUIModel(
  val promoTitle: String? = null,
  val cardSequence: Int? = null,
  val promoImage: String? = null,
  val header: String? = null,
  val body: String? = null,
  val ctaText: String? = null,
  val ctaUrl: String? = null,
  val readMore: String? = null,
  val cardTitle: String? = null,
  val minimumCoinThreshold: Int? = null,
  val visibleToGuests: Boolean? = null,
  val visibleWithRewards: Boolean? = null,
  val layoutTemplate: PromotionalCardLayoutTemplate = PromotionalCardLayoutTemplate.STANDARD,
  val slug: String? = null,
  val expirationDate: LocalDateTime? = null,
  val itemType: DashboardConfigItemType = DashboardConfigItemType.CONTENTFUL,
  val perksCode: String? = null,
  val campaignName: String? = null
) {
  companion object {
    const val EXPIRING_REWARDS_PLACEHOLDER = "expiring-rewards-placeholder"
  }

  // Last path segment of the promo image, falling back to a default name when empty
  val analyticsCreativeName: String
    get() = (promoImage?.split("/")?.lastOrNull()
      ?.substringBeforeLast(".") ?: "").ifEmpty { "featuredPromo" }

  fun shouldDisplay(
    isLoggedIn: Boolean = false,
    coinsBalance: Int,
    rewardsList: List<AvailableRewardUIModel>
  ): Boolean {
    // Guests see the card only when it is marked visible to guests and its threshold is exactly
    // zero, so a null threshold hides it.
    if (!isLoggedIn) {
      return visibleToGuests == true && minimumCoinThreshold == 0
    }

    // Signed-in users need a balance at least the threshold (null counts as 0), plus rewards
    // visibility or an empty rewards list; for example, threshold 50 with balance 40 hides it.
    return (minimumCoinThreshold ?: 0) <= coinsBalance && (visibleWithRewards == true || rewardsList.isEmpty())
  }
}
