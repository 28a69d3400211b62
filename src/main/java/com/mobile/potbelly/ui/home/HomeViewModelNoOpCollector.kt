/*
 * Flow collector that accepts Unit values and does nothing with them.
 */
package com.mobile.potbelly.ui.home

import kotlinx.coroutines.flow.FlowCollector

object HomeViewModelNoOpCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = Unit
}
