package com.mobile.potbelly.compose.home.loyalty

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.perk.PerksRewardsState
import com.mobile.potbelly.compose.perk.PerksScreenState
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreen
import com.mobile.potbelly.compose.resources.dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The rewards store: the perks rewards screen in a sheet over the home screen's background.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardsStoreBottomSheet(state: PerksScreenState) {
    val value = state.rewardsState.value
    // Remembered, so every recomposition gets the same scope.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The layout node holding the background and the sheet
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(R.drawable.home_screen_background), contentScale = ContentScale.Crop),
    ) {
        // This is rebuilt only when the rewards state differs, so the cached dismiss callback
        // never calls an older state's handler.
        val onDismissRequest = remember(value) { { dismissSheet(value) } }
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = Modifier.padding(top = dimens.sheetTopPadding),
            sheetState = sheetState,
        ) {
            modalSheetContent(value, scope, sheetState)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun modalSheetContent(state: PerksRewardsState, scope: CoroutineScope, sheetState: SheetState) {
    PerksRewardsScreen(state)
    val value = state.showRewardsStoreBottomSheet.value
    LaunchedEffect(value) {
        // Hide the sheet when it should no longer be shown, then dismiss it once hidden
        if (!state.showRewardsStoreBottomSheet.value) {
            // Dismissal depends on the sheet's visibility when the job ends, and is skipped while
            // it is still visible.
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) {
                    state.dismissRewardsStoreBottomSheet.invoke()
                }
            }
        }
    }
}

private fun dismissSheet(state: PerksRewardsState) {
    state.dismissRewardsStoreBottomSheet.invoke()
}
