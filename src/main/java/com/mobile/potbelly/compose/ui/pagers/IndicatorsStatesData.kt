package com.mobile.potbelly.compose.ui.pagers

import kotlinx.coroutines.CoroutineScope
import n0.a0_2
import q0.PagerState

/**
 * Bundles the pager state, indicator scroll state and coroutine scope so they travel as one value.
 */
data class IndicatorsStatesData(
    val pagerState: PagerState,
    val indicatorScrollState: a0_2,
    val coroutineScope: CoroutineScope,
)
