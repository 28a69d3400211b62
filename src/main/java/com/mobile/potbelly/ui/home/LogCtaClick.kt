/*
 * Logs a tap on a dashboard promo to analytics. When the content-card flag is on, it also records
 * the click with the Braze manager.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics

internal suspend fun logCtaClick(viewModel: HomeViewModel, configItem: DashboardConfigItemUIModel, position: Int) {
    PotbellyAnalytics.logTapFeaturePromoEvent(
        itemUIModel = configItem,
        position = position,
        contentCarFeatureFlag = viewModel.contentCarFeatureFlag,
        isCartCatering = viewModel.isCartCatering
    )

    if (viewModel.contentCarFeatureFlag) {
        // The Braze click is skipped when the item has no slug, but the analytics event is still
        // sent.
        configItem.slug?.let { slug ->
            viewModel.brazeContentCardManager.logCardClick(slug)
        }
    }
}
