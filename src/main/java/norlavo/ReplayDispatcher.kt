/*
 * Holds two single-thread coroutine dispatchers and launches submitted blocks in the session's
 * scope on the second one, so all such blocks run on the same thread.
 */
package norlavo

import com.amplitude.android.norlavo.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

class ReplayDispatcher(
    val session: a_2
) {
    val primaryDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    val secondaryDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    init {
        // a third dispatcher is created but not kept
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    fun launch(block: suspend CoroutineScope.() -> Unit) {
        // The block runs as a child of the session scope, so cancelling that scope also cancels
        // the block.
        session.launch(secondaryDispatcher) {
            block()
        }
    }
}
