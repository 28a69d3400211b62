/*
 * Consumes constraint sets from a channel and animates one shared progress value between two
 * constraint slots, start at 0 and end at 1. The direction state decides which slot receives each
 * new set and where progress goes next. Each pass fills the slot progress is moving toward,
 * animates there, then flips the direction.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Animates between the start and end constraint sets whenever a new constraint set arrives on [channel].
 */
private suspend fun animateLevelsConstraints(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>
) {
    for (constraint in channel) {
        // Skip to the most recent constraint set if more are already queued
        val targetConstraintSet = channel.tryReceive()
            .getOrNull() ?: constraint
        // If direction is 1, progress rests at 0 showing the start slot, so a target equal to the
        // set already on screen needs no animation.
        if (targetConstraintSet == if (direction.intValue == 1) startConstraint.value else endConstraint.value) {
            continue
        }

        if (direction.intValue == 1) {
            endConstraint.value = targetConstraintSet
        } else {
            startConstraint.value = targetConstraintSet
        }

        // This suspends until the animation finishes, so later channel items wait and one
        // animation is never cut short by the next. For example, with direction 1 the end slot is
        // set, progress goes to 1, and direction becomes 0, so the next set fills the start slot.
        progress.animateTo(direction.intValue.toFloat(), animateChangesSpec)
        direction.intValue = if (direction.intValue == 1) 0 else 1

        finishedAnimationListener?.invoke()
    }
}
