package com.mobile.potbelly.ui.profile.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.profile.history.CoinsHistoryState

/**
 * The view model has no pull-refresh state of its own: a pull reloads the history, which shows
 * the loading screen instead of the pull indicator.
 */
@Composable
fun CoinsHistoryViewModel.toState() = CoinsHistoryState(
    isLoading = isLoading.collectAsState(),
    isPullFetchingCards = remember { mutableStateOf(false) },
    userPerkInfo = userPerkInfo.collectAsState(),
    onRefresh = ::fetchUserHistory,
)
