/*
 * Logs a tap on a perks reward item to analytics, then records the click with Braze when the
 * content-card flag is on.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics

internal suspend fun logPerksCtaClick(viewModel: HomeViewModel, rewardItem: DashboardConfigItemUIModel, position: Int) {
    PotbellyAnalytics.logTapFeaturePromoEvent(
        itemUIModel = rewardItem,
        position = position,
        contentCarFeatureFlag = viewModel.contentCarFeatureFlag,
        isCartCatering = viewModel.isCartCatering
    )

    if (viewModel.contentCarFeatureFlag) {
        // Only an item that has a slug can be linked to a Braze card; without one, only the
        // analytics event above is sent.
        rewardItem.slug?.let { slug ->
            viewModel.brazeContentCardManager.logCardClick(slug)
        }
    }
}
