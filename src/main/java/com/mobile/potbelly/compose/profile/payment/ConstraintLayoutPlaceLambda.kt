/*
 * Placement step that ConstraintLayoutMeasurePolicy.measure returns. It passes the scope, the
 * measurables and the placeable map filled during measuring to measurer.e.
 */
package com.mobile.potbelly.compose.profile.payment

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import k4.y_2

internal class ConstraintLayoutPlaceLambda(private val measurer: y_2, private val measurables: List<Measurable>, private val placeableMap: MutableMap<Measurable, Placeable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        measurer.e(p1, measurables, placeableMap)
    }
}
