/*
 * Composable lambda that, given a modifier, composer and change mask, emits one layout node whose
 * modifier gets a block built from state. Inside that node it runs content through
 * ContentStyle.provide with color and textStyle. When P returns false, the whole body is replaced
 * by a call to S().
 */
package app.payments.coroutines

import app.dispatch.h2_2
import s1.n1_2
import s1.w2_2

class ContentLambda(
    layerState: h2_2,
    @JvmField val color: Long,
    @JvmField val textStyle: s3.t0_2,
    @JvmField val content: (Any?, Any?) -> Any?,
) : dw.o_2 {
    @JvmField
    val state: w2_2 = layerState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = modifierArg as h2.q_2
        val composer = composerArg as s1.n
        var changed = (changedArg as Number).toInt()
        // If the caller left bits 1–2 of changed empty, they are filled with 4 when g(modifier) is
        // true and with 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as s1.r_2).g(modifier)) 4 else 2)
        }
        // Masking keeps bits 0, 1 and 4, and shouldRun is false only when they read exactly 18;
        // for example, changed = 20 masks to 16, so shouldRun is true.
        val shouldRun = (changed and 0x13) != 18
        val skipBit = changed and 1
        val composerImpl = composer as s1.r_2
        if (composerImpl.P(skipBit, shouldRun)) {
            val currentState = state
            val stateChanged = composerImpl.g(currentState)
            var layerBlock = composerImpl.M()
            // The block from at.w2_2 is rebuilt and passed to k0 only when g(state) is true or M()
            // returned s1.m.a.
            if (stateChanged || layerBlock == s1.m.a) {
                layerBlock = at.w2_2(currentState, 11)
                composerImpl.k0(layerBlock)
            }
            val layeredModifier: h2.q_2 = o2.c0_2.n(modifier, layerBlock as Function1<Any?, Any?>)
            val measurePolicy: f3.v0_2 = l0.p_2.d(h2.d_2.a, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap: n1_2 = composerImpl.m()
            val materialized: h2.q_2 = fw.a_2.Y(layeredModifier, composerImpl)
            val factory: dw.a_2 = h3.g_2.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.n0()
            }
            s1.z_2.G(measurePolicy, h3.g_2.f, composerImpl)
            s1.z_2.G(localMap, h3.g_2.e, composerImpl)
            val setHash: h3.e_2 = h3.g_2.g
            if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                f0.z_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
            }
            s1.z_2.G(materialized, h3.g_2.d, composerImpl)
            ContentStyle.provide(this.color, this.textStyle, content, composerImpl, 0)
            composerImpl.q(true)
        } else {
            composerImpl.S()
        }
        return nv.a0_2.a
    }
}
