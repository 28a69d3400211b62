/*
 * Offers the same stored constraint set to channel through trySend on each call. The returned
 * result is ignored.
 */
package com.mobile.potbelly.compose.menu.reorder

class ReorderItemSendConstraintsFromLambda(
    private val channel: iz.n<k4.o_2>,
    private val constraintSet: k4.o_2
) : Function0<Unit> {
    override operator fun invoke() {
        channel.trySend(constraintSet)
    }
}
