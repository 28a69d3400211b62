/*
 * Shared base for recording sessions. Each session gets a timer keyed by its view id and a
 * main-dispatcher scope whose SupervisorJob stops one failing child from cancelling the others.
 * Its worker dispatcher is narrowed to one task at a time.
 */
package norlavo

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob

internal abstract class RecordingSessionBase(
    viewId: Int,
    var callback: (Any) -> Unit,
    var sessionHost: DelegatingLogger?,
    mainDispatcher: CoroutineDispatcher,
    workerDispatcher: CoroutineDispatcher,
) : CoroutineScope {
    val timer = SnapshotEventMapper(viewId)
    override val coroutineContext: CoroutineContext = mainDispatcher + SupervisorJob()

    @OptIn(ExperimentalCoroutinesApi::class)
    val workerDispatcher = workerDispatcher.limitedParallelism(1)

    abstract val name: String

    abstract fun start()
}
