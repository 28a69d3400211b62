/*
 * Suspends while collecting one of the view model's four flows, handing each emitted value to a
 * StateFlowCollector tagged with the same kind number. eventFlow serves both kind 0 and kind 2,
 * and any kind other than 0 to 3 selects commandFlow. The scope argument is not used.
 */
package app.compose

import kotlinx.coroutines.CoroutineScope

/**
 * Collects one of the view model's flows, selected by [kind], into a [StateFlowCollector].
 */
class FlowCollectingContinuation(
    private val viewModel: PaymentViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.eventFlow.collect(StateFlowCollector(viewModel, 0))
            1 -> viewModel.uiState.collect(StateFlowCollector(viewModel, 1))
            2 -> viewModel.eventFlow.collect(StateFlowCollector(viewModel, 2))
            3 -> viewModel.effectFlow.collect(StateFlowCollector(viewModel, 3))
            else -> viewModel.commandFlow.collect(StateFlowCollector(viewModel, 4))
        }
    }
}
