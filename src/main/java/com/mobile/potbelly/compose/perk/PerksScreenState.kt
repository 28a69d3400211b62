/*
 * Gathers the Compose State values and callbacks the perks screen needs: sign-in status, the
 * selected tab, each tab's content, and loading and error flags, with user actions passed back
 * through lambdas.
 */
package com.mobile.potbelly.compose.perk

import androidx.compose.runtime.State
import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel

/**
 * onTabSelected is given an Int, while the selected tab is read back as a PerksTab; by default it
 * does nothing.
 */
class PerksScreenState(
    val isAuthenticated: State<Boolean>,
    val selectedTabIndex: State<PerksTab>,
    val rewardsState: State<PerksRewardsState>,
    val offersState: State<PerksOffersState>,
    val statusState: State<PerksStatusState>,
    val loadingIndicator: State<Boolean>,
    val isInCartLoading: State<Boolean>,
    val onTabSelected: (Int) -> Unit = {},
    val onClickJoinPerks: () -> Unit,
    val onClickSignIn: () -> Unit,
    val showSomethingWentWrong: State<Boolean>,
    val dismissSnackbar: () -> Unit,
    val updateOnResume: () -> Unit,
    val showRedeemCateringErrorMessage: State<Boolean>,
    val rewardsValidationModalFeedback: State<RewardRuleFeedbackUIModel?>,
    val onDismissRedeemCateringErrorMessage: () -> Unit
)
