/*
 * Collects category-and-product pairs from a flow and navigates to ProductCustomization for each
 * pair. The route is built from the category name, the product's id, name and description, and an
 * image URL taken from the view model's image path.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.getProductImageUrl
import com.mobile.potbelly.ui.ProductCustomization
import com.mobile.potbelly.ui.menu.categories.MenuCategoriesViewModel
import com.mobile.potbelly.ui.navigateTo
import jz.FlowCollector
import nv.Pair
import x6.NavController
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

internal class ProductCustomizationCollector<T>(
    private val `$navController`: NavController,
    private val `$viewModel`: MenuCategoriesViewModel,
) : FlowCollector<Pair<String, MenuProductUIModel>> {
    public override suspend fun emit(value: Pair<String, MenuProductUIModel>) {
        val categoryName = value.component1()
        val product = value.component2()
        // A null product id is replaced by RestaurantId.DEFAULT before value() is read. The cast
        // to String throws if imagePath.value holds anything else.
        `$navController`.navigateTo(ProductCustomization(categoryName,  (product.id ?: RestaurantId.DEFAULT).value(), product.name,  product.getProductImageUrl(`$viewModel`.imagePath.value as String), product.description))
    }
}
