package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.menu.model.CategoryUIModel

// Pairs the raw category list with the toggle state
internal class CategoryToggleCombiner {
    operator fun invoke(
        categories: List<CategoryUIModel>,
        toggleState: Boolean,
    ): Pair<List<CategoryUIModel>, Boolean> {
        // Categories come first and the toggle state second, the order CatalogAnalyticsCollector
        // reads.
        return Pair(first = categories, second = toggleState)
    }
}
