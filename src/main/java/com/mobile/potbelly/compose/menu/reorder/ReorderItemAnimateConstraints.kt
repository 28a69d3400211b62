/*
 * Runs as a coroutine body that reads constraint sets from channel and, for each new one, stores
 * it in the holder on the far side, passes direction as a float and animateChangesSpec to
 * progress.c, flips direction between 1 and 0 and calls the optional listener.
 */
package com.mobile.potbelly.compose.menu.reorder

import app.dispatch.o_2
import kotlinx.coroutines.CoroutineScope
import s1.y0_2
import s1.z0_2

class ReorderItemAnimateConstraints(
    private val channel: iz.n<k4.o_2>,
    private val direction: y0_2,
    private val progress: a0.e_2<Float, *>,
    private val animateChangesSpec: o_2<Float>,
    private val finishedAnimationListener: Function0<Unit>?,
    private val startConstraint: z0_2<k4.o_2>,
    private val endConstraint: z0_2<k4.o_2>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val iterator = channel.iterator()
        while (iterator.a()) {
            val receiveValue = iterator.c()
            // When channel.d().a() returns non-null, that value replaces the one just received.
            val newValue = channel.d().a() ?: receiveValue
            // For example, with direction 1, start A and end A, value B is stored in end and
            // direction becomes 0. A second B then equals end and is skipped.
            if (newValue != (if (direction.j() == 1) startConstraint.value else endConstraint.value)) {
                if (direction.j() == 1) {
                    endConstraint.value = newValue
                } else {
                    startConstraint.value = newValue
                }

                progress.c(direction.j().toFloat(), animateChangesSpec)

                direction.m(if (direction.j() == 1) 0 else 1)
                finishedAnimationListener?.invoke()
            }
        }
    }
}
