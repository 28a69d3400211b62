package com.mobile.potbelly.ui.home

import com.mobile.potbelly.compose.home.model.DashboardConfigItemType
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel

/**
 * Clears the loading flag on every exit, including the early content-card return and any thrown
 * exception.
 */
internal suspend fun loadDashboardConfig(viewModel: HomeViewModel) {
    try {
        // Braze content cards, when present, replace the remote dashboard config
        if (viewModel.contentCarFeatureFlag) {
            viewModel.brazeContentCardManager.requestContentCardsRefresh()
            val contentCards = viewModel.brazeContentCardManager.contentCards
            // A null or empty card list falls through to the remote dashboard config.
            if (!contentCards.isNullOrEmpty()) {
                viewModel.updateDashboardConfigItem((contentCards))
                return
            }
        }
        val dashboardConfigResponse = viewModel.configurationRepository.getDashboardConfig(
            shouldLogin = false,
            isLoyalty = "promotionMobileApp"
        )
        dashboardConfigResponse.onSuccess { dashboardConfigList ->
            val items = dashboardConfigList.fold(mutableListOf<DashboardConfigItemUIModel>()) { acc, section ->
                acc.addAll(section.contentfulItems?.map { it.toUIModel(DashboardConfigItemType.CONTENTFUL) }
                    ?: section.items?.map { it.toUIModel(DashboardConfigItemType.CONTENTFUL) } ?: emptyList())
                acc
            }
            // True only when no section has contentful items, and also true for an empty response.
            viewModel.updateIsHeroCardsEmpty(dashboardConfigList.all { it.contentfulItems.isNullOrEmpty() })
            viewModel.updateDashboardConfigItem(dashboardConfigItems = items)
        }
        viewModel.onOfflineRetry(
            responseType = dashboardConfigResponse,
            tag = "HomeViewModelGetDashboardConfig",
            skeletonState = {
                viewModel.getDashboardConfig()
            })
    } finally {
        viewModel._isLoadingContentCards.value = false
    }
}
