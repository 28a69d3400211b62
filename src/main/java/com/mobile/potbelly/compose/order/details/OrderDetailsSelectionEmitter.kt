package com.mobile.potbelly.compose.order.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * One stateless instance, so any number of collections can share it.
 */
object OrderDetailsSelectionEmitter : FlowCollector<HandoffOptions> {
    override suspend fun emit(value: HandoffOptions) {
        // Selection changes are only observed; nothing is done with them.
    }
}
