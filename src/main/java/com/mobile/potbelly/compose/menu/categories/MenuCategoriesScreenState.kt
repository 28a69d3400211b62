/*
 * Groups the observable values and event callbacks of a menu categories screen into one immutable
 * holder; its Compose State fields let readers recompose when their values change.
 */
package com.mobile.potbelly.compose.menu.categories

import androidx.compose.runtime.State
import app.catalog.Restaurant
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * RestaurantId is an import alias for BigDecimal, so transferBasket and confirmRemoveItems take a
 * BigDecimal; navigateToLocationHandoff holds a nullable Boolean, and confirmOfflineVendor
 * defaults to a lambda that does nothing when omitted.
 */
data class MenuCategoriesScreenState(
    val isCateringMenu: State<Boolean>,
    val loadingIndicator: State<Boolean>,
    val imagePath: State<String>,
    val handoffState: HandoffSummaryState,
    val categoriesList: State<List<CategoryUIModel>>,
    val onChangeClicked: () -> Unit,
    val onCategoryClicked: (String) -> Unit,
    val navigateToLocationHandoff: State<Boolean?>,
    val onNavigateToLocationHandoff: () -> Unit,
    val failedToLoadMenu: State<Boolean>,
    val retryClicked: () -> Unit,
    val newRestaurant: State<Restaurant?>,
    val showOfflineVendorDialog: State<Boolean>,
    val showUnavailableItemSnackbar: State<Boolean>,
    val hideUnavailableItemSnackbar: () -> Unit,
    val showTransferDialog: State<Boolean>,
    val showRemoveItemsDialog: State<Boolean>,
    val hideDialogs: () -> Unit,
    val transferBasket: (RestaurantId) -> Unit,
    val confirmRemoveItems: (RestaurantId) -> Unit,
    val locationTooltipState: LocationTooltipState,
    val confirmOfflineVendor: () -> Unit = {}
)
