/*
 * Implements a two-argument function whose invoke runs one of eight bodies picked by kind, reading
 * first, second and flag as types fixed per kind. The second argument is an Int mask: most bodies
 * return early when its low two bits equal 2 and impl.B() is true, while kind 3 lets impl.P
 * decide. Bodies hand their fields to other composable calls, cache lambdas in the composer where
 * needed, and all return Unit.
 */
package app.compose

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.ui4.za_2

/** Composable content bodies with a boolean flag, chosen by [kind]. */
class DialogContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; any value other than 0 to 6 runs the last branch.
     */
    val kind: Int
    /**
     * Passed straight through by most kinds, but negated by kind 0 before use.
     */
    val flag: Boolean
    /**
     * Holds a different type per kind; a mismatch fails at its cast in invoke.
     */
    val first: Any?
    val second: Any?

    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
    }

    constructor(first: Any?, flag: Boolean, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
    }

    /**
     * Fixes kind 4, where first must be the chip and second the selection.
     */
    constructor(flag: Boolean, first: gu.e_2, second: gu.e1_2) : this(first, second, flag, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(v1: Any?, v2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = v1 as s1.n
                // Low two bits equal to 2 allow the early return: masks 2 and 6 qualify, while 0,
                // 1 and 3 always build the content.
                if (((v2 as Number).toInt() and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return Unit
                    }
                }
                val content = first as yt.l1_2
                val item = content.c
                // The item is enabled only when flag is false.
                val enabled = !flag
                val mod = m2.d_2.b(androidx.compose.foundation.layout.b_2.c(h2.n.b, 1.0f), second as m2.b0_2)
                val impl = composer as s1.r_2
                impl.Z(-441413865)
                // Style 7 applies when content.e() is null, style 6 otherwise.
                val style = if (content.e() == null) 7 else 6
                // The computed mask works out to a constant 8: 289856 shr 15 is 8, and both
                // shifted masks give 0.
                val shifted = 289856 shl 3
                gu.g4_2.c(
                    item, enabled, style, mod, null, 0, 0, null, false, false, impl,
                    ((289856 shr 15) and 0xe) or (shifted and 0x70) or (shifted and 0x1c00), 1008
                )
                impl.q(false)
            }
            1 -> {
                val composer = v1 as s1.n
                if (((v2 as Number).toInt() and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return Unit
                    }
                }
                // second must be a Function1, which is handed on together with flag.
                gu.g4_2.b(first as gu.o3_2, flag, second as Function1<Any?, Any?>, composer, 0)
            }
            2 -> {
                val composer = v1 as s1.n
                if (((v2 as Number).toInt() and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return Unit
                    }
                }
                (first as a2.i_2).invoke(flag, second as Function0<Any?>, composer, 0)
            }
            3 -> {
                val composer = v1 as s1.n
                val changed = (v2 as Number).toInt()
                val state = second as m1.j_2
                // Low bits 3 and 2 make shouldRun false; impl.P also receives bit 0.
                val shouldRun = (changed and 3) != 2
                val impl = composer as s1.r_2
                if (impl.P(changed and 1, shouldRun)) {
                    impl.Z(1866272144)
                    val values = first as x.w_2
                    val count = values.b
                    for (index in 0 until count) {
                        // When state.a.f() is true and state.a.b() is not 1, values wrap modulo
                        // 12, so 13 shows as 1 and 12 as 0.
                        val value = if (state.a.f() && state.a.b() != 1) values.c(index) % 12 else values.c(index)
                        val indexChanged = impl.e(index)
                        // The stored semantics object is reused unless the index changed or the
                        // slot holds s1.m.a, in which case a new one is built and stored with k0.
                        var semantics = impl.M()
                        if (indexChanged || semantics === s1.m.a) {
                            semantics = io.ktor.websocket.a_2(index, 2)
                            impl.k0(semantics)
                        }
                        za_2.d(
                            p3.q_2.c(h2.n.b, false, semantics as Function1<Any?, Any?>),
                            state, value, flag, impl, 0
                        )
                    }
                    impl.q(false)
                    // The extra element appears only when state.a.b() is 0 and state.a.f() is
                    // true, and it shares state and flag with the loop items.
                    if (state.a.b() == 0 && state.a.f()) {
                        impl.Z(2020585964)
                        val mod = androidx.compose.foundation.layout.b_2.l(
                            f3.a0_2.l(h2.n.b, m1.j4_2.InnerCircle),
                            q1.z0_2.b
                        )
                        val shape = t0.g_2.a
                        za_2.a(
                            f0.p_2.f(mod, o2.t_2.j, shape), za_2.b,
                            a2.q_2.c(-1385767514, ClockFaceContentLambda(state, flag, 2), impl),
                            impl, 432
                        )
                        impl.q(false)
                    } else {
                        // The other path opens and closes an empty group with its own key, so both
                        // paths emit a group.
                        impl.Z(2021505641)
                        impl.q(false)
                    }
                } else {
                    impl.S()
                }
            }
            4 -> {
                val composer = v1 as s1.n
                if (((v2 as Number).toInt() and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return Unit
                    }
                }
                val chip = first as gu.e_2
                val selection = second as gu.e1_2
                // Passes flag, chip, ov.w_2.a and selection, with fixed masks 448 and 16.
                com.google.common.util.concurrent.v_2.a(
                    flag,
                    chip,
                    ov.w_2.a,
                    selection,
                    null,
                    composer,
                    448,
                    16
                )
            }
            5 -> {
                val composer = v1 as s1.n
                if (((v2 as Number).toInt() and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return Unit
                    }
                }
                val item = first as gu.j3
                val selection = second as gu.e1_2
                // Style 7 applies only when the selection equals gu.e1_2.m_2.
                val style = if (selection == gu.e1_2.m_2) 7 else 6
                gu.g4_2.c(
                    item,
                    flag,
                    style,
                    null,
                    null,
                    0,
                    0,
                    null,
                    false,
                    false,
                    composer,
                    0,
                    1016
                )
            }
            6 -> {
                val composer = v1 as s1.n
                if (((v2 as Number).toInt() and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return Unit
                    }
                }
                val f0: yt.f0_2 = first as yt.f0_2
                val item = f0.c.c
                // Style 7 applies when second equals the a field of first.
                val style = if ((second as gu.e1_2) == f0.a) 7 else 6
                gu.g4_2.c(
                    item,
                    flag,
                    style,
                    null,
                    null,
                    0,
                    0,
                    null,
                    false,
                    false,
                    composer,
                    0,
                    1016
                )
            }
            else -> {
                val composer = v1 as s1.n
                val intValue: Int = (v2 as Number).toInt()
                // The cast runs before the early return, so a non-function first fails even when
                // nothing is drawn.
                val action = first as Function0<Any?>
                if ((intValue and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return Unit
                    }
                }
                val mod = androidx.compose.ui.platform.a_2.a(h2.n.b, "simple_dialog_confirm_button")
                val impl = composer as s1.r_2
                impl.Z(-1803938456)
                // The click lambda is rebuilt only when impl.g(action) reports a change or the
                // slot holds s1.m.a; otherwise the stored one is reused.
                val actionChanged = impl.g(action)
                var onClick = impl.M()
                if (actionChanged || onClick === s1.m.a) {
                    onClick = vm.b_2(action, 7)
                    impl.k0(onClick)
                }
                val click = onClick as Function0<Any?>
                impl.q(false)
                // The button content comes from a lambda built from second as a String and flag,
                // and second must be a String here.
                g1.z0_2.l(
                    click,
                    mod,
                    false,
                    null,
                    null,
                    null,
                    null,
                    a2.q_2.c(1995969808, iu.n(2, second as String, flag), impl),
                    impl,
                    805306416,
                    508
                )
            }
        }
        // All branches that do not return early fall through to here.
        return Unit
    }
}
