/*
 * Packs many unrelated one-argument lambdas into a single Function1 whose behavior is picked by
 * the integer given at construction. Each invoke call switches on that integer and casts its
 * argument to the type the chosen branch expects. The branch then forwards the argument to another
 * function, builds a new value from it, or runs a side effect and returns Unit. The branches share
 * no state inside the class; the only shared state is the lock and observer list used by branch
 * 15.
 */
package com.mobile.potbelly.ui.app

import app.dispatch.v0_2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.callbacks.g0_2
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import com.mobile.potbelly.ui.home.ignoreTrackOrderState
import com.mobile.potbelly.ui.perk.BasePerksViewModel
import e2.f_2
import app.ui.a2_2
import app.ui.l_2
import app.ui.o1_2
import app.ui.p1_2
import f2.o_2
import f2.p_2
import app.ui2.j3
import app.ui2.j5_2
import app.ui2.t1_2
import app.ui2.v1_2
import gz.y_2
import h0.t0_2
import h0.u_2
import i3.m1_2
import p3.b0_2
import p3.e0_2
import q2.c_2
import s1.i1
import s1.n1_2
import s1.q2_2
import s1.z0_2
import s1.z_2
import s3.p0_2
import x3.a0_2

/**
 * _SW never changes after construction, so one instance always runs the same branch for every
 * call.
 */
class SwitchFunction(
    val _SW: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
    ): Any? {
        // If p1 has the wrong type for the chosen branch, its cast throws ClassCastException
        // before any work happens.
        when (
            this._SW
        ) {
            0 -> return appTitleSemanticsHeading(p1 as e0_2)
            1 -> return appTitleSemanticsClear(p1 as e0_2)
            2 -> return appTitleSemantics(p1 as e0_2)
            3 -> return ignoreTrackOrderState(p1 as TrackOrderCustomerState)
            4 -> return BasePerksViewModel.formatPerkTitle(p1 as String)
            5 -> return BasePerksViewModel.isPerkEnabled(p1 as Boolean)
            6 -> return BasePerksViewModel.createPerkFilter(p1 as dw.a_2)
            7 -> return BasePerksViewModel.formatPerkDescription(p1 as String)
            // Masking keeps only the night bits, so the result is true only in night mode; a
            // uiMode carrying UI_MODE_NIGHT_NO gives false.
            8 -> return (
                (p1 as Resources).configuration.uiMode
                    and Configuration.UI_MODE_NIGHT_MASK
                ) == Configuration.UI_MODE_NIGHT_YES
            9 -> {
                // Saves a snapshot state as a new state holding the saved value and the same policy
                val saver = a0_2.d
                val state = p1 as z0_2<*>
                // A state of any other type makes require throw IllegalArgumentException, so
                // nothing is saved.
                require(state is p_2<*>)
                var saved: Any? = null
                // A null value stays null in the result without the saver being called.
                if (state.value != null) {
                    val value = state.value!!
                    saved = (saver.c as Function1<Any, Any?>).invoke(value)
                }
                val policy = state.c() as q2_2<Any?>
                return i1(saved, policy)
            }
            10 -> return f_2(
                p1 as Map<String, List<Any?>>,
            )
            // Branch 11 does nothing, so control reaches the final return and p1 comes back
            // unchanged.
            11 -> {}
            12 -> {
                (p1 as c_2).o0()
                return Unit
            }
            13 -> {
                val node = p1 as n1_2
                f0.m.a
                val context = z_2.C(node, AndroidCompositionLocals_androidKt.b) as Context
                val density = z_2.C(node, m1_2.h) as f4.c_2
                val configuration = z_2.C(node, p1_2.a) as o1_2?
                return if (configuration != null) {
                    l_2(context, density, configuration.a, configuration.b)
                } else {
                    null
                }
            }
            14 -> return a2_2(
                p1 as Int,
            )
            15 -> {
                // Notifies every registered observer while holding the lock
                synchronized(o_2.c) {
                    val observers = o_2.i
                    // The size is read once before the loop, and each observer is invoked while
                    // o_2.c is still held.
                    val size = (observers as Collection<*>).size
                    for (index in 0 until size) {
                        ((observers as List<*>)[index] as Function1<Any?, Any?>).invoke(p1)
                    }
                }
                return Unit
            }
            16 -> {
                p1 as f2.m
                o_2.a
                return Unit
            }
            17 -> {
                b0_2.l(0, p1 as e0_2)
                return Unit
            }
            18 -> {
                p1 as v1_2
                t1_2.a
                return true
            }
            19 -> {
                val config = p1 as v0_2
                config.a = 1332
                config.a(0, 0.0f).b = j3.b
                config.a(666, 290.0f)
                return Unit
            }
            20 -> {
                val config = p1 as v0_2
                config.a = 1332
                config.a(666, 0.0f).b = j3.b
                // config.a is read back after being set two lines above, so this call receives
                // 1332 as its first argument.
                config.a(config.a, 290.0f)
                return Unit
            }
            21 -> {
                p1 as p0_2
                j5_2.a
                return Unit
            }
            22 -> {
                val element = p1 as sv.e_2
                // The safe cast returns null whenever the element is not a y_2, rather than
                // throwing.
                return element as? y_2
            }
            // Halves the value; for example, 10.0f becomes 5.0f.
            23 -> return (p1 as Float) / 2.0f
            24 -> {
                p1 as g0_2
                return true
            }
            25 -> {
                p1 as Int
                return Float.NaN
            }
            26 -> return true
            27 -> {
                val node = p1 as n1_2
                // Devices that report the leanback feature, such as Android TV, get u_2.b; all
                // other devices get h0.r_2.c.
                return if (!(z_2.C(node, AndroidCompositionLocals_androidKt.b) as Context)
                        .packageManager
                        .hasSystemFeature(PackageManager.FEATURE_LEANBACK)
                ) {
                    h0.r_2.c
                } else {
                    u_2.b
                }
            }
            28 -> {
                p1 as n2.b_2
                t0_2.a
                return Unit
            }
            else -> {
                // Any selector outside 0 to 28, including negative ones, lands here and behaves
                // like branch 24: it requires a g0_2 and returns true.
                p1 as g0_2
                return true
            }
        }

        return p1
    }
}
