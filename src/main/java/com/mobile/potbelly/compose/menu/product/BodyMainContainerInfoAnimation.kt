/*
 * Runs a loop that swaps constraint sets through two slots. Each set taken from the channel is
 * written into whichever of the start or end slots is not showing. Progress then animates toward
 * that slot and the direction flips. direction, progress and both slots are shared state, and the
 * loop reads direction to pick the slot that is not showing.
 */
package com.mobile.potbelly.compose.menu.product

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

private class BodyMainContainerInfoAnimation(
    private val channel: Channel<ConstraintSet>,
    private val direction: MutableIntState,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val animateChangesSpec: AnimationSpec<Float>,
    private val finishedAnimationListener: (() -> Unit)?,
    private val startConstraint: MutableState<ConstraintSet>,
    private val endConstraint: MutableState<ConstraintSet>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val iterator = channel.iterator()
        // hasNext suspends until a value arrives and returns false only after the channel is
        // closed, so the loop runs for the channel's whole lifetime. Sets sent while animateTo
        // runs wait in the channel.
        while (iterator.hasNext()) {
            val received: ConstraintSet = iterator.next()
            // Skip to the most recent constraint set if more are already queued
            val latest: ConstraintSet? = channel.tryReceive().getOrNull()
            val newConstraintSet: ConstraintSet = if (latest != null) latest else received
            val currentConstraintSet: ConstraintSet =
                if (direction.intValue == 1) startConstraint.value else endConstraint.value
            // A set equal to the one showing is skipped: no slot is written, nothing animates, the
            // direction stays the same and the listener is not called.
            if (newConstraintSet != currentConstraintSet) {
                // Direction 1 means the start set shows at progress 0. A new set B goes into end,
                // progress animates to 1 and direction becomes 0. The next set C then goes into
                // start and progress animates back to 0.
                if (direction.intValue == 1) {
                    endConstraint.value = newConstraintSet
                } else {
                    startConstraint.value = newConstraintSet
                }
                val target: Float = direction.intValue.toFloat()
                // animateTo suspends until the animation ends. If it is interrupted, it throws, so
                // the direction flip and listener below do not run.
                progress.animateTo(target, animateChangesSpec)
                val nextDirection: Int = if (direction.intValue != 1) 1 else 0
                direction.intValue = nextDirection
                if (finishedAnimationListener != null) {
                    finishedAnimationListener()
                }
            }
        }
    }
}
