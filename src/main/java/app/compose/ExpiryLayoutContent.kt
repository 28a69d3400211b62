/*
 * Composable lambda whose branch is picked by index. Index 0 emits a layout node, builds its
 * measure policy, local map, key hash and modifier in that order, and nests the call to f0.p_2.c
 * inside it. Any other index makes that call directly, with no node around it. Both branches pass
 * k0.a_2.T(fontSize, ...) as the first argument.
 */
package app.compose

import androidx.compose.runtime.Composer

internal class ExpiryLayoutContent(val fontSize: Int, val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            // (changed and 3) == 2 means no argument changed, so the body is skipped only when
            // that holds and the composer is also skipping.
            0 -> if ((changed and 3) != 2 || !composer.skipping) {
                val verticalArrangement = l0.j_2.e
                val horizontalAlignment = h2.d_2.n
                val fillModifier = androidx.compose.foundation.layout.b_2.c
                val measurePolicy = l0.w_2.a(verticalArrangement, horizontalAlignment, composer, 54)
                val compositeKeyHash = s1.z_2.t(composer)
                val composerImpl = composer as s1.r_2
                val localMap = composerImpl.m()
                val modifier = fw.a_2.Y(fillModifier, composer)
                val factory = h3.g_2.b
                // Emit the layout node that wraps the image
                composerImpl.d0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.n0()
                }
                s1.z_2.G(measurePolicy, h3.g_2.f, composer)
                s1.z_2.G(localMap, h3.g_2.e, composer)
                val setCompositeKeyHash = h3.g_2.g
                // The key hash is written when S is set or when the stored M() differs from
                // compositeKeyHash, so an unchanged hash is not written again.
                if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                    f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                s1.z_2.G(modifier, h3.g_2.d, composer)
                // Same call as the other branch, but with a modifier built from b_2.d(h2.n.b, 40)
                // wrapped by b_2.p(..., 56) and null in place of f3.h_2.b.
                f0.p_2.c(
                    k0.a_2.T(fontSize, composer, 0),
                    null,
                    androidx.compose.foundation.layout.b_2.p(
                        androidx.compose.foundation.layout.b_2.d(h2.n.b, 40),
                        56
                    ),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    432,
                    56
                )
                // Closes the sequence opened by d0() above, so the two calls must stay paired
                // around everything this branch emits.
                composerImpl.q(true)
            } else {
                composer.skipToGroupEnd()
            }

            else -> if ((changed and 3) != 2 || !composer.skipping) {
                // No node is emitted here; the fill modifier b_2.c goes straight to the call
                // together with f3.h_2.b, and the trailing flags differ from index 0.
                f0.p_2.c(
                    k0.a_2.T(fontSize, composer, 0),
                    null,
                    androidx.compose.foundation.layout.b_2.c,
                    null,
                    f3.h_2.b,
                    0.0f,
                    null,
                    composer,
                    25008,
                    104
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
