/*
 * Builds a sized layout around caller content. The incoming modifier is extended with size, paired
 * with a fixed measure policy and passed to the d0 / l-or-n0 / z_2.G sequence also used in
 * RowWeightLambda. The content is then handed to qb.g_2.m, together with a background color chosen
 * by focus and passed through z_2.F, and the sequence ends with q(true).
 */
package app.ui3

import app.ui2.k5_2
import app.ui2.l5_2
import app.ui2.m1_2
import s1.z_2

class ModifierLayoutLambda(
    @JvmField val size: Float,
    @JvmField val colors: m1_2,
    @JvmField val focused: Boolean,
    @JvmField val content: Function2<s1.n, Int, Unit>
) : dw.o_2<Any?, Any?, Any?, Any?> {
    override operator fun invoke(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = modifierArg as h2.q_2
        val composer = composerArg as s1.n
        val intValueChanged = (changedArg as Number).toInt()
        // dirty adds 4 when g(modifier) is true and 2 when it is false, but only if the caller
        // left bits 1–2 at zero; a caller-supplied value in those bits is kept as is.
        val dirty = if ((intValueChanged and 6) == 0) {
            intValueChanged or (if ((composer as s1.r_2).g(modifier)) 4 else 2)
        } else {
            intValueChanged
        }
        // Skip when nothing changed and the composer allows skipping
        if ((dirty and 0x13) == 18 && (composer as s1.r_2).B()) {
            (composer as s1.r_2).S()
        } else {
            val chainModifier = mh.n.t(modifier, size)
            val measurePolicy = l0.p_2.d(h2.d_2.a, false)
            val contentKey = z_2.t(composer)
            val composerImpl = composer as s1.r_2
            val localMap = composerImpl.m()
            val contentModifier = fw.a_2.Y(chainModifier, composer)
            val factory = h3.g_2.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.n0()
            }
            z_2.G(measurePolicy, h3.g_2.f, composer)
            z_2.G(localMap, h3.g_2.e, composer)
            val setKeyHash = h3.g_2.g
            // The key hash is written on every pass where S is true, and otherwise only when M()
            // returns something other than contentKey.
            if (composerImpl.S || composerImpl.M() != contentKey) {
                f0.z_2.w(contentKey, composerImpl, contentKey, setKeyHash)
            }
            z_2.G(contentModifier, h3.g_2.d, composer)
            composerImpl.Z(264799724)
            // focused picks colors.t and otherwise colors.u; the Z call before this line and the
            // q(false) after z_2.F keep this read and the z_2.F call in their own bracket.
            val bgColor = if (focused) colors.t else colors.u
            val animatedColor = z_2.F(o2.t_2(bgColor), composerImpl)
            composerImpl.q(false)
            // The color passed here is read back from the z_2.F result rather than taken from
            // bgColor directly, and the style is the g member of the k5_2 read from l5_2.b.
            qb.g_2.m(
                (animatedColor.value as o2.t_2).a,
                (composerImpl.k(l5_2.b) as k5_2).g,
                content,
                composer,
                0,
                4
            )
            composerImpl.q(true)
        }
        return Unit
    }
}
