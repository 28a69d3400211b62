/*
 * Calls c on owner with a j1 priority: Default when kind is 0 and UserInput for any other kind.
 * owner must be a pb_2, or the cast throws.
 */
package app.payments.coroutines

import app.ui.j1
import kotlinx.coroutines.CoroutineScope
import app.ui4.ob
import app.ui4.pb_2

class PriorityCollectJob(
    val owner: ob,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (owner as pb_2).c(j1.Default)
            else -> (owner as pb_2).c(j1.UserInput)
        }
    }
}
