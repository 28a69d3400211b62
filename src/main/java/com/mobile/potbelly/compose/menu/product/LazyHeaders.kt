package com.mobile.potbelly.compose.menu.product

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

// Adds a keyed item to a list, as the grid header does for a grid.
fun LazyListScope.header(
    key: Any?,
    content: @Composable () -> Unit
) {
    item(key = key) {
        content()
    }
}

// Adds a full-width item to the grid.
fun LazyGridScope.header(
    key: Any?,
    content: @Composable () -> Unit
) {
    // maxLineSpan makes the item fill the whole row whatever the column count.
    item(
        key = key,
        span = { GridItemSpan(maxLineSpan) }
    ) {
        content()
    }
}
