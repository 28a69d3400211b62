/*
 * Implements a three-argument function whose invoke runs one of fourteen bodies picked by kind,
 * casting payload to the type that body needs. A payload of the wrong type for its kind fails at
 * the cast with ClassCastException. Kinds 0 to 3, 7 and 10 treat the third argument as a bit mask
 * and may return early after impl.B() and impl.S(). Kinds 11, 12 and the fallback branch let
 * impl.P decide, and kinds 4, 5, 6, 8 and 9 convert the mask but never test it. Kind 4 returns the
 * value of o2.c0_2.o, and every other branch returns Unit.
 */
package app.compose

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/** Composable content bodies, chosen by [kind]. */
class ComposeContentLambda(
    val payload: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixes kind to 3, so the given state is read only by that branch as r00.l_2.
     */
    constructor(r0: r00.l_2) : this(r0, 3) {
        hs.f1_2.DEFAULT
    }

    /**
     * In every branch v1 is the composer, cast to s1.n, and v2 is a Number turned into an Int
     * mask; the type of v0 and whether it is read depend on kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(v0: Any?, v1: Any?, v2: Any?): Any? = when (kind) {
        0 -> {
            v0 as l0.w1_2
            val composer = v1 as s1.n
            val changed = (v2 as Number).toInt()
            // Among bits 0x11, only bit 16 set allows the early return: changed 16 gives 16 and
            // returns when impl.B() is true, while 17 or 0 always builds the text.
            if ((changed and 0x11) == 16) {
                val impl = composer as s1.r_2
                if (impl.B()) {
                    impl.S()
                    return Unit
                }
            }
            val label = payload as ip.b_2
            val impl = composer as s1.r_2
            // The label is resolved against the Context read through impl.k, so the text follows
            // that Context's resources.
            val text = label.Z(impl.k(AndroidCompositionLocals_androidKt.b) as Context)
            val color = (impl.k(g1.y0_2.a) as g1.x0_2).c()
            // Only the text, the value built from the a1_2 float and the color, and the du.s_2.g
            // result vary; every other argument is a fixed zero, null or false.
            g1.j5_2.b(
                text, null, o2.t_2.b((impl.k(g1.a1_2.a) as Number).toFloat(), color), 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, du.s_2.g(du.p_2.e, impl), impl, 0, 0, 65530
            )
            Unit
        }
        1 -> {
            val scope = v0 as l0.w1_2
            val composer = v1 as s1.n
            val changed = (v2 as Number).toInt()
            val style = payload as hs.u0_2
            // Fills bits 1 and 2 only when both are zero: changed 16 becomes 20 when impl.g(scope)
            // is true and 18 otherwise, and only 18 (18 and 0x13 = 18) can reach the early return.
            val dirty = if ((changed and 6) == 0) changed or (if ((composer as s1.r_2).g(scope)) 4 else 2) else changed
            if ((dirty and 0x13) == 18) {
                val impl = composer as s1.r_2
                if (impl.B()) {
                    impl.S()
                    return Unit
                }
            }
            // style.i is used when f0.p_2.m(composer) is true, style.h otherwise, and scope.b()
            // goes in as the third argument.
            g1.f2_2.a(
                k0.a_2.T(style.j, composer, 0), null, scope.b(),
                o2.c0_2.c((if (f0.p_2.m(composer)) style.i else style.h).b), composer, 48, 0
            )
            Unit
        }
        2 -> {
            v0 as l0.w1_2
            val composer = v1 as s1.n
            val changed = (v2 as Number).toInt()
            if ((changed and 0x11) == 16) {
                val impl = composer as s1.r_2
                if (impl.B()) {
                    impl.S()
                    return Unit
                }
            }
            val source = (payload as hs.h_2).b
            // label is null whenever source.h is null, and SemanticsLambda then receives that
            // null.
            val label: String? = source.h?.l
            val iconRes = z00.b_2.G(source, null, 6)
            val alignment = h2.d_2.e
            val modifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.b_2.d(h2.n.b, ct.r0_2.a), ct.r0_2.b
            )
            // The semantics lambda is attached to the modifier built from the two ct.r0_2 values
            // before it reaches yt.i2_2.i.
            yt.i2_2.i(iconRes, null, alignment, p3.q_2.c(modifier, false, SemanticsLambda(label, 1)), composer, 432)
            Unit
        }
        3 -> {
            val scope = v0 as l0.w1_2
            val composer = v1 as s1.n
            var changed = (v2 as Number).toInt()
            hs.f1_2.DEFAULT
            val state = payload as r00.l_2
            // Same fill of bits 1 and 2 as kind 1, kept in changed because the fallback branch
            // below passes part of it on.
            if ((changed and 6) == 0) {
                changed = changed or (if ((composer as s1.r_2).g(scope)) 4 else 2)
            }
            if ((changed and 0x13) == 18) {
                val impl = composer as s1.r_2
                if (impl.B()) {
                    impl.S()
                    return Unit
                }
            }
            // Each state case opens its own group key, so switching state type swaps groups rather
            // than reusing one.
            if (state is jq.o_2) {
                val impl = composer as s1.r_2
                impl.Z(205303791)
                jq.m.e(state.e, impl, 0)
                impl.q(false)
            } else if (state is jq.p_2) {
                val impl = composer as s1.r_2
                impl.Z(205309889)
                jq.m.g(state.e, impl, 0)
                impl.q(false)
            } else {
                // A state that is neither jq.o_2, jq.p_2 nor equal to jq.n.e ends in the exception
                // built by a0.t0_2.w, so a new state type needs its own case here.
                if (state != jq.n.e) {
                    throw a0.t0_2.w(205301839, composer as s1.r_2, false)
                }
                val impl = composer as s1.r_2
                impl.Z(205315399)
                // changed and 0xe keeps bits 1 to 3, so 22 gives 6 and the bits derived from scope
                // are passed on.
                jq.m.h(scope, impl, changed and 0xe)
                impl.q(false)
            }
            Unit
        }
        4 -> {
            val modifier = v0 as h2.q_2
            val composer = v1 as s1.n
            (v2 as Number).toInt()
            val impl = composer as s1.r_2
            // Each impl.Z in this branch is matched by an impl.q(false) before the next one; keep
            // that pairing when adding steps.
            impl.Z(-1498516085)
            val scaleSpec = m1.q_2.z(q1.x_2.FastSpatial, impl)
            val alphaSpec = m1.q_2.z(q1.x_2.FastEffects, impl)
            val transition = payload as a0.l2_2
            val converter = a0.f_2.j
            val currentState = transition.a
            val targetState = transition.d
            val currentVisible = currentState.M0() as Boolean
            impl.Z(-1553362193)
            // Scale runs between 0.8 when hidden and 1.0 when visible; the first value comes from
            // the current state and the second from the target state.
            val initialScale = if (currentVisible) 1.0f else 0.8f
            impl.q(false)
            val targetVisible = targetState.value as Boolean
            impl.Z(-1553362193)
            val targetScale = if (targetVisible) 1.0f else 0.8f
            impl.q(false)
            transition.f()
            impl.Z(386845748)
            impl.q(false)
            // Scale and alpha share the transition and converter but use separate specs,
            // FastSpatial for scale and FastEffects for alpha.
            val scale = a0.s2_2.c(transition, initialScale, targetScale, scaleSpec, converter, impl, 196608)
            val currentVisibleAlpha = transition.a.M0() as Boolean
            impl.Z(2073045083)
            // Alpha runs from 0 when hidden to 1 when visible, read from the same current and
            // target states as the scale.
            val initialAlpha = if (currentVisibleAlpha) 1.0f else 0.0f
            impl.q(false)
            val targetVisibleAlpha = targetState.value as Boolean
            impl.Z(2073045083)
            val targetAlpha = if (!targetVisibleAlpha) 0.0f else 1.0f
            impl.q(false)
            transition.f()
            impl.Z(-281714272)
            impl.q(false)
            val alpha = a0.s2_2.c(transition, initialAlpha, targetAlpha, alphaSpec, converter, impl, 196608)
            // The scale value is passed twice and the alpha value once, with 0.0f and null after
            // them.
            val result = o2.c0_2.o(
                modifier, (scale.j.value as Number).toFloat(),
                (scale.j.value as Number).toFloat(), (alpha.j.value as Number).toFloat(), 0.0f,
                null, 131064
            )
            // Closes the outer group only after the result is built, so no return may come before
            // this call.
            impl.q(false)
            result
        }
        5 -> {
            v0 as z.d0_2
            val composer = v1 as s1.n
            (v2 as Number).toInt()
            val modifier = l0.d_2.B(
                androidx.compose.foundation.layout.b_2.c(
                    androidx.compose.ui.platform.a_2.a(h2.n.b, "payment_method_error_tag"), 1.0f
                ), 0.0f, 16f, 0.0f, 0.0f, 13
            )
            // message stays null when there is no error, and the text call below still runs with
            // an empty string.
            val error = (payload as oq.b_2).g
            var message: String? = null
            if (error != null) {
                // Resolution of the error text goes through com.bumptech.glide.c_2.G with the
                // composer.
                message = com.bumptech.glide.c_2.G(error, composer)
            }
            mh.n.d(message ?: "", modifier, null, null, composer, 48, 12)
            Unit
        }
        6 -> {
            v0 as z.d0_2
            val composer = v1 as s1.n
            (v2 as Number).toInt()
            val error = (payload as rq.n).c
            var message: String? = null
            if (error != null) {
                message = error.Z((composer as s1.r_2).k(AndroidCompositionLocals_androidKt.b) as Context)
            }
            val padding = 16f
            // The test tag and padding call are applied in the reverse order from kinds 5 and 8,
            // so modifier order differs between these error texts.
            mh.n.d(
                message ?: "",
                androidx.compose.foundation.layout.b_2.c(
                    androidx.compose.ui.platform.a_2.a(
                        l0.d_2.B(h2.n.b, 0.0f, padding, 0.0f, 0.0f, 13), "verification_error_tag"
                    ), 1.0f
                ), null, null, composer, 48, 12
            )
            Unit
        }
        7 -> {
            v0 as l0.w1_2
            val composer = v1 as s1.n
            val changed = (v2 as Number).toInt()
            if ((changed and 0x11) == 16) {
                val impl = composer as s1.r_2
                if (impl.B()) {
                    impl.S()
                    return Unit
                }
            }
            // Uses the platform's standard OK string resource, resolved against the Context passed
            // as payload.
            val text = p8.u_2.G(android.R.string.ok).Z(payload as Context)
            val impl = composer as s1.r_2
            impl.Z(-443512897)
            // The colors are read inside their own group, and only their q field is used as the
            // text argument.
            val colors = impl.k(iq.h_2.c) as iq.b_2
            impl.q(false)
            g1.j5_2.b(
                text, null, colors.q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131066
            )
            Unit
        }
        8 -> {
            v0 as z.d0_2
            val composer = v1 as s1.n
            (v2 as Number).toInt()
            // Nullable cast, so a null payload draws nothing instead of throwing.
            val error = payload as ip.c_2?
            if (error != null) {
                val impl = composer as s1.r_2
                mh.n.d(
                    error.Z(impl.k(AndroidCompositionLocals_androidKt.b) as Context),
                    l0.d_2.B(
                        androidx.compose.foundation.layout.b_2.c(
                            androidx.compose.ui.platform.a_2.a(h2.n.b, "wallet_screen_error_tag"), 1.0f
                        ), 0.0f, 16f, 0.0f, 0.0f, 13
                    ), null, null, impl, 48, 12
                )
            }
            Unit
        }
        9 -> {
            v0 as z.d0_2
            val composer = v1 as s1.n
            (v2 as Number).toInt()
            val error = (payload as sq.g0_2).b()
            // Nothing is emitted when b() returns null, unlike kinds 5 and 6, which still emit an
            // empty text.
            if (error != null) {
                sq.f0_2.j(com.bumptech.glide.c_2.G(error, composer), composer, 0)
            }
            Unit
        }
        10 -> {
            v0 as l0.y_2
            val composer = v1 as s1.n
            val changed = (v2 as Number).toInt()
            if ((changed and 0x11) == 16) {
                val impl = composer as s1.r_2
                if (impl.B()) {
                    impl.S()
                    return Unit
                }
            }
            // The payload must be a Function0, which is handed on untouched with a zero mask.
            r00.d_2.e(payload as Function0<Any?>, composer, 0)
            Unit
        }
        11 -> {
            val color = (v0 as o2.t_2).a
            val composer = v1 as s1.n
            var changed = (v2 as Number).toInt()
            // Bits 1 and 2 come from impl.f(color), so changed 16 becomes 20 or 18 and only 18
            // fails shouldRun.
            if ((changed and 6) == 0) {
                changed = changed or (if ((composer as s1.r_2).f(color)) 4 else 2)
            }
            val shouldRun = (changed and 0x13) != 18
            val impl = composer as s1.r_2
            if (impl.P(changed and 1, shouldRun)) {
                // changed shl 3 and 0x70 moves bits 1 to 3 up to bits 4 to 6, so 4 becomes 32 and
                // 2 becomes 16.
                z0.i_2.b((payload as x0.d_2).c, color, impl, (changed shl 3) and 0x70)
            } else {
                impl.S()
            }
            Unit
        }
        12 -> {
            v0 as o2.t_2
            val composer = v1 as s1.n
            val changed = (v2 as Number).toInt()
            // With 0x11, only a mask of 16 makes shouldRun false; impl.P also receives bit 0 of
            // changed.
            val shouldRun = (changed and 0x11) != 16
            val impl = composer as s1.r_2
            if (impl.P(changed and 1, shouldRun)) {
                ActionIcons.drawableIcon(payload as Drawable, impl, 48)
            } else {
                impl.S()
            }
            Unit
        }
        else -> {
            v0 as o2.t_2
            val composer = v1 as s1.n
            val changed = (v2 as Number).toInt()
            val shouldRun = (changed and 0x11) != 16
            val impl = composer as s1.r_2
            if (impl.P(changed and 1, shouldRun)) {
                // Only the RemoteAction's icon is read, through its platform getter; its title and
                // intent are ignored here.
                ActionIcons.actionIcon((payload as RemoteAction).icon, impl, 48)
            } else {
                impl.S()
            }
            Unit
        }
    }
}
