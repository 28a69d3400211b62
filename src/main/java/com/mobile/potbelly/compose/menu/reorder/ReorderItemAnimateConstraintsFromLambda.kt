/*
 * Same loop as ReorderItemAnimateConstraints: each constraint set from channel is compared with
 * the holder chosen by direction, and a differing one goes into the opposite holder. Then
 * progress.c gets direction and the spec, direction is flipped and the listener is called.
 */
package com.mobile.potbelly.compose.menu.reorder

import app.dispatch.o_2
import kotlinx.coroutines.CoroutineScope
import s1.y0_2
import s1.z0_2

class ReorderItemAnimateConstraintsFromLambda(
    private val channel: iz.n<k4.o_2>,
    private val direction: y0_2,
    private val progress: a0.e_2<Float, *>,
    private val animateChangesSpec: o_2<Float>,
    private val finishedAnimationListener: Function0<Unit>?,
    private val startConstraint: z0_2<k4.o_2>,
    private val endConstraint: z0_2<k4.o_2>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val iterator = channel.iterator()
        while (iterator.a()) {
            val receiveValue = iterator.c()
            val newValue = channel.d().a() ?: receiveValue
            // Direction 1 compares against start and writes end, and any other value compares
            // against end and writes start. A value equal to the compared holder changes nothing,
            // and the listener is not called.
            if (newValue != if (direction.j() == 1) startConstraint.value else endConstraint.value) {
                if (direction.j() == 1) {
                    endConstraint.value = newValue
                } else {
                    startConstraint.value = newValue
                }
                progress.c(direction.j().toFloat(), animateChangesSpec)

                // The flip makes the next differing value go to the other holder.
                direction.m(if (direction.j() == 1) 0 else 1)
                finishedAnimationListener?.invoke()
            }
        }
    }
}
