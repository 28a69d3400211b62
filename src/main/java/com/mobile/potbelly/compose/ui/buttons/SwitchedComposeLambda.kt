/*
 * Turns captured values and call arguments into one of four composable bodies, chosen by kind. The
 * constructor stores first, second, third and kind; invoke casts them with its three arguments to
 * fixed types. Kind 0 hands them to invokePrimaryButtonContent and kind 1 to BagIcon. Kind 2
 * builds a row with an optional icon, a title and trailing content. Any other kind builds a box
 * that animates in and wraps content. Each inline body first folds changedArg bits, then either
 * emits or calls S(), and always returns a0_2.a.
 */
package com.mobile.potbelly.compose.ui.buttons

import app.dispatch.f_2
import app.dispatch.u2_2
import androidx.compose.foundation.layout.b_2
import com.mobile.potbelly.compose.order.location.SemanticsLambda
import com.mobile.potbelly.ui.PotbellyAppState
import com.mobile.potbelly.ui.app.AppLambdaGroup
import com.mobile.potbelly.ui.app.BagIcon
import app.ui2.a1_2
import app.ui2.b4_2
import app.ui2.c1_2
import app.ui2.c2_2
import app.ui2.c4_2
import app.ui2.j0_2
import app.ui2.j5_2
import app.ui2.k5_2
import app.ui2.l0_2
import app.ui2.l5_2
import app.ui2.x0_2
import app.ui2.y0_2
import h2.d_2
import java.util.ArrayList
import l0.t1_2
import l0.w1_2
import nv.a0_2
import o2.c0_2
import s1.w2_2
import x6.f0_2
import animation2.d0_2

/**
 * Three-argument composable lambda shared by several call sites.
 *
 * The [kind] discriminator selects which body [invoke] runs.
 */
class SwitchedComposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : dw.o_2 {

