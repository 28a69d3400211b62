/*
 * Callback that offers its fixed ConstraintSet to the channel without suspending. The trySend
 * result is ignored.
 */
package com.mobile.potbelly.compose.profile.payment

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetSender(private val channel: Channel<ConstraintSet>, private val constraintSet: ConstraintSet) : () -> Unit {
    override fun invoke() {
        channel.trySend(constraintSet)
    }
}
