/*
 * Sends one constraint set into a ConfigSource with trySend when invoked; it does not suspend and
 * does not check the result.
 */
package com.mobile.potbelly.compose.perk.status

import callback.Function0
import channels.ConfigSource
import constraint.ConstraintSet

class ProgressBarInformationConstraintLayout1(
    private val channel: ConfigSource,
    private val constraintSet: ConstraintSet
) : Function0<Unit> {
    override fun invoke() {
        channel.trySend(constraintSet)
    }
}
