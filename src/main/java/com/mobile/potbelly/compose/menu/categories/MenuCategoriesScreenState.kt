package com.mobile.potbelly.compose.menu.categories

import s1.w2_2

/**
 * Equality compares every field, including the callback lambdas, which compare by reference.
 * confirmOfflineVendor is the only optional field and does nothing unless the caller supplies it.
 */
data class MenuCategoriesScreenState(
    val isCateringMenu: w2_2<Boolean>,
    val loadingIndicator: w2_2<Boolean>,
    val imagePath: w2_2<String>,
    val handoffState: HandoffSummaryState,
    val categoriesList: w2_2<List<Any>>,
    val onChangeClicked: () -> Unit,
    val onCategoryClicked: (Int) -> Unit,
    val navigateToLocationHandoff: w2_2<Boolean?>,
    val onNavigateToLocationHandoff: () -> Unit,
    val failedToLoadMenu: w2_2<Boolean>,
    val retryClicked: () -> Unit,
    val newRestaurant: w2_2<Any>,
    val showOfflineVendorDialog: w2_2<Boolean>,
    val showUnavailableItemSnackbar: w2_2<String>,
    val hideUnavailableItemSnackbar: () -> Unit,
    val showTransferDialog: w2_2<String>,
    val showRemoveItemsDialog: w2_2<Any?>,
    val hideDialogs: () -> Unit,
    val transferBasket: (Boolean) -> Unit,
    val confirmRemoveItems: (Boolean) -> Unit,
    val locationTooltipState: LocationTooltipState,
    val confirmOfflineVendor: () -> Unit = {}
)
