/*
 * Immutable snapshot of the menu screen that holds favorites, recent orders, optional suggestions
 * and categories together, so a single copy replaces the whole state.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel

data class MenuCategoryState(
        val favorites: List<MenuFavoriteUIModel>,
        val recents: List<MenuRecentOrderUIModel>,
        val suggestions: SuggestionsUIModel?,
        val menuCategories: List<CategoryUIModel>
)
