/*
 * Watches the view model's scrolledToTabIndex through snapshotFlow and passes each changed value
 * to one ScrollOffsetCollector.
 */
package com.mobile.potbelly.ui.menu

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach

// Keeps the selected category in sync with the scrolled tab index
internal class ScrollSync(private val viewModel: MenuPagerViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val scrollOffsetCollector = ScrollOffsetCollector(viewModel)
        // The work runs in onEach, so the terminal collector ignores values; collect keeps
        // suspending until the calling coroutine is cancelled.
        snapshotFlow { readScrolledToTabIndex(viewModel) }
            .onEach { scrollOffsetCollector(it) }
            .collect(IgnoredIntCollector)
    }

    companion object {
        private fun readScrolledToTabIndex(viewModel: MenuPagerViewModel) =
            viewModel.scrolledToTabIndex.value
    }
}
