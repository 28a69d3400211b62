package com.mobile.potbelly.compose.menu.product

import androidx.compose.foundation.lazy.LazyListScope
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
