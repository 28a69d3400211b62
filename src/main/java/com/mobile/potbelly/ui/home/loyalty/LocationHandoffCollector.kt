/*
 * Each collected Unit signal navigates to the order details route through the shared
 * NavController.
 */
package com.mobile.potbelly.ui.home.loyalty

import androidx.navigation.NavController

import com.mobile.potbelly.ui.OrderDetails

import kotlinx.coroutines.flow.FlowCollector

internal class LocationHandoffCollector(
    private val navController: NavController,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Both flags are passed as true, so this route is always built with showLocationSearch and
        // isRedeemChecked set.
        navController.navigate(
            route = OrderDetails(
                showLocationSearch = true,
                isRedeemChecked = true,
            ),
        )
    }
}
