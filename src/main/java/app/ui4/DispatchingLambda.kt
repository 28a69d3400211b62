/*
 * Runs one of twenty-two composable bodies, or a fallback theme wrapper, from a single Function2
 * class; the integer kind fixed at construction chooses which. The fields first and second hold
 * the captured values and are cast to whatever the chosen branch needs, so a kind paired with the
 * wrong captures throws ClassCastException on its first invoke. Most branches pass p1 on together
 * with a fixed value from s1.z_2.K and ignore p2. Kinds 4, 7, 11 and 19, and the fallback, also
 * read p2.
 */
package app.ui4

import android.graphics.drawable.Drawable
import com.mobile.potbelly.compose.resources.wrapWithMaterialTheme
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

// Several small composable lambdas sharing one class; `kind` selects which one runs.
class DispatchingLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the same values in a different order; the Int parameter is discarded, so callers may
     * pass anything there.
     */
    constructor(first: Any?, ignored: Int, kind: Int, second: Any?) : this(kind, first, second)

    /**
     * Kind 7 and the fallback return their callee's result; all other kinds return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            (first as m1.y2_2).a(second as x8.i_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        1 -> {
            (first as m1.a3_2).a(second as m1.s5_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        2 -> {
            (first as m1.b3_2).a(second as m1.j6_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        3 -> {
            (first as m1.f3_2).a(second as m1.m8_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        4 -> {
            val bVar = first as h0.o_2
            val floatRef = second as Ref.FloatRef
            val newFloat = p1 as Float
            // p1 is the new value and p2 the old one; both go to a() before the ref is updated, so
            // the ref ends up holding the latest p1.
            val oldFloat = p2 as Float
            bVar.a(newFloat, oldFloat)
            floatRef.element = newFloat
            Unit
        }
        5 -> {
            jw.k_2.f(first as List<*>, second as androidx.lifecycle.y_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        6 -> {
            p8.u_2.c(first as mq.a_2, second as h2.q_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        7 -> (second as p0.k0_2).a(
            p0.l0_2(first as p0.f0_2, p1 as f3.a2_2),
            (p2 as f4.a_2).a,
        )
        8 -> {
            z00.b_2.a(first as lp.q0_2, second as Function1<*, *>, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        9 -> {
            z00.b_2.m(first as lp.t0_2, second as h2.q_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        10 -> {
            val fRef = first as Ref.FloatRef
            val bVar = second as n0.v_2
            // The ref holds the running total already accepted, so only the difference from it is
            // offered, and the ref grows by what bVar.b.a reports as consumed. Example: with the
            // ref at 10 and p1 at 15 the delta is 5; if 3 is consumed the ref becomes 13, and a
            // later p1 of 15 offers the remaining 2 again.
            val delta = (p1 as Float) - fRef.element
            val consumed = bVar.b.a(delta)
            fRef.element += consumed
            Unit
        }
        11 -> {
            val pVar = first as a2.o_2
            val nVar = second as s1.l2_2
            val index = p1 as Int
            // p2 is dispatched on its runtime type. s1.f2_2 is ignored, and a value of none of the
            // four types falls through with no effect. For s1.c2_2 and s1.u1_2, s1.s_2.m runs with
            // nVar and the index before the type-specific follow-up call.
            when (p2) {
                is s1.j_2 -> pVar.f.b(p2)
                is s1.f2_2 -> Unit
                is s1.c2_2 -> {
                    s1.s_2.m(nVar, index, p2)
                    pVar.e(p2)
                }
                is s1.u1_2 -> {
                    s1.s_2.m(nVar, index, p2)
                    p2.e()
                }
            }
            Unit
        }
        12 -> {
            sq.f0_2.c(first as ip.c_2, second as dw.a_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        13 -> {
            sq.f0_2.n(first as ip.c_2, second as h2.q_2, p1 as s1.n, s1.z_2.K(49))
            Unit
        }
        14 -> {
            tc.a_2.f(first as ws.v_2, second as h2.q_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        15 -> {
            yp.p1_2.a(first as yp.z_2, second as hu.l_2, p1 as s1.n, s1.z_2.K(65))
            Unit
        }
        16 -> {
            tc.a_2.b(first as yt.q_2, second as h2.q_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        17 -> {
            sy.q_2.b(first as yt.i3_2, second as h2.q_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        18 -> {
            sz.p_2.b(first as yt.u4_2, second as h2.q_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        19 -> {
            val context = first as b1.f_2
            val contextMenuState = second as x0.g_2
            val changed = p2 as Int
            val n = p1 as s1.r_2
            // The body runs only when P accepts the low bits of changed. For changed = 2 the
            // arguments are 0 and false, while changed = 3 passes 1 and true; when P rejects them,
            // S() is called instead.
            if (n.P(changed and 1, (changed and 3) != 2)) {
                val target = n.g(context)
                var remembered: Any? = n.M()
                // The rq.g_2 value is rebuilt and stored with k0 only when n.g(context) is true or
                // M() returns the s1.m.a marker. Otherwise the value from M() is reused, and it
                // must be an s1.w2_2 whose value is an x0.c_2.
                if (target || remembered == s1.m.a) {
                    remembered = s1.z_2.r(
                        rq.g_2(
                            0, context, b1.f_2::class.java, "data",
                            "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                            29,
                        )
                    )
                    n.k0(remembered)
                }
                z0.i_2.a(
                    contextMenuState, (remembered as s1.w2_2).value as x0.c_2, n, 0,
                )
            } else n.S()
            Unit
        }
        20 -> {
            z0.i_2.a(first as x0.g_2, second as x0.c_2, p1 as s1.n, s1.z_2.K(1))
            Unit
        }
        21 -> {
            (first as z0.n).a(second as Drawable, p1 as s1.n, s1.z_2.K(49))
            Unit
        }
        else -> wrapWithMaterialTheme(
            first as m1.o0_2,
            second as Function2<*, *, *>,
            p1 as s1.n,
            p2 as Int,
        )
    }
}
