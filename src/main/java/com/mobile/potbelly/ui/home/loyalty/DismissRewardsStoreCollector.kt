/*
 * Each collected Unit signal pops the back stack one level, closing whichever destination is
 * currently shown.
 */
package com.mobile.potbelly.ui.home.loyalty

import androidx.navigation.NavController

import kotlinx.coroutines.flow.FlowCollector

internal class DismissRewardsStoreCollector(
    private val navController: NavController,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        navController.navigateUp()
    }
}
