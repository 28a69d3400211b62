/*
 * Runs one of two pointer routines chosen by kind. Kind 0 hands target a PointerTimeoutJob bound
 * to scope and owner; any other kind casts target to b3.s0_2 and calls H.
 */
package app.payments.coroutines

import kotlinx.coroutines.CoroutineScope
import app.ui4.ob

class PointerInputCollectJob(
    val target: b3.a0_2,
    val owner: ob,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> h0.g_2.i(target, PointerTimeoutJob(scope, owner))
            else -> (target as b3.s0_2).H(f1.z_2(scope, owner, null))
        }
    }
}
