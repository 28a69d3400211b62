package com.mobile.potbelly.compose.ui.pagers

import f4.Dp
import l0.PaddingValues
import q0.PageSize

/**
 * exposeCurrentPage defaults to a no-op, so callers that ignore the current page index can omit
 * it.
 */
data class CustomHorizontalPagerConfiguration(
    val contentPadding: PaddingValues,
    val pageSpacing: Dp,
    val pageSize: PageSize,
    val exposeCurrentPage: (Int) -> Unit = { /* do nothing */ }
)
