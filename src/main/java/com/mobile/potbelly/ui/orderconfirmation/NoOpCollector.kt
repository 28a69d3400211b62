package com.mobile.potbelly.ui.orderconfirmation

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that ignores every emitted value.
 */
object NoOpCollector : FlowCollector<Unit> {
    /**
     * Values are dropped, so collecting only drives the upstream flow's side effects.
     */
    override suspend fun emit(value: Unit) = Unit
}
