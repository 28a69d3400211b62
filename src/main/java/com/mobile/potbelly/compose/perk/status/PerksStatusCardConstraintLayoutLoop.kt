/*
 * Runs a suspending loop that takes constraint sets from a ConfigSource and drives a progress
 * animation between two state slots. targetState picks which slot a new set fills and which end
 * the animation heads for, and it flips after each animation, so the slots alternate.
 */
package com.mobile.potbelly.compose.perk.status

import animation.ChangeSpec
import animation.ProgressAnimatable
import callback.Function0
import channels.ConfigResolver
import channels.ConfigSource
import constraint.ConstraintSet
import runtime.MutableIntState
import runtime.MutableState2

// Animates between the start and end constraint sets whenever a new set arrives on the channel.
suspend fun perksStatusCardConstraintLayoutLoop(
    statusCardSetFlow: ConfigSource,
    targetState: MutableIntState,
    animatable: ProgressAnimatable,
    animationSpec: ChangeSpec,
    onAnimationFinished: Function0<Unit>?,
    startSetState: MutableState2,
    endSetState: MutableState2
) {
    val iterator = statusCardSetFlow.iterator()
    while (iterator.hasNext()) {
        var cardSetValue = iterator.next() as ConstraintSet
        // A set that is already waiting is taken without suspending; when getOrNull yields it, it
        // replaces the set just received, so of two sets arriving together only the second is
        // used.
        var overrideSet = ConfigResolver.getOrNull(statusCardSetFlow.tryReceive()) as ConstraintSet?
        if (overrideSet != null) {
            cardSetValue = overrideSet
        }
        val currentSet = if (targetState.intValue == 1) {
            startSetState.value as ConstraintSet?
        } else {
            endSetState.value as ConstraintSet?
        }
        // The comparison is against the slot now shown. For example, with target 1, start A and
        // arrival B, end becomes B, progress animates to 1.0 and target becomes 0. An equal set
        // causes no animation and no callback.
        if (cardSetValue != currentSet) {
            if (targetState.intValue == 1) {
                endSetState.value = cardSetValue
            } else {
                startSetState.value = cardSetValue
            }
            animatable.animateTo(targetState.intValue.toFloat(), animationSpec)
            val updatedTargetValue = if (targetState.intValue == 1) 0 else 1
            targetState.intValue = updatedTargetValue
            if (onAnimationFinished != null) {
                onAnimationFinished.invoke()
            }
        }
    }
}
