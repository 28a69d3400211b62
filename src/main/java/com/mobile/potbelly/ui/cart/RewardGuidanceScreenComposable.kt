package com.mobile.potbelly.ui.cart

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceScreen
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsGuidanceProductCardData
import com.mobile.potbelly.ui.Cart
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.RewardGuidanceRoute
import com.mobile.potbelly.ui.rewardguidance.GuidedRewardsProductSelectionViewModel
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
        val guidance by vm.guidance.collectAsState()
        guidance?.let { model ->
            RewardGuidanceScreen(
                model = model,
                onProductSelected = { product ->
                    val productId = product.id
                    val chainProductId = product.chainProductId
                    if (productId != null && chainProductId != null) {
                        vm.onProductSelected(
                            RewardsGuidanceProductCardData(
                                productId = productId,
                                chainProductId = chainProductId,
                                productName = product.name,
                                imageUrl = product.imageUrl,
                                productDescription = product.description,
                                price = product.price,
                            ),
                            vm.currentStep.value + 1
                        )
                    }
                },
                onReviewCompleted = { vm.onCheckFeaturedAdded(vm.currentStep.value) },
                onBackPressed = { navController.popBackStack() },
            )
        }
        CollectEffect(vm.guidanceFinished) {
            navController.navigate(Cart()) {
                popUpTo<RewardGuidanceRoute> { inclusive = true }
            }
        }
    }
}
