package com.mobile.potbelly.ui.profile.myaccount

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for combined validation flow (internal flow for updating save button state)
 */
internal object UnitCollector : FlowCollector<Unit> {
    /**
     * Emitted values carry no data; the flow is collected only for its side effects.
     */
    override suspend fun emit(value: Unit) {
        // Nothing to do here; the save button state is updated in the combine transform
    }
}
