// TEMPORARY: lead deletes this when the real registration is merged
package com.mobile.potbelly.ui.order.details

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.OrderDetails

fun NavGraphBuilder.oldOrderDetailsScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    composable<OrderDetails> {}
}
