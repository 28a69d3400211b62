/*
 * Pairs the category list with the products flattened from every personalized menu in the
 * suggestions model.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel

// Pairs the categories with all products of the personalized menus
internal class CategoryProductsCombiner {
    operator fun invoke(
        categories: List<CategoryUIModel>,
        suggestionsUIModel: SuggestionsUIModel?,
    ): Pair<List<CategoryUIModel>, List<MenuProductUIModel>> {
        // A null suggestions model or null personalized list gives an empty list, so the second
        // value is never null; menus of 2 and 3 products give 5 items.
        val personalizedMenuItems = suggestionsUIModel?.personalizedMenuUIModel
            ?.flatMap { it.products }
            .orEmpty()
        return Pair(categories, personalizedMenuItems)
    }
}
