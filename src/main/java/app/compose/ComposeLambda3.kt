/*
 * Picks one of thirteen renderings by the `kind` fixed at construction and runs it against the
 * composer passed as the first argument and the integer flags passed as the second. Branches 3 and
 * 4 return a looked-up text value; every other branch returns the shared unitResult. The emitting
 * branches each call impl.d0, then impl.l(factory) or impl.n0, then write the measure policy,
 * locals, composite key and modifier through s1.z_2.G, and then emit children. Values kept across
 * calls are read with impl.M(), compared with the `empty` sentinel, and rebuilt and passed to
 * impl.k0 only when they are missing or when their inputs changed.
 */
package app.compose

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import java.util.Arrays
import app.ui4.ha_2
import app.ui4.m8_2
import app.ui4.p8_2

/**
 * Composable lambda body shared by several call sites; [kind] selects which body runs
 * and [captured] holds the value that body closes over.
 */
class ComposeLambda3(@JvmField val captured: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Any kind outside 0..12 falls to the else branch. The casts of o1 and o2 throw if the caller
     * passes other types, and a null o2 fails the Number cast.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        // These four values are read once per call and shared by the branches. rowScope is the
        // receiver for row children in kinds 7 and 9, and `empty` is the sentinel that impl.M()
        // results are compared against before a value is rebuilt.
        val rowScope = l0.x1_2.a
        val modifier = h2.n.b
        val empty = s1.m.a
        val unitResult = nv.a0_2.a
        when (kind) {
            0 -> {
                val composer = o1 as s1.n
                // The low two bits decide whether the body may be skipped. With o2 = 6, 6 and 3 =
                // 2, so if impl.B() also returns true, impl.S() runs and the branch returns
                // without rendering. With o2 = 7 the result is 3, and the body always runs.
                if (((o2 as Number).toInt() and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return unitResult
                    }
                }
                f0.p_2.c(k0.a_2.T((captured as zq.i_2).d, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124)
                return unitResult
            }
            1 -> {
                val composer = o1 as s1.n
                // This is the same skip check as kind 0; the captured qs.q_2 then renders with a
                // modifier built from h2.n.b.
                if (((o2 as Number).toInt() and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return unitResult
                    }
                }
                (captured as qs.q_2).w(l0.d_2.B(h2.n.b, 0.0f, 0.0f, 0.0f, 8, 7), composer)
                return unitResult
            }
            2 -> {
                val composer = o1 as s1.n
                if (((o2 as Number).toInt() and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return unitResult
                    }
                }
                // r3_2.d is drawn only when the captured flag `a` is true; otherwise nothing is
                // emitted, but unitResult is still returned.
                if ((captured as u3_2).a) r3_2.d(composer, 0)
                return unitResult
            }
            3 -> {
                val composer = o1 as s1.n
                (o2 as Number).toInt()
                val impl = composer as s1.r_2
                // This impl.Z is matched by the impl.q(false) below, and the lookup must stay
                // between them.
                impl.Z(-67320510)
                // Arrays.copyOf with length 1 keeps only the first captured argument: a
                // three-element array shrinks to one element, and an empty array becomes a single
                // null.
                val text = k5.e_2.S(2132018435, Arrays.copyOf(((captured as gu.e0_2).a.b as Array<Any?>), 1), impl)
                // A null lookup result falls back to an empty string, so this branch never returns
                // null.
                val result = text ?: ""
                impl.q(false)
                return result
            }
            4 -> {
                val composer = o1 as s1.n
                (o2 as Number).toInt()
                val impl = composer as s1.r_2
                impl.Z(-1785165957)
                // The captured value carries a resource id in `a` and an optional argument array
                // in `b`.
                val resource = captured as gu.z0_2
                val args = resource.b
                val resId = resource.a
                impl.Z(-956550707)
                // When arguments exist, the id is formatted with a full-length copy of them. When
                // b is null, formatted stays null, and the fallback below resolves the id alone
                // through k5.e_2.T.
                val formatted = if (args == null) {
                    null
                } else {
                    k5.e_2.S(resId, Arrays.copyOf(args, args.size), impl)
                }
                // Each impl.Z above is matched by one impl.q(false), the later Z first. Keep that
                // pairing if steps are added, and add no return between the pairs.
                impl.q(false)
                val result = formatted ?: k5.e_2.T(impl, resId)
                impl.q(false)
                return result
            }
            5 -> {
                val composer = o1 as s1.n
                val intValue = (o2 as Number).toInt()
                val activity = captured as AddressElementActivity
                // The lazy's value is cast to `is`.p_2 twice below, once to receive the controller
                // and once to reach the navigator.
                val viewModelLazy = activity.c
                if ((intValue and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return unitResult
                    }
                }
                val impl = composer as s1.r_2
                // The scope is built once, through s1.z_2.p, when impl.M() returns the sentinel.
                // It is stored wrapped in s1.c0_2 and is unwrapped from that wrapper's `a` field
                // on every pass.
                var scopeHolder = impl.M()
                if (scopeHolder === empty) {
                    val newScope = s1.z_2.p(impl)
                    val holder = s1.c0_2(newScope)
                    impl.k0(holder)
                    scopeHolder = holder
                }
                val scope = (scopeHolder as s1.c0_2).a
                val navController = tw.v_2.h0(emptyArray<x6.u0_2>(), impl)
                (viewModelLazy.value as `is`.p_2).a.a = navController
                val sheetState = p8.u_2.b0(null, impl, 3)
                impl.Z(-897730999)
                // The back handler depends only on the activity. It is rebuilt when
                // impl.i(activity) reports a change or when the slot holds the sentinel.
                val activityChanged = impl.i(activity)
                var backHandler = impl.M()
                if (activityChanged || backHandler === empty) {
                    backHandler = `is`.c_2(activity, 4)
                    impl.k0(backHandler)
                }
                val onBack = backHandler as dw.a_2
                impl.q(false)
                az.f_2.b(false, onBack, 0, impl, 1)
                val navigator = (viewModelLazy.value as `is`.p_2).a
                impl.Z(-897727473)
                // This uses `or`, not `||`, so impl.i runs for all three inputs on every pass.
                // Short-circuiting would skip later calls whenever an earlier one returned true,
                // which would change the sequence of calls made on impl.
                val inputsChanged = impl.i(scope) or impl.i(sheetState) or impl.i(activity)
                var dismissHandler = impl.M()
                if (inputsChanged || dismissHandler === empty) {
                    dismissHandler = androidx.lifecycle.w1_2(scope, sheetState, activity, 24)
                    impl.k0(dismissHandler)
                }
                val onDismiss = dismissHandler as Function1<*, *>
                impl.q(false)
                // The dismiss handler is assigned to the navigator's `b` field on each pass, after
                // it has been rebuilt whenever scope, sheetState or activity changed.
                navigator.b = onDismiss
                activity.g(sheetState, navController, impl, 8)
                return unitResult
            }
            6 -> {
                val composer = o1 as s1.n
                val intValue = (o2 as Number).toInt()
                val holder = captured as x8.i_2
                // For kinds 6 to 10 the decision goes to impl.P. With o2 = 2, shouldCompose is
                // false and force is 0; with o2 = 3, shouldCompose is true and force is 1. When P
                // returns false, impl.S() runs instead of the body.
                val shouldCompose = (intValue and 3) != 2
                val force = intValue and 1
                val impl = composer as s1.r_2
                if (impl.P(force, shouldCompose)) {
                    val label = n1.t0_2.i(impl, 2132017685)
                    val padded = androidx.compose.foundation.layout.b_2.o(holder.b as h2.q_2, m1.g_2.a, 0.0f, m1.g_2.b, 10)
                    // The semantics lambda depends only on the resolved label, so it is rebuilt
                    // when impl.g(label) reports a change.
                    val labelChanged = impl.g(label)
                    var semantics = impl.M()
                    if (labelChanged || semantics === empty) {
                        semantics = com.mobile.potbelly.compose.ui.d_2(label, 20)
                        impl.k0(semantics)
                    }
                    val withSemantics = padded.c(p3.q_2.c(modifier, false, semantics as Function1<*, *>))
                    val measurePolicy = l0.p_2.d(h2.d_2.a, true)
                    // The hash of impl.T is used as the composite key written below.
                    val compositeKey = impl.T.hashCode()
                    val locals = impl.m()
                    val materialized = fw.a_2.Y(withSemantics, impl)
                    val factory = h3.g_2.b
                    // From here on the order is fixed: impl.d0, then impl.l(factory) when impl.S
                    // is true or impl.n0 otherwise, then the four s1.z_2.G or key writes with the
                    // h3.g_2 setters. Kinds 7, 8, 9 and else repeat this exact order, so keep them
                    // in step if it changes.
                    impl.d0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.n0()
                    }
                    s1.z_2.G(measurePolicy, h3.g_2.f, impl)
                    s1.z_2.G(locals, h3.g_2.e, impl)
                    val setCompositeKey = h3.g_2.g
                    // The key is written when impl.S is true or when impl.M() returns a value
                    // different from compositeKey, so an unchanged key is not written again.
                    if (impl.S || impl.M() != compositeKey) {
                        f0.z_2.w(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    s1.z_2.G(materialized, h3.g_2.d, impl)
                    // The children come from holder.d, emitted through o.d0_2.A after the node's
                    // properties are set.
                    o.d0_2.A(0, holder.d as a2.i_2, impl, true)
                } else {
                    impl.S()
                }
                return unitResult
            }
            7 -> {
                val composer = o1 as s1.n
                val intValue = (o2 as Number).toInt()
                val bar = captured as m1.s5_2
                val shouldCompose = (intValue and 3) != 2
                val force = intValue and 1
                val impl = composer as s1.r_2
                if (impl.P(force, shouldCompose)) {
                    // The modifier is built inside out: width factor 1.0f on the base modifier,
                    // then bar.e through l0.d_2.H, then Float.NaN and m1.r5_2.a through b_2.a, and
                    // finally s0.d_2.d around the whole chain.
                    val container = s0.d_2.d(androidx.compose.foundation.layout.b_2.a(l0.d_2.H(androidx.compose.foundation.layout.b_2.c(modifier, 1.0f), bar.e), Float.NaN, m1.r5_2.a))
                    val arrangement = l0.j_2.g(m1.r5_2.b)
                    val alignment = h2.d_2.k
                    val content = bar.f
                    val rowPolicy = l0.t1_2.a(arrangement, alignment, impl, 54)
                    val compositeKey = impl.T.hashCode()
                    val locals = impl.m()
                    val materialized = fw.a_2.Y(container, impl)
                    val factory = h3.g_2.b
                    impl.d0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.n0()
                    }
                    s1.z_2.G(rowPolicy, h3.g_2.f, impl)
                    s1.z_2.G(locals, h3.g_2.e, impl)
                    val setCompositeKey = h3.g_2.g
                    if (impl.S || impl.M() != compositeKey) {
                        f0.z_2.w(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    s1.z_2.G(materialized, h3.g_2.d, impl)
                    // Row children come from bar.f, with rowScope as receiver, and impl.q(true)
                    // follows once they are emitted.
                    content.invoke(rowScope, impl, 6)
                    impl.q(true)
                } else {
                    impl.S()
                }
                return unitResult
            }
            8 -> {
                val composer = o1 as s1.n
                val intValue = (o2 as Number).toInt()
                val bar = captured as m1.j6_2
                val shouldCompose = (intValue and 3) != 2
                val force = intValue and 1
                val impl = composer as s1.r_2
                if (impl.P(force, shouldCompose)) {
                    val padded = androidx.compose.foundation.layout.b_2.r(l0.d_2.H(androidx.compose.foundation.layout.b_2.b(modifier, 1.0f), bar.d), q1.d0_2.b, 0.0f, 2)
                    val spacing = m1.i6_2.a
                    // The same spacing value feeds both this padding call and the column
                    // arrangement below.
                    val clipped = s0.d_2.d(l0.d_2.z(padded, 0.0f, spacing, 1))
                    var semantics = impl.M()
                    // Only the sentinel check guards this value, so unlike kind 6 no input change
                    // rebuilds it.
                    if (semantics === empty) {
                        semantics = m1.x1_2(3)
                        impl.k0(semantics)
                    }
                    val withSemantics = p3.q_2.c(clipped, false, semantics as Function1<*, *>)
                    val alignment = h2.d_2.n
                    val columnPolicy = l0.w_2.a(l0.j_2.g(spacing), alignment, impl, 54)
                    val compositeKey = impl.T.hashCode()
                    val locals = impl.m()
                    val materialized = fw.a_2.Y(withSemantics, impl)
                    val factory = h3.g_2.b
                    impl.d0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.n0()
                    }
                    s1.z_2.G(columnPolicy, h3.g_2.f, impl)
                    s1.z_2.G(locals, h3.g_2.e, impl)
                    val setCompositeKey = h3.g_2.g
                    if (impl.S || impl.M() != compositeKey) {
                        f0.z_2.w(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    s1.z_2.G(materialized, h3.g_2.d, impl)
                    // This impl.Z and impl.q(false) pair encloses no calls.
                    impl.Z(-548182273)
                    impl.q(false)
                    // Column children come from bar.e, with l0.z_2.a as receiver.
                    bar.e.invoke(l0.z_2.a, impl, 6)
                    impl.q(true)
                } else {
                    impl.S()
                }
                return unitResult
            }
            9 -> {
                val composer = o1 as s1.n
                val intValue = (o2 as Number).toInt()
                val shouldCompose = (intValue and 3) != 2
                val force = intValue and 1
                val impl = composer as s1.r_2
                if (impl.P(force, shouldCompose)) {
                    val arrangement = l0.j_2.b
                    val alignment = h2.d_2.k
                    // Unlike kind 7, this row uses the base modifier unchanged and l0.j_2.b as its
                    // arrangement.
                    val content = (captured as m8_2).f
                    val rowPolicy = l0.t1_2.a(arrangement, alignment, impl, 54)
                    val compositeKey = impl.T.hashCode()
                    val locals = impl.m()
                    val materialized = fw.a_2.Y(modifier, impl)
                    val factory = h3.g_2.b
                    impl.d0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.n0()
                    }
                    s1.z_2.G(rowPolicy, h3.g_2.f, impl)
                    s1.z_2.G(locals, h3.g_2.e, impl)
                    val setCompositeKey = h3.g_2.g
                    if (impl.S || impl.M() != compositeKey) {
                        f0.z_2.w(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    s1.z_2.G(materialized, h3.g_2.d, impl)
                    content.invoke(rowScope, impl, 6)
                    impl.q(true)
                } else {
                    impl.S()
                }
                return unitResult
            }
            10 -> {
                val composer = o1 as s1.n
                val intValue = (o2 as Number).toInt()
                val shouldCompose = (intValue and 3) != 2
                val force = intValue and 1
                val impl = composer as s1.r_2
                if (impl.P(force, shouldCompose)) {
                    // Only the captured p8_2's text value is supplied; the other parameters get
                    // null, zero or false.
                    ha_2.b((captured as p8_2).a.a, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262142)
                } else {
                    impl.S()
                }
                return unitResult
            }
            11 -> {
                val composer = o1 as s1.n
                if (((o2 as Number).toInt() and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return unitResult
                    }
                }
                // After the usual skip check, rendering goes to v_2.b with the captured o0_2.
                com.google.common.util.concurrent.v_2.b(captured as o0_2, composer, 0)
                return unitResult
            }
            12 -> {
                val composer = o1 as s1.n
                if (((o2 as Number).toInt() and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return unitResult
                    }
                }
                // After the usual skip check, the captured zq.k0_2's `h` field goes to eh.g1_2.a.
                eh.g1_2.a(null, (captured as zq.k0_2).h, composer, 0)
                return unitResult
            }
            else -> {
                val composer = o1 as s1.n
                val intValue = (o2 as Number).toInt()
                val footer = captured as ur.p_2
                if ((intValue and 3) == 2) {
                    val impl = composer as s1.r_2
                    if (impl.B()) {
                        impl.S()
                        return unitResult
                    }
                }
                // The insets are read before the text group, so they can pad the optional text.
                val insets = du.s_2.j()
                val impl = composer as s1.r_2
                impl.Z(-2084002877)
                // The footer's flow is rebuilt only when impl.g(footer) reports a change or when
                // the slot holds the sentinel; otherwise the stored flow is reused.
                val footerChanged = impl.g(footer)
                var flow = impl.M()
                if (footerChanged || flow === empty) {
                    flow = footer.h()
                    impl.k0(flow)
                }
                val stateFlow = flow as jz.q1_2
                impl.q(false)
                // The current value of the state flow may be null, so the cast allows it.
                val value = qb.g_2.H(stateFlow, impl, 0).value as ip.c_2?
                impl.Z(-2083998922)
                // When value is null no text is drawn. The enclosing impl.Z and impl.q(false)
                // still run on both paths, so the calls around the check are the same either way.
                if (value != null) {
                    val text = com.bumptech.glide.c_2.G(value, impl)
                    sy.p_2.h(l0.d_2.w(l0.d_2.B(h2.n.b, 0.0f, 0.0f, 0.0f, 16, 7), insets), text, 0, impl, 0)
                }
                impl.q(false)
                // After the optional text, a node built on z.f0_2.a() holds the footer's own
                // content; this one passes false to l0.p_2.d, where kind 6 passes true.
                val base = z.f0_2.a()
                val measurePolicy = l0.p_2.d(h2.d_2.a, false)
                val compositeKey = impl.T.hashCode()
                val locals = impl.m()
                val materialized = fw.a_2.Y(base, impl)
                val factory = h3.g_2.b
                impl.d0()
                if (impl.S) {
                    impl.l(factory)
                } else {
                    impl.n0()
                }
                s1.z_2.G(measurePolicy, h3.g_2.f, impl)
                s1.z_2.G(locals, h3.g_2.e, impl)
                val setCompositeKey = h3.g_2.g
                if (impl.S || impl.M() != compositeKey) {
                    f0.z_2.w(compositeKey, impl, compositeKey, setCompositeKey)
                }
                s1.z_2.G(materialized, h3.g_2.d, impl)
                // footer.c emits the children before impl.q(true) ends the branch.
                footer.c(impl)
                impl.q(true)
                return unitResult
            }
        }
    }
}
