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
        if (viewModel.getContentCarFeatureFlag()) {
            viewModel.brazeContentCardManager.requestContentCardsRefresh()
            val contentCards = viewModel.brazeContentCardManager.getContentCards()
            // A null or empty card list falls through to the remote dashboard config.
            if (!contentCards.isNullOrEmpty()) {
                viewModel.updateDashboardConfigItem((contentCards))
                return
            }
        }
        val dashboardConfigResponse = viewModel.configurationRepository.getDashboardConfig(
            basketIsCatering = false,
            contentType = "promotionMobileApp"
        )
        dashboardConfigResponse.onSuccess { dashboardConfig ->
            // Each section names its hero cards and its home promotions by the ids of entries
            // the response includes; a section's heroes, when it lists them, stand for its cards.
            val dashboardConfigList = dashboardConfig.items
            val items = dashboardConfigList.fold(mutableListOf<DashboardConfigItemUIModel>()) { acc, section ->
                acc.addAll(dashboardConfig.toUIModels(section.fields.mobileAppHeroes, DashboardConfigItemType.CONTENTFUL)
                    ?: dashboardConfig.toUIModels(section.fields.mobileAppHomePromotions, DashboardConfigItemType.CONTENTFUL) ?: emptyList())
                acc
            }
            // True only when no section has hero cards, and also true for an empty response.
            viewModel.updateIsHeroCardsEmpty(dashboardConfigList.all { it.fields.mobileAppHeroes.isNullOrEmpty() })
            viewModel.updateDashboardConfigItem(dashboardConfigItems = items)
        }
        with(viewModel) {
            dashboardConfigResponse.onOfflineRetry(
                tag = "HomeViewModelGetDashboardConfig",
                action = {
                    viewModel.getDashboardConfig()
                })
        }
    } finally {
        viewModel._isLoadingContentCards.value = false
    }
}
