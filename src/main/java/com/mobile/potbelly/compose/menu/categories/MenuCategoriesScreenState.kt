package com.mobile.potbelly.compose.menu.categories

import androidx.compose.runtime.State

/**
 * Equality compares every field, including the callback lambdas, which compare by reference.
 * confirmOfflineVendor is the only optional field and does nothing unless the caller supplies it.
 */
data class MenuCategoriesScreenState(
    val isCateringMenu: State<Boolean>,
    val loadingIndicator: State<Boolean>,
    val imagePath: State<String>,
    val handoffState: HandoffSummaryState,
    val categoriesList: State<List<Any>>,
    val onChangeClicked: () -> Unit,
    val onCategoryClicked: (Int) -> Unit,
    val navigateToLocationHandoff: State<Boolean?>,
    val onNavigateToLocationHandoff: () -> Unit,
    val failedToLoadMenu: State<Boolean>,
    val retryClicked: () -> Unit,
    val newRestaurant: State<Any>,
    val showOfflineVendorDialog: State<Boolean>,
    val showUnavailableItemSnackbar: State<String>,
    val hideUnavailableItemSnackbar: () -> Unit,
    val showTransferDialog: State<String>,
    val showRemoveItemsDialog: State<Any?>,
    val hideDialogs: () -> Unit,
    val transferBasket: (Boolean) -> Unit,
    val confirmRemoveItems: (Boolean) -> Unit,
    val locationTooltipState: LocationTooltipState,
    val confirmOfflineVendor: () -> Unit = {}
)
