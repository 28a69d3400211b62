/*
 * Wraps a placement step as a one-argument lambda: given the scope, it hands the scope, the
 * measurables and their measured placeables to the measurer's e method.
 */
package com.mobile.potbelly.compose.menu.product

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import f3.l1_2
import k4.y_2

private class BodyMainContainerInfoMeasurePlacement(
    private val measurer: y_2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (l1_2) -> Unit {

    override fun invoke(scope: l1_2) {
        measurer.e(scope, measurables, placeableMap)
    }
}
