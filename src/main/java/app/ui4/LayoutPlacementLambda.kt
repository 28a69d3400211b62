/*
 * Places two lists of children and then, when the selected index changes, may request a scroll
 * toward the selected entry. The placeables go in sequence from a cursor that starts at spacing
 * and advances by each itemSizes[i].b. The measurables are centred over the selected entry's b and
 * aligned to the bottom of layoutHeight. The last handled index is kept in state.d, so the scroll
 * step runs once per change rather than on every placement pass.
 */
package app.ui4

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.max

class LayoutPlacementLambda(
    val cursor: Ref.FloatRef,
    val spacing: Float,
    val placeables: ArrayList<f3.m1_2>,
    val measurables: ArrayList<f3.m1_2>,
    val state: m1.q7_2,
    val measureScope: f3.x0_2,
    val gap: Int,
    val itemSizes: ArrayList<m1.r9_2>,
    val selectedIndex: Int,
    val layoutHeight: Int,
) : Function1<f3.l1_2, Unit> {

    override fun invoke(p1: f3.l1_2) {
        cursor.element = spacing
        val dest = placeables
        val destIdx = dest.size
        var i = 0
        while (i < destIdx) {
            // itemSizes must have at least as many entries as placeables; the cursor is converted
            // through measureScope.C before each placement.
            f3.l1_2.q(p1, dest[i], measureScope.C(cursor.element), 0)
            cursor.element += itemSizes[i].b
            ++i
        }
        val dest2 = measurables
        val destIdx2 = dest2.size
        var i2 = 0
        while (i2 < destIdx2) {
            val it = dest2[i2]
            // Example: if the selected entry's b converts to 100 and it.a is 60, side is 20; an
            // it.a of 120 would give -10, which is clamped to 0.
            val side = max(0, (measureScope.C(itemSizes[selectedIndex].b) - it.a) / 2)
            f3.l1_2.q(p1, it, side, layoutHeight - it.b)
            ++i2
        }
        val state = this.state
        val collector = state.a
        if (state.d == null || state.d.toInt() != selectedIndex) {
            state.d = selectedIndex
            val target = ov.s_2.N0(selectedIndex, itemSizes) as m1.r9_2?
            // Scroll so that the selected item ends up centred where possible.
            target?.let {
                val last = ov.s_2.U0(itemSizes) as m1.r9_2
                val totalWidth = measureScope.C(last.a + last.b) + gap
                val scrollMax = totalWidth - collector.e.j()
                val offset = measureScope.C(it.a) - (scrollMax / 2 - measureScope.C(it.b) / 2)
                val available = totalWidth - scrollMax
                // A negative available is replaced by 0 before it is passed to jw.k_2.s as the
                // upper bound.
                val scrollTarget = jw.k_2.s(offset, 0, if (available < 0) 0 else available)
                // The call on state.b is skipped when collector.a already equals the target.
                if (collector.a.j() != scrollTarget) {
                    gz.e0_2.D(state.b, null, null, m1.e2_2(state, scrollTarget, null, 1), 3)
                }
            }
        }
    }
}
