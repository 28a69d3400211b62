package com.mobile.potbelly.ui.home

/**
 * Fetches the selected restaurant's menu and then handles a pending suggested product click.
 */
internal suspend fun HomeViewModel.continuePreviousFlowMenu() {
    fetchSelectedRestaurantMenu { handleSuggestedProductClick() }
}

/**
 * Does nothing when no suggested product click is pending.
 */
internal fun HomeViewModel.handleSuggestedProductClick() {
    suggestedProductClicked?.let { onSuggestionClicked(it, it.isQuickAdd()) }
}
