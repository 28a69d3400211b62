package com.mobile.potbelly.compose.cart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Animates transitions between constraint sets for the cart drawer bottom container.
 *
 * This suspending function listens to changes on the provided channel for ConstraintSet objects representing
 * different states of the cart drawer layout. It uses progress animated between the start and end constraints and animation specs.
 *
 * @param channel Channel emitting ConstraintSet changes triggered by the sender.
 * @param direction MutableIntState indicating the current animation direction (0 or 1).
 * @param progress Animatable controlling the animation progress between 0f and 1f.
 * @param animateChangesSpec Animation specification for progress animation.
 * @param finishedAnimationListener Optional callback invoked when animation completes.
 * @param startConstraint MutableState holding the current start ConstraintSet.
 * @param endConstraint MutableState holding the current end ConstraintSet.
 */
internal suspend fun animateConstraintSetChanges(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet?>,
    endConstraint: MutableState<ConstraintSet?>,
) {
    // Iterate over incoming ConstraintSet changes from the channel.
    for (newConstraintSet in channel) {
        // Read the latest ConstraintSet from the channel, if available.
        val latestConstraintSet: ConstraintSet? = channel.tryReceive().getOrNull()

        // Use the latest constraint if available, otherwise fall back to the one just received.
        val targetConstraintSet: ConstraintSet = latestConstraintSet ?: newConstraintSet

        // Read the current start and end constraint sets.
        val startDirection = startConstraint.value
        // Direction 1 means progress rests at 0 with the start set shown; direction 0 means it
        // rests at 1 with the end set shown.
        val endDirection = endConstraint.value

        // Determine the current constraint based on the animation direction.
        val startConstraintSet = if (direction.intValue == 1) startDirection else endDirection

        // Skip if the new constraint matches the current one to avoid redundant animation.
        if (targetConstraintSet != startConstraintSet) {
            // Replace the constraint set on the side being animated towards.
            if (direction.intValue == 1) {
                // Only the slot not on screen is replaced, so the visible layout does not jump.
                // Progress then runs from 0 to 1.
                endConstraint.value = targetConstraintSet
            } else {
                // Progress rests at 1 here, so the start slot is overwritten and progress runs
                // back to 0. For example, after A→B, a new C lands in start and animates B→C.
                // animateTo suspends, so later sends wait in the channel. When several are queued,
                // only one extra set is pulled per pass.
                startConstraint.value = targetConstraintSet
            }

            // Animate the progress value towards the current direction using the spec.
            progress.animateTo(
                targetValue = direction.intValue.toFloat(),
                animationSpec = animateChangesSpec,
            )

            // Toggle direction between 0 and 1 for the next animation.
            direction.intValue = if (direction.intValue == 1) 0 else 1

            // Notify the listener that the animation has finished.
            finishedAnimationListener?.invoke()
        }
    }
}
