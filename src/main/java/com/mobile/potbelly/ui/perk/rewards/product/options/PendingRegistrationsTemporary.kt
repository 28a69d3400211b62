// TEMPORARY: lead deletes this when the real registration is merged
package com.mobile.potbelly.ui.perk.rewards.product.options

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.RewardProductCustomization

fun NavGraphBuilder.rewardProductCustomizationBottomSheetComposable(
    navController: NavHostController,
    controls: MainWindowControls?,
) {
    composable<RewardProductCustomization> {}
}
