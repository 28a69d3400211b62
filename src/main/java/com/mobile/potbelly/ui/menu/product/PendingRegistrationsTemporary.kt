// TEMPORARY: lead deletes this when the real registration is merged
package com.mobile.potbelly.ui.menu.product

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.ProductCustomization

fun NavGraphBuilder.productCustomizationScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    composable<ProductCustomization> {}
}
