// TEMPORARY: lead deletes this when the real registration is merged
package com.mobile.potbelly.ui.perk

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.Perks

fun NavGraphBuilder.perkScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    composable<Perks> {}
}
