/*
 * Measures the children of a constraint layout through the y_2 measurer and returns a layout whose
 * placement reuses the placeables made during measuring.
 */
package com.mobile.potbelly.compose.profile.payment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import k4.y_2

class ConstraintLayoutMeasurePolicy(private val contentTracker: MutableState<Unit>, private val measurer: y_2, private val constraintSet: ConstraintSet, optimizationLevel: Int) : MeasurePolicy {
    val optimizationLevel = optimizationLevel

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // measurer.f fills this map, and the place lambda receives the same instance. Keep it
        // shared so placement sees the measured placeables.
        val placeableMap: MutableMap<Measurable, Placeable> = LinkedHashMap()
        // Reading the tracker makes measurement observe content changes
        contentTracker.value
        val converted: Long = measurer.f(constraints, layoutDirection, constraintSet, measurables, placeableMap, optimizationLevel)
        // The packed size holds the width in the high 32 bits and the height in the low 32. For
        // example, 0x00000064000000C8 gives width 100 and height 200.
        return layout((converted shr 32).toInt(), (converted and 0xFFFFFFFFL).toInt(), emptyMap(), ConstraintLayoutPlaceLambda(measurer, measurables, placeableMap))
    }
}
