package com.mobile.potbelly.compose.rewardguidance.selected

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State

/**
 * Marked immutable so Compose can treat it as stable; updates arrive through the wrapped State
 * fields, not by replacing this instance.
 */
@Immutable
data class RewardsProductSelectionState(
    val isLoading: State<Boolean>,
    val guidance: State<Guidance?>,
    val selectedCategoryId: State<String?>,
    val products: State<List<KioskItem>?>,
    val categories: State<List<KioskItemCategory>?>,
    val stepConfig: State<RewardStepConfig?>,
    val currentStep: State<Int>,
    val onCategorySelected: (String) -> Unit,
    val onProductSelected: (String?, KioskItem) -> Unit,
    val onBackPressed: () -> Unit,
    val productCustomizationInfo: RewardsProductCustomizationState
)
