/*
 * Collects Unit signals from a flow and navigates to OrderDetails each time, passing the deep-link
 * category and product names captured at construction.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.ui.OrderDetails
import com.mobile.potbelly.ui.navigateTo
import jz.FlowCollector
import x6.NavController

internal class OrderDetailsDeepLinkCollector<T>(
    private val `$navController`: NavController,
    private val `$deeplinkCategoryName`: String,
    private val `$deeplinkProductName`: String,
) : FlowCollector<Unit> {
    public override suspend fun emit(value: Unit) {
        // The same two names are sent on every emission, because they are fixed constructor values
        // and the emitted Unit carries no data.
        `$navController`.navigateTo(
            OrderDetails(
                true,
                deeplinkCategoryName = `$deeplinkCategoryName`,
                deeplinkProductName = `$deeplinkProductName`,
            )
        )
    }
}
