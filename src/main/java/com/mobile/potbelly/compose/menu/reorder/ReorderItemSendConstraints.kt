/*
 * A no-argument callback that offers its fixed constraint set to channel through trySend. It
 * discards the result.
 */
package com.mobile.potbelly.compose.menu.reorder

class ReorderItemSendConstraints(
    private val channel: iz.n<k4.o_2>,
    private val constraintSet: k4.o_2,
): Function0<Unit> {
    override fun invoke() {
        channel.trySend(constraintSet)
    }
}
