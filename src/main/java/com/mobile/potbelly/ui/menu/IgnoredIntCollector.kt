package com.mobile.potbelly.ui.menu

import kotlinx.coroutines.flow.FlowCollector

// Terminal collector for the scroll index flow; the work is done before it in onEach
internal object IgnoredIntCollector : FlowCollector<Int> {
    /**
     * Values are discarded; collect still needs a collector to run the flow.
     */
    override suspend fun emit(value: Int) = Unit
}
