/*
 * Turns each Unit emitted into it into a navigation to the order details for the deep-linked
 * category and product, reading the shared cart at that moment.
 */
package com.mobile.potbelly.ui.menu

import app.checkout2.DeliveryMode
import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.menu.categories.MenuCategoriesViewModel
import com.mobile.potbelly.ui.navigateTo
import kotlinx.coroutines.flow.FlowCollector
import x6.r_2

class DeeplinkNavigationCollector(
    private val navController: r_2,
    private val viewModel: MenuCategoriesViewModel,
    private val deeplinkCategoryName: String,
    private val deeplinkProductName: String,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The cart is read on every emission, so its current delivery mode sets the destination
        // flag; a null cart gives true because null differs from DISPATCH.
        val cart = viewModel.sharedBasketViewModel.sharedCart.value
        navigateTo(
            navController,
            OrderDetails(
                newSearch = false,
                destination = cart?.deliveryMode != DeliveryMode.DISPATCH,
                categoryName = deeplinkCategoryName,
                productTarget = deeplinkProductName,
            )
        )
    }
}
