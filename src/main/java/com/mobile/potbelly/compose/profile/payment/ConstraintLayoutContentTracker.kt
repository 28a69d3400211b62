/*
 * Content lambda with the (z_2?, Composer, Int) shape. Invoking it writes the tracker shared with
 * ConstraintLayoutMeasurePolicy, then throws NullPointerException.
 */
package com.mobile.potbelly.compose.profile.payment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import h3.x1_2
import k4.v_2
import k4.z_2

class ConstraintLayoutContentTracker(private val contentTracker: MutableState<Unit>, invalidationStrategy: v_2?, private val compositionSource: x1_2?, changed: Int) : (z_2?, Composer, Int) -> Unit {
    var invalidationStrategy: v_2? = invalidationStrategy
    val changed = changed

    override fun invoke(p1: z_2?, p2: Composer, p3: Int) {
        contentTracker.value = Unit
        // No content is available to compose here
        throw NullPointerException()
    }
}
