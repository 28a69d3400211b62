package com.mobile.potbelly.compose.menu

import com.mobile.potbelly.compose.home.SuggestionData
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import com.mobile.potbelly.compose.menu.reorder.MenuReorderState
import state.MutableState2
import androidx.compose.runtime.State

/**
 * Defaulted callbacks are no-ops, so a caller that omits one silently loses that action. Only
 * dismissFavoriteSnackbar, retryClicked and dynamicSuggestion have no default. Data class equality
 * includes the lambda fields, which compare by reference, so two states built with fresh lambdas
 * are never equal. Scroll callbacks take the first visible item's index, then its pixel offset.
 */
data class MenuPagerScreenState(
    val loadingIndicator: ObservableState,
    val handoffState: HandoffSummaryState,
    val categoriesList: ObservableState,
    val reorderState: MenuReorderState,
    val menuItemsListState: ObservableState,
    val selectedCategoryTabIndex: MutableState2,
    val scrollDrivenCategoryChange: MutableState2, // Flag to indicate if a category change is due to scrolling
    val onTabSelected: (Int) -> Unit = {},
    val onChangeClicked: () -> Unit = {},
    val showAddedToBagSnackbar: ObservableState,
    val showFailureToAddToBagSnackbar: ObservableState,
    val showUnavailableItemSnackbar: ObservableState,
    val favoritesLimitReached: ObservableState,
    val limitReachedFavoriteMessage: ObservableState,
    val dismissFavoriteSnackbar: () -> Unit,
    val dismissSnackbar: () -> Unit = {},
    val failedToLoadMenu: ObservableState,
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