    /**
     * Every branch casts with as, so a value of the wrong type throws, and so does null where a
     * non-null type is expected. Any kind other than 0, 1 or 2, including negatives, falls to the
     * else branch.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? = when (kind) {
        // Primary button content.
        0 -> invokePrimaryButtonContent(
            first as ButtonStyle,
            second as ButtonBooleanState,
            third as String,
            receiver as w1_2,
            composerArg as s1.n,
            changedArg as Int,
        )

        // Bag icon of the top app bar.
        1 -> BagIcon(
            first as PotbellyAppState,
            second as f0_2,
            third as w2_2,
            receiver as d0_2,
            composerArg as s1.n,
            changedArg as Int,
        )

        // Bar row: optional leading icon, weighted title and trailing content with reduced alpha.
        2 -> {
            // This is the only cast that accepts null here; a null icon takes the branch that
            // emits no icon.
            val icon = first as Function2<*, *, *>?
            val label = second as a2.i_2
            val onClick = third as dw.o_2
            val contentPadding = receiver as w1_2
            val rv = composerArg as s1.n
            // This is a var so the bits below can be merged into it before the skip test.
            var p1x = changedArg as Int
            val verticalAlignment = d_2.k
            // The merge runs only when bits 2 and 4 (mask 6) are both clear. If g(contentPadding)
            // returns true, 4 is OR-ed in, otherwise 2; with changedArg 0 and true, p1x becomes 4.
            if ((p1x and 6) == 0) {
                p1x = p1x or if ((rv as s1.r_2).g(contentPadding)) 4 else 2
            }
            // Mask 0x13 keeps bits 1, 2 and 16, and only the exact value 18 yields false. For
            // example, p1x 4 gives 0, so true; p1x 18 gives 18, so false.
            val shouldCompose = (p1x and 0x13) != 18
            val group = rv as s1.r_2
            // P gets the low bit together with shouldCompose; when it returns false, the else
            // branch calls S() and nothing below runs.
            if (group.P(p1x and 1, shouldCompose)) {
                // The two branches open Z with different fixed keys, and both end with q(false).
                if (icon == null) {
                    group.Z(-1394361313)
                    l0.d_2.e(l0_2.c, group)
                    group.q(false)
                } else {
                    group.Z(-1394295686)
                    val iconModifier = l0_2.d
                    val iconPolicy = t1_2.a(l0.j_2.a, verticalAlignment, group, 48)
                    // This hash is passed to f0.z_2.w only when S is true or M() returns a
                    // different value.
                    val hashCode = java.lang.Long.hashCode(group.T)
                    val currentParget = group.m()
                    val composedResult = fw.a_2.Y(iconModifier, group)
                    val initFn = h3.g_2.b
                    // Create or reuse the node, then set its policy, locals, key hash and modifier.
                    group.d0()
                    if (group.S) {
                        group.l(initFn)
                    } else {
                        group.n0()
                    }
                    s1.z_2.G(iconPolicy, h3.g_2.f, group)
                    s1.z_2.G(currentParget, h3.g_2.e, group)
                    val hFn = h3.g_2.g
                    if (group.S || group.M() != hashCode) {
                        f0.z_2.w(hashCode, group, hashCode, hFn)
                    }
                    s1.z_2.G(composedResult, h3.g_2.d, group)
                    val contentAlpha = a1_2.a
                    val contentColor = (group.k(c1_2.a) as o2.t_2).a
                    val isLight = (group.k(y0_2.a) as x0_2).i()
                    // The alpha passed is 1.0f or 0.87f. With isLight and c0_2.s returning 0.8,
                    // 0.8 > 0.5 gives 1.0f; with isLight false and 0.8, 0.8 < 0.5 fails, giving
                    // 0.87f.
                    s1.z_2.a(
                        contentAlpha.a(
                            if (if (isLight) c0_2.s(contentColor).toDouble() > 0.5 else c0_2.s(contentColor).toDouble() < 0.5) 1.0f
                            else 0.87f,
                        ),
                        icon,
                        group,
                        8,
                    )
                    // q(true) follows the d0() sequence above, and q(false) closes the group
                    // opened with Z(-1394295686), like the null branch does.
                    group.q(true)
                    group.q(false)
                }
                // The title wrapper is built from contentPadding.a with weight 1.0f and true, and
                // is created whether or not an icon was emitted.
                val chained = contentPadding.a(b_2.b(h2.n.b, 1.0f), 1.0f, true)
                val titlePolicy = t1_2.a(l0.j_2.a, verticalAlignment, group, 48)
                val titleHashCode = java.lang.Long.hashCode(group.T)
                val currentParget2 = group.m()
                val composedResult2 = fw.a_2.Y(chained, group)
                val standardInitializer = h3.g_2.b
                group.d0()
                if (group.S) {
                    group.l(standardInitializer)
                } else {
                    group.n0()
                }
                s1.z_2.G(titlePolicy, h3.g_2.f, group)
                s1.z_2.G(currentParget2, h3.g_2.e, group)
                val standardFn = h3.g_2.g
                if (group.S || group.M() != titleHashCode) {
                    f0.z_2.w(titleHashCode, group, titleHashCode, standardFn)
                }
                s1.z_2.G(composedResult2, h3.g_2.d, group)
                // label is wrapped by a2.q_2.c under fixed key 1206983395 and passed along with f
                // of the k5_2 local.
                j5_2.a((group.k(l5_2.b) as k5_2).f, a2.q_2.c(1206983395, j0_2(label, 0), group), group, 48)
                // This q(true) follows the title's d0(), so the trailing content below is emitted
                // after it.
                group.q(true)
                val trailingAlpha = a1_2.a
                val trailingColor = (group.k(c1_2.a) as o2.t_2).a
                val trailingLight = (group.k(y0_2.a) as x0_2).i()
                // This uses the same light test as the icon, but picks 0.74f when it holds and
                // 0.6f otherwise.
                s1.z_2.a(
                    trailingAlpha.a(
                        if (if (trailingLight) c0_2.s(trailingColor).toDouble() > 0.5 else c0_2.s(trailingColor).toDouble() < 0.5) 0.74f
                        else 0.6f,
                    ),
                    a2.q_2.c(-1033635954, a0.l0_2(onClick, 22), group),
                    group,
                    56,
                )
            } else {
                group.S()
            }
            // a0_2.a is returned on both the composed and the skipped path.
            a0_2.a
        }

        // Item that fades and scales in over 150 ms, delayed when more than one item is shown.
        else -> {
            val editingSlots = first as ArrayList<*>
            val state = second as c2_2
            val targetSlot = third as String
            val content = receiver as Function2<*, *, *>
            val p1x = composerArg as s1.n
            var bits = changedArg as Int
            // This is the same bit merge as kind 2, except content is checked with i rather than
            // g.
            if ((bits and 6) == 0) {
                bits = bits or if ((p1x as s1.r_2).i(content)) 4 else 2
            }
            val shouldCompose = (bits and 0x13) != 18
            val rv = p1x as s1.r_2
            if (rv.P(bits and 1, shouldCompose)) {
                // The delay is taken from the size of h4.a_2.a(editingSlots): a result of 3 gives
                // 75, a result of 1 gives 0, and a result of 0 gives 75. Both specs use 150 with
                // this delay.
                val delay = if (h4.a_2.a(editingSlots).size != 1) 75 else 0
                val fadeEasing = a0.d0_2.d
                val fadeSpec = u2_2(150, delay, fadeEasing)
                // Boolean or is not short-circuiting, so both checks run on every pass.
                val finishChanged = rv.i(null) or rv.i(state)
                var onFinish = rv.M()
                val empty = s1.m.a
                // A new AppLambdaGroup(state, 21) goes to k0 only on a reported change or when M()
                // returns s1.m.a; otherwise M()'s value is used.
                if (finishChanged || onFinish === empty) {
                    onFinish = AppLambdaGroup(state, 21)
                    rv.k0(onFinish)
                }
                val finishCallback = onFinish as dw.a_2
                var fadeHolder = rv.M()
                // The fade holder is created at 0.0f only when M() returns s1.m.a, and no key
                // check replaces it.
                if (fadeHolder === empty) {
                    fadeHolder = f_2.a(0.0f)
                    rv.k0(fadeHolder)
                }
                val fadeAnimatable = fadeHolder as a0.e_2
                // All four checks run, because or does not short-circuit; if any one reports true,
                // b4_2 is rebuilt.
                val fadeChanged = rv.i(fadeAnimatable) or rv.h(true) or rv.i(fadeSpec) or rv.g(finishCallback)
                var fadeEffect = rv.M()
                if (fadeChanged || fadeEffect === empty) {
                    fadeEffect = b4_2(fadeAnimatable, true, fadeSpec, finishCallback, null)
                    rv.k0(fadeEffect)
                }
                s1.z_2.i(true, fadeEffect as Function2<*, *, *>, rv)
                val fadeState = fadeAnimatable.c
                val scaleEasing = a0.d0_2.a
                val scaleSpec = u2_2(150, delay, scaleEasing)
                var scaleHolder = rv.M()
                if (scaleHolder === empty) {
                    // The scale holder starts at 0.8f and, like the fade holder, is created only
                    // on the s1.m.a marker.
                    scaleHolder = f_2.a(0.8f)
                    rv.k0(scaleHolder)
                }
                val scaleAnimatable = scaleHolder as a0.e_2
                val scaleChanged = rv.i(scaleAnimatable) or rv.h(true) or rv.i(scaleSpec)
                var scaleEffect = rv.M()
                if (scaleChanged || scaleEffect === empty) {
                    scaleEffect = c4_2(scaleAnimatable, true, scaleSpec, null)
                    rv.k0(scaleEffect)
                }
                s1.z_2.i(true, scaleEffect as Function2<*, *, *>, rv)
                val scaleState = scaleAnimatable.c
                // scaleX and scaleY read the same state, so any scale is uniform, and fadeValue is
                // passed alongside them.
                val scaleX = (scaleState.b.value as Number).toFloat()
                val scaleY = (scaleState.b.value as Number).toFloat()
                val fadeValue = (fadeState.b.value as Number).toFloat()
                val layerModifier = c0_2.o(h2.n.b, scaleX, scaleY, fadeValue, 0.0f, null, 131064)
                // A change to targetSlot makes this true and rebuilds SemanticsLambda with the new
                // slot.
                val semanticsChanged = rv.h(true) or rv.g(targetSlot) or rv.i(null)
                var semantics = rv.M()
                if (semanticsChanged || semantics === empty) {
                    semantics = SemanticsLambda(true, targetSlot)
                    rv.k0(semantics)
                }
                val boxModifier = p3.q_2.c(layerModifier, false, semantics as Function1<*, *>)
                val boxPolicy = l0.p_2.d(d_2.a, false)
                val hashCode = java.lang.Long.hashCode(rv.T)
                val currentParget = rv.m()
                val composedResult = fw.a_2.Y(boxModifier, rv)
                val initFn = h3.g_2.b
                rv.d0()
                if (rv.S) {
                    rv.l(initFn)
                } else {
                    rv.n0()
                }
                s1.z_2.G(boxPolicy, h3.g_2.f, rv)
                s1.z_2.G(currentParget, h3.g_2.e, rv)
                val hFn = h3.g_2.g
                if (rv.S || rv.M() != hashCode) {
                    f0.z_2.w(hashCode, rv, hashCode, hFn)
                }
                s1.z_2.G(composedResult, h3.g_2.d, rv)
                // bits and 0xe passes only bits 2, 4 and 8 on to content.
                f0.z_2.u(bits and 0xe, content, rv, true)
            } else {
                rv.S()
            }
            a0_2.a
        }
    }
}
