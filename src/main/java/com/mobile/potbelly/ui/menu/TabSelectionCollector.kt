package com.mobile.potbelly.ui.menu

import kotlinx.coroutines.flow.FlowCollector

// Selects the tab only for positive indexes
internal class TabSelectionCollector(
    private val viewModel: MenuPagerViewModel,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Zero and negative values are dropped, so index 0 is never selected here.
        value.takeIf { it > 0 }?.let {
            viewModel.onTabSelected(it)
        }
    }
}
