/*
 * Wraps one fixed ConstraintSet as a no-argument callback that offers it to a ConstraintSet
 * channel.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class LevelsModifierCardConstraintLayoutCallback(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet,
) : () -> Unit {
    override fun invoke() {
        // trySend does not suspend, and its result is not checked.
        channel.trySend(constraintSet)
    }
}
