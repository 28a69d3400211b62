/*
 * Chooses what to emit for a ContentState target, taking the state, a composer and a changed-bits
 * number as untyped arguments and returning Unit. When disabled, or when the state is Empty, it
 * calls only z2.c_2.p. When the state is Loaded, it builds or reuses an effect block for the
 * state, passes it to s1.z_2.i, then calls g1.f2_2.a with a painter and a tint read from the
 * composer. Idle or null emits nothing.
 */
package app.compose

import zs.ContentState

class AnimatedContentBody(val enabled: Boolean) : (Any?, Any?, Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
        val targetState = p1 as ContentState?
        val composer = p2 as s1.r_2
        val changed = (p3 as Number).toInt()
        composer.Z(-426980107)
        // Every branch closes each Z call with a matching q(false), so any added branch must keep
        // that pairing.
        if (!this.enabled) {
            z2.c_2.p(composer, 0)
            composer.q(false)
        } else {
            composer.q(false)
            if (targetState is ContentState.Empty) {
                composer.Z(-351291459)
                z2.c_2.p(composer, 0)
                composer.q(false)
            } else if (targetState is ContentState.Loaded) {
                composer.Z(-351167304)
                composer.Z(-426968762)
                // The effect block is rebuilt when the target state has changed.
                val stateChanged = ((changed and 0x70) xor 0x30) > 32 && composer.i(targetState) || (changed and 0x30) == 32
                var effect = composer.M()
                if (stateChanged || effect === s1.m.a) {
                    effect = androidx.lifecycle.b_2(targetState, null, 4)
                    composer.k0(effect)
                }
                val effectBlock = effect as Function2<Any?, Any?, Any?>
                composer.q(false)
                s1.z_2.i(targetState, effectBlock, composer)
                val painter = k0.a_2.T(2131231354, composer, 0)
                val tint = (composer.k(g1.y0_2.a) as g1.x0_2).e()
                g1.f2_2.a(
                    painter,
                    null,
                    androidx.compose.foundation.layout.b_2.h(h2.n.b, 48),
                    tint,
                    composer,
                    432,
                    0
                )
                composer.q(false)
            } else {
                // Any state other than null, Idle, Empty or Loaded throws here.
                if (targetState != null && targetState !is ContentState.Idle) {
                    throw a0.t0_2.w(-426975723, composer, false)
                }
                composer.Z(-426952018)
                composer.q(false)
            }
        }
        return Unit
    }
}
