package com.mobile.potbelly.compose.cart

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * A measure policy for the cart bottom container content.
 *
 * This measure policy is responsible for measuring and laying out the composables inside the bottom container of the cart.
 *
 * @param measurer The [Measurer] responsible for constraint-based layout.
 * @param measurables The list of [Measurable]s to be measured.
 * @param placeableMap The map of [Placeable]s for the [Measurable]s.
 */
internal class CartBottomContainerMeasure(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable?>,
) {
    /**
     * The measurer fills placeableMap here. The placement step must read this same map, or the
     * measured children are never placed.
     */
    operator fun MeasureScope.invoke() {
        measurer.performLayout(this, measurables, placeableMap)
    }
}
