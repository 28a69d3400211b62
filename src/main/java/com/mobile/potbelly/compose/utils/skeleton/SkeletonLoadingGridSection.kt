package com.mobile.potbelly.compose.utils.skeleton

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

/**
 * The grid's form of [skeletonLoadingSection] (the perks rewards grid): emits [skeletonContent]
 * placeholders while [isLoading] is true, a full-width one or [quantity] cells, otherwise [content].
 */
fun LazyGridScope.skeletonLoadingSection(
    key: String,
    isLoading: Boolean,
    fullWidth: Boolean = true,
    quantity: Int = 1,
    skeletonContent: @Composable () -> Unit,
    content: LazyGridScope.() -> Unit,
) {
    if (isLoading) {
        if (fullWidth) {
            item(key = "${key}_skeleton", span = { GridItemSpan(maxLineSpan) }) {
                skeletonContent()
            }
        } else {
            items(count = quantity, key = { index -> "${key}_skeleton_$index" }) {
                skeletonContent()
            }
        }
    } else {
        content()
    }
}
