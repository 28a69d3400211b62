/*
 * Renders the carousel entry at a given index by taking its ReorderItemState from the list and
 * passing it to ReorderItem.
 */
package com.mobile.potbelly.compose.menu.reorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ReorderItemsCarouselItemContent(
    private val items: List<ReorderItemState>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Throws IndexOutOfBoundsException when index is outside items.
        val state = items[index]
        ReorderItem(
            state = state,
            modifier = Modifier
        )
    }
}
