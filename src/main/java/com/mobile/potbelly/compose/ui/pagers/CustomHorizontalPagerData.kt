/*
 * Groups the values one pager page uses: its index, the shared pager state and coroutine scope,
 * and focus handling.
 */
package com.mobile.potbelly.compose.ui.pagers

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

/**
 * Entries in focusRequesterList may be null, and item is untyped and defaults to null.
 */
data class CustomHorizontalPagerData(
    val index: Int,
    val pagerState: PagerState,
    val coroutineScope: CoroutineScope,
    val focusRequesterList: List<FocusRequester?>,
    val currentFocusRequester: FocusRequester,
    val focusManager: FocusManager,
    val testTag: String,
    val item: Any? = null,
)
