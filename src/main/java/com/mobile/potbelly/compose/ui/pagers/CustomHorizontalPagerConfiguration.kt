/*
 * Holds the layout settings for a horizontal pager: content padding, spacing between pages and
 * page size.
 */
package com.mobile.potbelly.compose.ui.pagers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Dp

/**
 * The page callback receives an Int and defaults to a no-op, so callers may leave it out.
 */
data class CustomHorizontalPagerConfiguration(
    val contentPadding: PaddingValues,
    val pageSpacing: Dp,
    val pageSize: PageSize,
    val exposeCurrentPage: (Int) -> Unit = { /* do nothing */ }
)
