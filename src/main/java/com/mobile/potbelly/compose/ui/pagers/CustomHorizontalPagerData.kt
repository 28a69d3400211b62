package com.mobile.potbelly.compose.ui.pagers

import kotlinx.coroutines.CoroutineScope
import m2.FocusManager
import m2.FocusRequester
import q0.PagerState

/**
 * item is untyped and defaults to null, so a page can be built without any backing value.
 */
data class CustomHorizontalPagerData(
    val index: Int,
    val pagerState: PagerState,
    val coroutineScope: CoroutineScope,
    val focusRequesterList: List<FocusRequester>,
    val currentFocusRequester: FocusRequester,
    val focusManager: FocusManager,
    val testTag: String,
    val item: Any? = null,
)
