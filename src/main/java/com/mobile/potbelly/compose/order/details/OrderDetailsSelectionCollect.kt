/*
 * Turns a handoff selection read from snapshot state into a flow and passes settled values to
 * OrderDetailsSelectionEmitter.
 */
package com.mobile.potbelly.compose.order.details

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Suspends until cancelled, and a value is passed on only after 50 ms with no newer distinct
 * value.
 */
@OptIn(FlowPreview::class)
suspend fun orderDetailsSelectionCollect(
    selectedOrderOption: () -> HandoffOptions
) = snapshotFlow(selectedOrderOption).distinctUntilChanged().debounce(50L)
    .collect(OrderDetailsSelectionEmitter)
