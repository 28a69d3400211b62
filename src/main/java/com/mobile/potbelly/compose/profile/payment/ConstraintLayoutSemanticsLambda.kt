/*
 * Semantics lambda that forwards its receiver together with a non-null y_2 measurer to c0_2.a.
 */
package com.mobile.potbelly.compose.profile.payment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import k4.c0_2
import k4.y_2

internal class ConstraintLayoutSemanticsLambda(private val measurer: y_2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        c0_2.a(p1, measurer)
    }
}
