/*
 * Emits one node with a padded modifier and a fixed measure policy, then runs content inside it.
 */
package app.ui4

import kotlin.jvm.functions.Function2

class PaddedContentLambda(
    val padding: Float,
    val content: Function2<Any?, Any?, Any?>,
) : Function2<Any?, Any?, Any?> {

    init {
        q1.t_2.a
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val changed = (p2 as Number).toInt()
        val composer = p1 as s1.r_2
        // When P rejects the low bits of changed, S() is called and nothing is emitted.
        if (composer.P(changed and 1, (changed and 3) != 2)) {
            val modifier = androidx.compose.foundation.layout.b_2.a(h2.n.b, padding, q1.t_2.a)
            val measurePolicy = l0.p_2.d(h2.d_2.e, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = fw.a_2.Y(modifier, composer)
            val factory = h3.g_2.b
            composer.d0()
            // When S is set, a new node is created from factory; otherwise n0() is called.
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.n0()
            }
            s1.z_2.G(measurePolicy, h3.g_2.f, composer)
            s1.z_2.G(localMap, h3.g_2.e, composer)
            val setHash = h3.g_2.g
            // The hash is written only for a new node or when the value from M() differs from
            // compositeKeyHash.
            if (composer.S || composer.M() != compositeKeyHash) {
                f0.z_2.w(compositeKeyHash, composer, compositeKeyHash, setHash)
            }
            s1.z_2.G(materialized, h3.g_2.d, composer)
            // content receives the composer only after the measure policy, local map, hash and
            // modifier have been set.
            f0.z_2.u(0, content, composer, true)
        } else {
            composer.S()
        }
        return Unit
    }
}
