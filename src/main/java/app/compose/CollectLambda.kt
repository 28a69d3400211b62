/*
 * Suspends to collect one flow of a ContentState, picked by kind, and hands each value to a
 * ValueCollector built with the host and the same kind number.
 */
package app.compose

import app.flows.FlowUtils
import kotlinx.coroutines.CoroutineScope

// Collects one of the host's flows, chosen by kind, into a collector for the same kind.
class CollectLambda(
    private val host: ContentState,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 to 6 falls to flowL with collector kind 7; each branch suspends
        // until its flow completes or the calling coroutine is cancelled.
        when (kind) {
            0 -> host.flowA.collect(ValueCollector(host, 0))
            1 -> host.flowB.collect(ValueCollector(host, 1))
            2 -> host.flowH.collect(ValueCollector(host, 2))
            3 -> host.flowI.collect(ValueCollector(host, 3))
            4 -> host.flowK.collect(ValueCollector(host, 4))
            // Kind 5 wraps its collector in a SwitchingFlowCollector, and kind 6 first merges
            // flowE, flowN and flowA through StateCombiner.
            5 -> host.flowM.collect(SwitchingFlowCollector(ValueCollector(host, 5), 0))
            6 ->
                FlowUtils
                    .combine(
                        host.flowE,
                        host.flowN,
                        host.flowA,
                        StateCombiner(host),
                    )
                    .collect(ValueCollector(host, 6))
            else -> host.flowL.collect(ValueCollector(host, 7))
        }
    }
}
