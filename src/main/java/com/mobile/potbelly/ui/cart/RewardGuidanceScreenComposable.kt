package com.mobile.potbelly.ui.cart

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.rewardguidance.selected.GuidedRewardsProductSelectionScreen
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.RewardGuidanceRoute
import com.mobile.potbelly.ui.rewardguidance.GuidedRewardsProductSelectionViewModel
import com.mobile.potbelly.ui.rewardguidance.toState
import events.CollectEffect
import org.koin.compose.viewmodel.koinViewModel

/**
 * Reward guidance (from the bag's reward validation): pick each product the reward needs, review
 * it into the bag, and come back to the bag when every step is done.
 */
fun NavGraphBuilder.rewardGuidanceScreenComposable(
    navController: NavHostController,
    controls: MainWindowControls?
) {
    composable<RewardGuidanceRoute> {
        controls?.reset()
        controls?.hideBottomNav = true
        controls?.showToolbar = false
        val vm = koinViewModel<GuidedRewardsProductSelectionViewModel>()
        GuidedRewardsProductSelectionScreen(vm.toState())
        CollectEffect(vm.guidanceFinished) {
            navController.navigate(Cart()) {
                popUpTo<RewardGuidanceRoute> { inclusive = true }
            }
        }
    }
}
