/*
 * Collects string values from a flow and, for each one, navigates to a MenuPager destination built
 * from it.
 */
package com.mobile.potbelly.ui.menu

import com.mobile.potbelly.ui.MenuPager
import jz.FlowCollector
import x6.NavController

internal class MenuPagerCollector<T>(
    private val `$navController`: NavController,
) : FlowCollector<String> {
    public override suspend fun emit(value: String) {
        `$navController`.navigate(MenuPager(value, false))
    }
}
