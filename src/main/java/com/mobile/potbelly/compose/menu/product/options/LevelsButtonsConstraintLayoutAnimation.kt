/*
 * Animates a ConstraintLayout between constraint sets that arrive on a channel. Each new set goes
 * into whichever of startConstraint or endConstraint is not on screen. Progress is then animated
 * toward that end, and direction flips so the next set fills the other slot. The caller shares
 * direction, progress and both constraint states with the layout, and must keep this function
 * running in a coroutine for any sent set to show.
 */
package com.mobile.potbelly.compose.menu.product.options

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

suspend fun levelsButtonsConstraintLayoutAnimate(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet?>,
    endConstraint: MutableState<ConstraintSet?>,
) {
    // Suspends until a set arrives and ends only when the channel is closed or the coroutine is
    // cancelled; sets sent while animateTo suspends stay queued for later passes.
    for (constraintSet in channel) {
        // Jump to the newest pending constraint set, if one is already queued.
        val latestConstraintSet = channel.tryReceive().getOrNull()?.run { this } ?: constraintSet

        // Compares against the set now on screen, which is start when direction is 1 (progress
        // sits at 0) and end otherwise, so a set equal to the shown one is dropped without
        // animating.
        if (latestConstraintSet != if (direction.intValue == 1) startConstraint.value else endConstraint.value) {
            // Example: direction 1, start A, incoming B gives end = B, progress animates to 1,
            // direction becomes 0; a later C then compares with B and, if different, goes into
            // start with progress animating back to 0.
            if (direction.intValue == 1) endConstraint.value = latestConstraintSet else startConstraint.value = latestConstraintSet

            progress.animateTo(targetValue = direction.intValue.toFloat(), animationSpec = animateChangesSpec)
            direction.intValue = if (direction.intValue == 1) 0 else 1

            // Runs only after a real change has finished animating, not for dropped duplicates.
            finishedAnimationListener?.invoke()
        }
    }
}
