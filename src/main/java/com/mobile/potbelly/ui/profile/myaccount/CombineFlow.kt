/*
 * Wraps the flows in combineTransform so that, once each has emitted, every later value from any
 * of them reruns the view model's combineTransform, whose Unit emissions reach the collector.
 */
package com.mobile.potbelly.ui.profile.myaccount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class CombineFlow(
    private val flows: Array<Flow<Any>>,
    private val viewModel: MyAccountViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        combineTransform<Any, Unit>(
            *flows
        ) { values ->
            viewModel.combineTransform(this, values)
        }.collect(collector)
    }
}
