/*
 * Picks one of nine small bodies by caseIndex and runs it with the stored content lambda. Cases 0
 * to 7 share one fixed sequence. It builds a modifier and measure policy and calls d0, then
 * l(factory) when S is true or n0 otherwise. Next it writes the measure policy, local map, key
 * hash and modifier through z_2.G and finally hands over content. Any other index wraps content in
 * ha_2.a with a value built from wb_2.a. The cases differ only in their modifier, their measure
 * policy arguments and how the skip decision is made.
 */
package app.ui3

import l0.b1_2
import l0.m0_2
import app.ui4.ha_2
import app.ui4.wb_2
import q1.l0_2
import s1.z_2
import s3.t0_2

/**
 * caseIndex is read on every call and never changes, so one instance always runs the same body;
 * values above 7, and negative values, fall to the else branch.
 */
class RowWeightLambda(
    @JvmField val caseIndex: Int,
    @JvmField val content: Function2<s1.n, Int, Unit>
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch returns Unit. Every path casts the composer to s1.r_2 and changedArg to Number,
     * so a wrong argument type throws ClassCastException.
     */
    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? =
        when (caseIndex) {
            // Case 0 decides skipping itself: S() runs only when bits 0–1 equal 2 and B() is true.
            // For example, changed 2 can skip, while 0, 1 or 3 always run the body.
            0 -> {
                val composer = composerArg as s1.n
                // Skip when nothing changed and the composer allows skipping
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as s1.r_2).B()) {
                    (composer as s1.r_2).S()
                } else {
                    // The measure policy here is built with true, while every other case passes
                    // false.
                    val modifier = androidx.compose.foundation.layout.b_2.c(h2.n.b, 1.0f)
                    val measurePolicy = l0.p_2.d(h2.d_2.a, true)
                    // Case 0 takes its key from z_2.t(composer); cases 1–7 use
                    // composerImpl.T.hashCode() instead.
                    val contentKey = z_2.t(composer)
                    val composerImpl = composer as s1.r_2
                    val localMap = composerImpl.m()
                    val contentModifier = fw.a_2.Y(modifier, composer)
                    val factory = h3.g_2.b
                    // d0 is paired with the q(true) after content. Keep every z_2.G write and the
                    // content call between the two, and keep both calls on the same path.
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    // The writes follow a fixed order in every case: measure policy to h3.g_2.f,
                    // local map to h3.g_2.e, the key hash, then the modifier to h3.g_2.d.
                    z_2.G(measurePolicy, h3.g_2.f, composer)
                    z_2.G(localMap, h3.g_2.e, composer)
                    val setKeyHash = h3.g_2.g
                    // The key hash is written whenever S is true, and otherwise only when M()
                    // returns something other than contentKey, so an unchanged key costs no write.
                    if (composerImpl.S || composerImpl.M() != contentKey) {
                        f0.z_2.w(contentKey, composerImpl, contentKey, setKeyHash)
                    }
                    z_2.G(contentModifier, h3.g_2.d, composer)
                    // Content is called directly here with 0 as its changed mask. Cases 1–7 hand
                    // it to f0.z_2.u with 0 and true instead.
                    content.invoke(composer, 0)
                    composerImpl.q(true)
                }
                Unit
            }
            // Cases 1–7 let P decide. hasChanges is false only when bits 0–1 equal 2, and
            // forceFlag is bit 0. So changed 2 gives P(0, false), 3 gives P(1, true) and 0 gives
            // P(0, true). When P returns false, S() runs instead.
            1 -> {
                val composer = composerArg as s1.n
                val intVal = (changedArg as Number).toInt()
                val hasChanges = (intVal and 3) != 2
                val forceFlag = intVal and 1
                val composerImpl = composer as s1.r_2
                if (composerImpl.P(forceFlag, hasChanges)) {
                    // Case 1 pads h2.n.b with m1.g_2.f and then chains m0_2 built from h2.d_2.m,
                    // so the padding comes before that element in the chain.
                    val paddedModifier = l0.d_2.w(h2.n.b, m1.g_2.f)
                    val alignment = h2.d_2.m
                    val modifier = paddedModifier.c(m0_2(alignment))
                    val measurePolicy = l0.p_2.d(h2.d_2.a, false)
                    val contentKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val contentModifier = fw.a_2.Y(modifier, composerImpl)
                    val factory = h3.g_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    z_2.G(measurePolicy, h3.g_2.f, composerImpl)
                    z_2.G(localMap, h3.g_2.e, composerImpl)
                    val setKeyHash = h3.g_2.g
                    if (composerImpl.S || composerImpl.M() != contentKey) {
                        f0.z_2.w(contentKey, composerImpl, contentKey, setKeyHash)
                    }
                    z_2.G(contentModifier, h3.g_2.d, composerImpl)
                    // f0.z_2.u receives content with 0 and true; unlike case 0, no explicit
                    // q(true) follows here.
                    f0.z_2.u(0, content, composerImpl, true)
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // Case 2 matches case 1, except that b1_2(1.0f, false) is padded with m1.g_2.g instead
            // of h2.n.b being padded with m1.g_2.f.
            2 -> {
                val composer = composerArg as s1.n
                val intVal = (changedArg as Number).toInt()
                val hasChanges = (intVal and 3) != 2
                val forceFlag = intVal and 1
                val composerImpl = composer as s1.r_2
                if (composerImpl.P(forceFlag, hasChanges)) {
                    if (!(1.0f > 0.0)) {
                        m0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val paddedModifier = l0.d_2.w(b1_2(1.0f, false), m1.g_2.g)
                    val alignment = h2.d_2.m
                    val modifier = paddedModifier.c(m0_2(alignment))
                    val measurePolicy = l0.p_2.d(h2.d_2.a, false)
                    val contentKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val contentModifier = fw.a_2.Y(modifier, composerImpl)
                    val factory = h3.g_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    z_2.G(measurePolicy, h3.g_2.f, composerImpl)
                    z_2.G(localMap, h3.g_2.e, composerImpl)
                    val setKeyHash = h3.g_2.g
                    if (composerImpl.S || composerImpl.M() != contentKey) {
                        f0.z_2.w(contentKey, composerImpl, contentKey, setKeyHash)
                    }
                    z_2.G(contentModifier, h3.g_2.d, composerImpl)
                    f0.z_2.u(0, content, composerImpl, true)
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // Case 3 uses b1_2 with weight and true as its whole modifier, with no padding and no
            // m0_2 element. Because weight is 1.0f, the Float.MAX_VALUE test keeps it at 1.0f.
            3 -> {
                val composer = composerArg as s1.n
                val intVal = (changedArg as Number).toInt()
                val hasChanges = (intVal and 3) != 2
                val forceFlag = intVal and 1
                val composerImpl = composer as s1.r_2
                if (composerImpl.P(forceFlag, hasChanges)) {
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        m0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = b1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                    val measurePolicy = l0.p_2.d(h2.d_2.a, false)
                    val contentKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val contentModifier = fw.a_2.Y(weightModifier, composerImpl)
                    val factory = h3.g_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    z_2.G(measurePolicy, h3.g_2.f, composerImpl)
                    z_2.G(localMap, h3.g_2.e, composerImpl)
                    val setKeyHash = h3.g_2.g
                    if (composerImpl.S || composerImpl.M() != contentKey) {
                        f0.z_2.w(contentKey, composerImpl, contentKey, setKeyHash)
                    }
                    z_2.G(contentModifier, h3.g_2.d, composerImpl)
                    f0.z_2.u(0, content, composerImpl, true)
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // Case 4 adds no modifier of its own (h2.n.b) and is the only case that builds its
            // measure policy from h2.d_2.g instead of h2.d_2.a.
            4 -> {
                val composer = composerArg as s1.n
                val intVal = (changedArg as Number).toInt()
                val hasChanges = (intVal and 3) != 2
                val forceFlag = intVal and 1
                val composerImpl = composer as s1.r_2
                if (composerImpl.P(forceFlag, hasChanges)) {
                    val measurePolicy = l0.p_2.d(h2.d_2.g, false)
                    val contentKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val contentModifier = fw.a_2.Y(h2.n.b, composerImpl)
                    val factory = h3.g_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    z_2.G(measurePolicy, h3.g_2.f, composerImpl)
                    z_2.G(localMap, h3.g_2.e, composerImpl)
                    val setKeyHash = h3.g_2.g
                    if (composerImpl.S || composerImpl.M() != contentKey) {
                        f0.z_2.w(contentKey, composerImpl, contentKey, setKeyHash)
                    }
                    z_2.G(contentModifier, h3.g_2.d, composerImpl)
                    f0.z_2.u(0, content, composerImpl, true)
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // Cases 5, 6 and 7 run identical bodies: h2.n.b as the modifier and a measure policy
            // from h2.d_2.a with false. They share no code, so an edit to one leaves the other two
            // unchanged.
            5 -> {
                val composer = composerArg as s1.n
                val intVal = (changedArg as Number).toInt()
                val hasChanges = (intVal and 3) != 2
                val forceFlag = intVal and 1
                val composerImpl = composer as s1.r_2
                if (composerImpl.P(forceFlag, hasChanges)) {
                    val measurePolicy = l0.p_2.d(h2.d_2.a, false)
                    val contentKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val contentModifier = fw.a_2.Y(h2.n.b, composerImpl)
                    val factory = h3.g_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    z_2.G(measurePolicy, h3.g_2.f, composerImpl)
                    z_2.G(localMap, h3.g_2.e, composerImpl)
                    val setKeyHash = h3.g_2.g
                    if (composerImpl.S || composerImpl.M() != contentKey) {
                        f0.z_2.w(contentKey, composerImpl, contentKey, setKeyHash)
                    }
                    z_2.G(contentModifier, h3.g_2.d, composerImpl)
                    f0.z_2.u(0, content, composerImpl, true)
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // Same body as case 5.
            6 -> {
                val composer = composerArg as s1.n
                val intVal = (changedArg as Number).toInt()
                val hasChanges = (intVal and 3) != 2
                val forceFlag = intVal and 1
                val composerImpl = composer as s1.r_2
                if (composerImpl.P(forceFlag, hasChanges)) {
                    val measurePolicy = l0.p_2.d(h2.d_2.a, false)
                    val contentKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val contentModifier = fw.a_2.Y(h2.n.b, composerImpl)
                    val factory = h3.g_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    z_2.G(measurePolicy, h3.g_2.f, composerImpl)
                    z_2.G(localMap, h3.g_2.e, composerImpl)
                    val setKeyHash = h3.g_2.g
                    if (composerImpl.S || composerImpl.M() != contentKey) {
                        f0.z_2.w(contentKey, composerImpl, contentKey, setKeyHash)
                    }
                    z_2.G(contentModifier, h3.g_2.d, composerImpl)
                    f0.z_2.u(0, content, composerImpl, true)
                } else {
                    composerImpl.S()
                }
                Unit
            }
            // Same body as cases 5 and 6.
            7 -> {
                val composer = composerArg as s1.n
                val intVal = (changedArg as Number).toInt()
                val hasChanges = (intVal and 3) != 2
                val forceFlag = intVal and 1
                val composerImpl = composer as s1.r_2
                if (composerImpl.P(forceFlag, hasChanges)) {
                    val measurePolicy = l0.p_2.d(h2.d_2.a, false)
                    val contentKey = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val contentModifier = fw.a_2.Y(h2.n.b, composerImpl)
                    val factory = h3.g_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.n0()
                    }
                    z_2.G(measurePolicy, h3.g_2.f, composerImpl)
                    z_2.G(localMap, h3.g_2.e, composerImpl)
                    val setKeyHash = h3.g_2.g
                    if (composerImpl.S || composerImpl.M() != contentKey) {
                        f0.z_2.w(contentKey, composerImpl, contentKey, setKeyHash)
                    }
                    z_2.G(contentModifier, h3.g_2.d, composerImpl)
                    f0.z_2.u(0, content, composerImpl, true)
                } else {
                    composerImpl.S()
                }
                Unit
            }
            else -> {
                // For any other caseIndex, content goes to ha_2.a together with the t0_2.a result
                // built from wb_2.a(l0_2.e, composerImpl). None of the d0 / z_2.G sequence runs
                // here, but the same P / S() rule decides whether ha_2.a is reached.
                val composer = composerArg as s1.n
                val intVal = (changedArg as Number).toInt()
                val hasChanges = (intVal and 3) != 2
                val forceFlag = intVal and 1
                val composerImpl = composer as s1.r_2
                if (composerImpl.P(forceFlag, hasChanges)) {
                    ha_2.a(
                        t0_2.a(wb_2.a(l0_2.e, composerImpl), 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447),
                        content,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.S()
                }
                Unit
            }
        }
}
