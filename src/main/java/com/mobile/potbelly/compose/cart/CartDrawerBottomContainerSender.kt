package com.mobile.potbelly.compose.cart

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Sends a constraint set to the channel that drives the cart drawer bottom container animation.
 *
 * @param channel The channel to send the constraint set changes to.
 * @param constraintSet The constraint set to send through the channel.
 */
internal class CartDrawerBottomContainerSender(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet,
) : () -> Unit {
    override fun invoke() {
        // trySend never suspends, so this works from a plain callback; if the channel is full or
        // closed, the set is not delivered.
        channel.trySend(constraintSet)
    }
}
