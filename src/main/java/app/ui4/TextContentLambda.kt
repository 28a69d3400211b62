/*
 * Emits one node holding a text label from labelRes drawn in color, with a semantics lambda built
 * from a chip value. The chip value depends on selectedIndex, on the f() result of textState and
 * on labelRes. The node setup follows the same sequence as PaddedContentLambda, with the plain
 * h2.n.b modifier in place of padding.
 */
package app.ui4

import com.mobile.potbelly.compose.ui.ComposeLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class TextContentLambda(
    val selectedIndex: Int,
    val textState: m1.bb_2,
    val labelRes: Int,
    val color: Long,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val changed = (p2 as Number).toInt()
        val composer = p1 as s1.r_2
        if (composer.P(changed and 1, (changed and 3) != 2)) {
            // textState.f() is read on every run that is not skipped, so the chip value follows
            // it.
            val isSelected = textState.f()
            val chip = m1.za_2.t(selectedIndex, isSelected, labelRes, composer)
            val measurePolicy = l0.p_2.d(h2.d_2.e, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val modifier = h2.n.b
            val materialized = fw.a_2.Y(modifier, composer)
            val factory = h3.g_2.b
            composer.d0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            s1.z_2.G(measurePolicy, h3.g_2.f, composer)
            s1.z_2.G(localMap, h3.g_2.e, composer)
            val setHash = h3.g_2.g
            if (composer.S || composer.M() != compositeKeyHash) {
                f0.z_2.w(compositeKeyHash, composer, compositeKeyHash, setHash)
            }
            s1.z_2.G(materialized, h3.g_2.d, composer)
            val chipChanged = composer.g(chip)
            var semantics: Any? = composer.M()
            // The ComposeLambda is rebuilt and stored with k0 only when composer.g reports that
            // the chip changed or M() returns the s1.m.a marker; otherwise the stored lambda is
            // reused.
            if (chipChanged || semantics == s1.m.a) {
                semantics = ComposeLambda(chip, 26)
                composer.k0(semantics)
            }
            // textModifier extends the node's base modifier with the semantics lambda and passes
            // false as the second argument.
            val textModifier = p3.q_2.c(modifier, false, semantics as Function1<*, *>)
            m1.ha_2.b(
                m1.b0_2.a(labelRes, null, 14), textModifier, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 262136,
            )
            composer.q(true)
        } else {
            composer.S()
        }
        return Unit
    }
}
