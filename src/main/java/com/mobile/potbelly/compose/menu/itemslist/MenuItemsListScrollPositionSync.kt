/*
 * Copies a grid's first visible item index and scroll offset into MenuItemsListState each time
 * either changes.
 */
package com.mobile.potbelly.compose.menu.itemslist

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow

internal suspend fun MenuItemsListState.syncGridScrollPosition(lazyListState: LazyGridState) {
    // Collecting never ends, so this suspends until its coroutine is cancelled.
    snapshotFlow(lazyListState::getScrollPosition).collect {
        updateCurrentGridScrollPosition(it.first, it.second)
    }
}

private fun LazyGridState.getScrollPosition(): Pair<Int, Int> {
    return firstVisibleItemIndex to firstVisibleItemScrollOffset
}
