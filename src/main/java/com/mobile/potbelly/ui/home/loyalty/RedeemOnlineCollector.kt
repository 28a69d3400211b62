/*
 * Each collected PerksProductSelection is handed straight to the NavController as the route to
 * open.
 */
package com.mobile.potbelly.ui.home.loyalty

import androidx.navigation.NavController

import com.mobile.potbelly.ui.PerksProductSelection

import kotlinx.coroutines.flow.FlowCollector

internal class RedeemOnlineCollector(
    private val navController: NavController,
) : FlowCollector<PerksProductSelection> {
    override suspend fun emit(value: PerksProductSelection) {
        // The emitted value is itself the route, so whatever the producer puts in it is what the
        // destination gets.
        navController.navigate(value)
    }
}
