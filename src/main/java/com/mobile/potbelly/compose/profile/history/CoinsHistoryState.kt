/*
 * Groups the read-only loading flags, the optional perk info and a refresh callback for the coins
 * history UI; onRefresh defaults to a no-op.
 */
package com.mobile.potbelly.compose.profile.history

import androidx.compose.runtime.State
import app.entity.UserPerkInfo

data class CoinsHistoryState(
    val isLoading: State<Boolean>,
    val isPullFetchingCards: State<Boolean>,
    val userPerkInfo: State<UserPerkInfo?>,
    val onRefresh: () -> Unit = {}
)
