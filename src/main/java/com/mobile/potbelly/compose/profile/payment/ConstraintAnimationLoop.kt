/*
 * Runs a two-slot ConstraintSet animation fed from a channel. Each set it receives becomes the
 * target, and progress animates between the start slot (0) and the end slot (1). direction holds
 * the side progress moves to next, and the slot on that side is overwritten before moving. The
 * loop runs until the channel closes, finishing each animation before it reads the next set.
 */
package com.mobile.potbelly.compose.profile.payment

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

suspend fun animateConstraintChanges(channel: Channel<ConstraintSet>, direction: MutableIntState, progress: Animatable<Float, AnimationVector1D>, animateChangesSpec: AnimationSpec<Float>, finishedAnimationListener: (() -> Unit)?, startConstraint: MutableState<ConstraintSet?>, endConstraint: MutableState<ConstraintSet?>) {
    for (newConstraint in channel) {
        // Prefer a newer constraint set if one is already queued
        val resolvedConstraint = channel.tryReceive().getOrNull() ?: newConstraint
        // The slot progress rests on now. For example, direction 1 means progress is at 0, showing
        // startConstraint.
        val currentConstraint = if (direction.intValue == 1) startConstraint.value else endConstraint.value
        // A set equal to the one shown is skipped, with no animation and no listener call.
        if (resolvedConstraint != currentConstraint) {
            if (direction.intValue == 1) {
                endConstraint.value = resolvedConstraint
            } else {
                startConstraint.value = resolvedConstraint
            }
            progress.animateTo(direction.intValue.toFloat(), animateChangesSpec)
            // Example: start=A and direction 1. Set C fills end and animates to 1, and direction
            // becomes 0. The next set D then fills start and animates back to 0.
            direction.intValue = if (direction.intValue == 1) 0 else 1
            finishedAnimationListener?.invoke()
        }
    }
}
