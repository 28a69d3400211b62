/*
 * Pairs the pager's state with the indicator row's lazy-list scroll state and a coroutine scope to
 * launch scrolls in.
 */
package com.mobile.potbelly.compose.ui.pagers

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

data class IndicatorsStatesData(
    val pagerState: PagerState,
    val indicatorScrollState: LazyListState,
    val coroutineScope: CoroutineScope,
)
