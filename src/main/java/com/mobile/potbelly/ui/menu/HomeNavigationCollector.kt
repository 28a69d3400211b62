/*
 * Collects Unit signals from a flow and, on each one, navigates to Home through the clear-top
 * navigation helper.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.ui.Home
import com.mobile.potbelly.ui.navigateClearTop
import jz.FlowCollector
import x6.NavController

internal class HomeNavigationCollector<T>(
    private val `$navController`: NavController,
) : FlowCollector<Unit> {
    public override suspend fun emit(value: Unit) {
        `$navController`.navigateClearTop(Home)
    }
}
