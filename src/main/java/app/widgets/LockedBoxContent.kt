/*
 * Draws a title centred within a box scope and, at the iconAlignment position, either a loading
 * indicator, a lock icon or nothing. loading is checked before locked, so when both are true only
 * the indicator appears. Each of the three branches calls Z with its own key and ends with
 * q(false). The indicator and lock branches also emit a wrapper box between d0() and q(true),
 * using the same steps as ContentCard's box. The lock icon's alpha depends on enabled.
 */
package app.widgets

import app.loading.Loading
import com.mobile.potbelly.R

/** Centered title with either a progress indicator or a lock icon aligned beside it. */
public class LockedBoxContent(
    public val title: String,
    public val textColor: Long,
    public val textStyle: s3.t0_2,
    public val loading: Boolean,
    public val locked: Boolean,
    public val lockTint: Long,
    public val enabled: Boolean,
) : dw.o_2 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        val scope = p1 as l0.u_2
        val composer = p2 as s1.n
        val changed = (p3 as Number).toInt()
        val iconAlignment = h2.d_2.f
        val boxAlignment = h2.d_2.a
        var dirty = changed
        // When the low two bits are unset, dirty gets 4 if g(scope) is true and 2 otherwise. For
        // example, changed = 0 with g true gives dirty = 4.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if ((composer as s1.r_2).g(scope)) 4 else 2)
        }
        // Skipping needs the bits of 0x13 to read exactly 18: bits 16 and 2 set and bit 1 clear.
        // With dirty = 4 the masked value is 0, so content is emitted.
        if ((dirty and 0x13) == 18 && (composer as s1.r_2).B()) {
            (composer as s1.r_2).S()
        } else {
            val center = h2.d_2.e
            val constraintsScope = scope as l0.v_2
            val boxScope = l0.t_2.a
            val baseModifier = h2.n.b
            // The title is always placed at the centre alignment, regardless of which branch draws
            // beside it.
            val textModifier = boxScope.a(baseModifier, center)
            g1.j5_2.b(
                title, textModifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle,
                composer, 0, 0, 65528,
            )
            if (loading) {
                val composerImpl = composer as s1.r_2
                composerImpl.Z(290956853)
                // The indicator and lock branches build the same wrapper modifier, with 8.0f in
                // the third float slot of l0.d_2.B and mask 11, so changing one without the other
                // would misalign them.
                val indicatorBoxModifier =
                    l0.d_2.B(
                        androidx.compose.foundation.layout.b_2.p(baseModifier, constraintsScope.b()),
                        0.0f,
                        0.0f,
                        8.0f,
                        0.0f,
                        11,
                    )
                val measurePolicy = l0.p_2.d(boxAlignment, false)
                // Unlike ContentCard, which uses s1.z_2.t, this hash comes from
                // composerImpl.T.hashCode().
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = fw.a_2.Y(indicatorBoxModifier, composerImpl)
                val factory = h3.g_2.b
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.n0()
                }
                s1.z_2.G(measurePolicy, h3.g_2.f, composerImpl)
                s1.z_2.G(localMap, h3.g_2.e, composerImpl)
                val setCompositeKeyHash = h3.g_2.g
                if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                    f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                s1.z_2.G(materialized, h3.g_2.d, composerImpl)
                // The indicator colour is d() on composerImpl.k(g1.y0_2.a) cast to g1.x0_2.
                Loading.indicator(
                    0,
                    0,
                    (composerImpl.k(g1.y0_2.a) as g1.x0_2).d(),
                    boxScope.a(baseModifier, iconAlignment),
                    composerImpl,
                )
                // q(true) pairs with d0() and q(false) pairs with Z(290956853), closed innermost
                // first; swapping them breaks the nesting.
                composerImpl.q(true)
                composerImpl.q(false)
            } else if (locked) {
                val composerImpl = composer as s1.r_2
                composerImpl.Z(291343392)
                val iconBoxModifier =
                    l0.d_2.B(
                        androidx.compose.foundation.layout.b_2.p(baseModifier, constraintsScope.b()),
                        0.0f,
                        0.0f,
                        8.0f,
                        0.0f,
                        11,
                    )
                val measurePolicy = l0.p_2.d(boxAlignment, false)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = fw.a_2.Y(iconBoxModifier, composerImpl)
                val factory = h3.g_2.b
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.n0()
                }
                s1.z_2.G(measurePolicy, h3.g_2.f, composerImpl)
                s1.z_2.G(localMap, h3.g_2.e, composerImpl)
                val setCompositeKeyHash = h3.g_2.g
                if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                    f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                s1.z_2.G(materialized, h3.g_2.d, composerImpl)
                val lockPainter = k0.a_2.T(R.drawable.ic_survey_no_conn_ikon, composerImpl, 0)
                // The alpha lookup sits in its own Z and q(false) pair nested inside the lock
                // branch's wrapper.
                composerImpl.Z(747090543)
                // Disabled lock icons are drawn at half alpha.
                val alpha = if (enabled) (composerImpl.k(g1.a1_2.a) as Number).toFloat() else 0.5f
                composerImpl.q(false)
                // For example, enabled = false gives alpha 0.5, which o2.t_2.b combines with
                // lockTint.
                val tint = o2.t_2.b(alpha, lockTint)
                g1.f2_2.a(lockPainter, "lock", boxScope.a(baseModifier, iconAlignment), tint, composerImpl, 48, 0)
                // Closes the wrapper box and then the branch, in the same order as the loading
                // branch.
                composerImpl.q(true)
                composerImpl.q(false)
            } else {
                val composerImpl = composer as s1.r_2
                // When neither loading nor locked is set, this branch still calls Z with its own
                // key and q(false), keeping the three branches symmetric.
                composerImpl.Z(292039156)
                composerImpl.q(false)
            }
        }
        return nv.a0_2.a
    }
}
