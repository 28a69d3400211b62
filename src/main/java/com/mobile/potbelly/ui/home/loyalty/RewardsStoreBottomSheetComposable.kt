package com.mobile.potbelly.ui.home.loyalty

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.mobile.potbelly.compose.home.loyalty.RewardsStoreBottomSheet
import com.mobile.potbelly.ui.MainWindowControls
import com.mobile.potbelly.ui.RewardsStore
import com.mobile.potbelly.ui.perk.PerksViewModel
import com.mobile.potbelly.ui.perk.toState
import events.CollectEffect

import org.koin.androidx.compose.koinViewModel

/**
 * This file contains the NavGraph destination and content for the
 * [com.mobile.potbelly.compose.home.loyalty.RewardsStoreBottomSheet].
 */

fun NavGraphBuilder.rewardsStoreBottomSheetComposable(
    navController: NavController,
    controls: MainWindowControls,
) = composable<RewardsStore>(
    content = { navBackStackEntry ->
        val perksViewModel = koinViewModel<PerksViewModel>()
        val rewardsStoreState = perksViewModel.toState()

        RewardsStoreBottomSheet(rewardsStoreState)
        perksViewModel.updateShowRewardsStoreBottomSheet()

        val dismissRewardsStoreCollector = remember(navController) { DismissRewardsStoreCollector(navController) }
        CollectEffect(perksViewModel.dismissRewardsStore) { dismissRewardsStoreCollector.emit(it) }
        val redeemOnlineCollector = remember(navController) { RedeemOnlineCollector(navController) }
        CollectEffect(perksViewModel.redeemOnline) { redeemOnlineCollector.emit(it) }
        val locationHandoffCollector = remember(navController) { LocationHandoffCollector(navController) }
        CollectEffect(perksViewModel.locationHandoff) { locationHandoffCollector.emit(it) }
    },
)
