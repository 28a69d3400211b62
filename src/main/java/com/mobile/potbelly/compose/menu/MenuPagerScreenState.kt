package com.mobile.potbelly.compose.menu

import com.mobile.potbelly.compose.home.SuggestionData
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import com.mobile.potbelly.compose.menu.reorder.MenuReorderState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListState
import com.mobile.potbelly.compose.menu.model.CategoryUIModel

/**
 * Defaulted callbacks are no-ops, so a caller that omits one silently loses that action. Only
 * dismissFavoriteSnackbar, retryClicked and dynamicSuggestion have no default. Data class equality
 * includes the lambda fields, which compare by reference, so two states built with fresh lambdas
 * are never equal. Scroll callbacks take the first visible item's index, then its pixel offset.
 */
data class MenuPagerScreenState(
    val loadingIndicator: State<Boolean>,
    val handoffState: HandoffSummaryState,
    val categoriesList: State<List<CategoryUIModel>>,
    val reorderState: MenuReorderState,
    val menuItemsListState: State<MenuItemsListState>,
    val selectedCategoryTabIndex: MutableState<Int>,
    val scrollDrivenCategoryChange: MutableState<Boolean>, // Flag to indicate if a category change is due to scrolling
    val onTabSelected: (Int) -> Unit = {},
    val onChangeClicked: () -> Unit = {},
    val showAddedToBagSnackbar: State<Boolean>,
    val showFailureToAddToBagSnackbar: State<Boolean>,
    val showUnavailableItemSnackbar: State<Boolean>,
    val favoritesLimitReached: State<Boolean>,
    val limitReachedFavoriteMessage: State<String>,
    val dismissFavoriteSnackbar: () -> Unit,
    val dismissSnackbar: () -> Unit = {},
    val failedToLoadMenu: State<Boolean>,
    val retryClicked: () -> Unit,
    val updateOnResume: () -> Unit = {},
    val dynamicSuggestion: SuggestionData,
    // Scroll position management
    val saveScrollPosition: (firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) -> Unit = { _, _ -> }, // Save current scroll position
    val restoreScrollPosition: () -> Unit = {}, // Restore saved scroll position
    val clearScrollPosition: () -> Unit = {}, // Clear saved scroll position data
    // Scroll position preservation across navigation
    val captureScrollPositionBeforeNavigation: (firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) -> Unit = { _, _ -> } // Capture scroll position before navigating away
)
