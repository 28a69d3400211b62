/*
 * Stores a new range: both modes write min and max into state.a.g and state.a.h through m, and
 * record min in floatRef so callers can read back the lower bound.
 */
package app.ui4

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class RangeValueUpdater(
    val state: n1.j_2,
    val floatRef: Ref.FloatRef,
    val mode: Int,
) :
    Function2<Float, Float, Unit> {

    override fun invoke(min: Float, max: Float) {
        when (mode) {
            0 -> {
                state.a.g.m(min)
                state.a.h.m(max)
                floatRef.element = min
            }

            else -> {
                state.a.g.m(min)
                state.a.h.m(max)
                floatRef.element = min
            }
        }
    }

}
