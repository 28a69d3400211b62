// TEMPORARY: lead deletes this when the real registration is merged
package com.mobile.potbelly.ui.menu

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.MenuPager

internal fun NavGraphBuilder.menuPagerScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    composable<MenuPager> {}
}
