/*
 * Bundles what the reward product selection screen reads and calls. Loading flag, guidance, chosen
 * category, products, categories, step config and current step each arrive as observable State.
 * Category, product and back actions go out through callbacks. Customization info is passed as a
 * plain value.
 */
package com.mobile.potbelly.compose.rewardguidance.selected

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel
import com.mobile.potbelly.compose.rewardguidance.StepConfig

/**
 * Values change inside the wrapped State objects, so this holder can stay the same instance while
 * readers of each State recompose.
 */
@Immutable
data class RewardsProductSelectionState(
    val isLoading: State<Boolean>,
    val guidance: State<RewardGuidanceUIModel?>,
    val selectedCategoryId: State<String?>,
    val products: State<List<RewardsGuidanceProductCardData>>,
    val categories: State<List<RewardGuidanceUIModel.MenuCategory>>,
    val stepConfig: State<StepConfig>,
    val currentStep: State<Int>,
    val onCategorySelected: (String) -> Unit,
    val onProductSelected: (RewardsGuidanceProductCardData, Int) -> Unit,
    val onBackPressed: () -> Unit,
    val productCustomizationInfo: RewardsProductCustomizationState
)
