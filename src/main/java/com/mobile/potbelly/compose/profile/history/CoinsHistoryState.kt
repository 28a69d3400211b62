package com.mobile.potbelly.compose.profile.history

import s1.w2_2

/**
 * onRefresh defaults to a no-op, so callers may omit it.
 */
data class CoinsHistoryState(
    val isLoading: w2_2,
    val isPullFetchingCards: w2_2,
    val userPerkInfo: w2_2,
    val onRefresh: () -> Unit = {}
)
