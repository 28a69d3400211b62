/*
 * Takes pairs of categories and products and, when the category list is non-empty, logs both sizes
 * and passes the categories to updateCategoryIndex; the products are only logged.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import kotlinx.coroutines.flow.FlowCollector

// Updates the category index whenever a non-empty category list arrives
internal class CategoryIndexCollector(
    private val viewModel: MenuPagerViewModel,
) : FlowCollector<Pair<List<CategoryUIModel>, List<MenuProductUIModel>>> {

    override suspend fun emit(value: Pair<List<CategoryUIModel>, List<MenuProductUIModel>>) {
        val categories = value.first
        val menuProducts = value.second
        // An empty category list skips both the log and the update, so updateCategoryIndex is
        // never called with an empty list.
        if (categories.isNotEmpty()) {
            viewModel.log.d(
                "viewModel.updateCategoryIndex viewModelID; $viewModel; categoriesSize:" +
                    " ${categories.size}; productsSize: ${menuProducts.size}; combinedSize: $menuProducts"
            )
            viewModel.updateCategoryIndex(categories)
        }
    }
}
