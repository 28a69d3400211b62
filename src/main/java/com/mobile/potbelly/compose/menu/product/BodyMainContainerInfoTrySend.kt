/*
 * A no-argument callback that offers one constraint set to the channel with trySend, which never
 * suspends. If the channel refuses the set, the failed result is ignored.
 */
package com.mobile.potbelly.compose.menu.product

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

private class BodyMainContainerInfoTrySend(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet,
) : () -> Unit {

    override fun invoke() {
        channel.trySend(constraintSet)
    }
}
