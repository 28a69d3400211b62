/*
 * Connects one captured string to many single-argument callbacks. invoke switches on selector,
 * casts p1 to the type that branch expects, and passes it together with label to a helper.
 * Branches that call a function returning a value hand that value back, while block branches
 * return Unit. If the argument has the wrong type for the chosen selector, the cast throws. Any
 * selector other than 0 to 28 falls through to the restaurant semantics branch.
 */
package com.mobile.potbelly.compose.ui

import com.mobile.potbelly.compose.order.location.ui.applyRestaurantSemantics
import com.mobile.potbelly.compose.utils.quantity.plusButtonSemantics
import com.mobile.potbelly.compose.utils.skeleton.skeletonItemKey
import com.mobile.potbelly.ui.app.bagIconSemantics
import com.mobile.potbelly.ui.app.matchesBottomTab
import com.mobile.potbelly.ui.app.matchesRailTab
import cz.o_2
import ov.n
import ov.s_2
import p3.b0_2
import p3.e0_2
import p3.z_2

/**
 * Single-argument callback shared by several screens; [selector] chooses the behaviour
 * and [label] is the text captured for it.
 */
class ComposeLambda(val label: String?, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // selector is fixed at construction, so a given instance always takes the same branch on
        // every call.
        when (selector) {
            0 -> return applyExpirationDateSemantics(label, p1 as e0_2)
            1 -> return matchesRailTab(p1, label)
            2 -> return matchesBottomTab(p1, label)
            3 -> return bagIconSemantics(label, p1 as e0_2)
            // The tag is built by a string template: label "rewards" gives
            // manage_screen_chevron_icon_rewards, and a null label gives
            // manage_screen_chevron_icon_null.
            4 -> {
                val it = p1 as e0_2
                b0_2.o("manage_screen_chevron_icon_$label", it)
                return Unit
            }

            5 -> {
                val it = p1 as e0_2
                // This is the only branch that checks label for null; with null it makes no call
                // and still returns Unit.
                if (label != null) {
                    b0_2.h(label, it)
                }
                return Unit
            }

            6 -> return o_2.m1(label, p1 as jw.g_2)

            // Selector 7 runs the same call as selector 6.
            7 -> return o_2.m1(label, p1 as jw.g_2)

            // The fixed prefix, label and the string argument are passed to s_2.S0 in that order,
            // with "." as the next argument; p1 must be a non-null String or the cast throws.
            8 -> return s_2.S0(
                n.z0(
                    arrayOf(
                        "eu.anifantakis.ksafe",
                        label,
                        (p1 as String)
                    )
                ), ".", null, null, null, 62
            )

            9 -> {
                val it = p1 as e0_2
                it.a(z_2.b, label)
                return Unit
            }

            10 -> return plusButtonSemantics(label, p1 as e0_2)

            11 -> {
                val it = p1 as e0_2
                b0_2.h(label, it)
                return Unit
            }

            12 -> {
                val it = p1 as e0_2
                b0_2.h(label, it)
                return Unit
            }

            // Here p1 must be a non-null Int or the cast throws, and whatever skeletonItemKey
            // returns is passed back.
            13 -> return skeletonItemKey(p1 as Int, label)

            14 -> {
                b0_2.h(label, p1 as e0_2)
                return Unit
            }

            15 -> {
                val it = p1 as e0_2
                // The b0_2.i call is made before the label call on the same receiver.
                b0_2.i(0, it)
                b0_2.h(label, it)
                return Unit
            }

            16 -> {
                val it = p1 as e0_2
                b0_2.p(it, s3.g_2(label))
                b0_2.l(0, it)
                return Unit
            }

            17 -> {
                val it = p1 as e0_2
                b0_2.p(it, s3.g_2(label))
                b0_2.l(0, it)
                return Unit
            }

            18 -> {
                b0_2.j(label, p1 as e0_2)
                return Unit
            }

            19 -> {
                val it = p1 as e0_2
                b0_2.i(0, it)
                b0_2.h(label, it)
                return Unit
            }

            20 -> {
                b0_2.j(label, p1 as e0_2)
                return Unit
            }

            21 -> {
                val it = p1 as e0_2
                b0_2.j(label, it)
                b0_2.s(it, 0.0f)
                return Unit
            }

            22 -> {
                b0_2.j(label, p1 as e0_2)
                return Unit
            }

            23 -> {
                val it = p1 as e0_2
                // b0_2.l receives 3 here, where selectors 16 and 17 pass 0.
                b0_2.l(3, it)
                b0_2.h(label, it)
                return Unit
            }

            24 -> {
                val it = p1 as e0_2
                b0_2.r(it)
                b0_2.h(label, it)
                return Unit
            }

            25 -> {
                b0_2.h(label, p1 as e0_2)
                return Unit
            }

            26 -> {
                b0_2.h(label, p1 as e0_2)
                return Unit
            }

            27 -> {
                val it = p1 as e0_2
                b0_2.i(1, it)
                b0_2.j(label, it)
                return Unit
            }

            28 -> {
                val it = p1 as e0_2
                // This branch has the same shape as selector 9 but passes z_2.L in place of z_2.b.
                it.a(z_2.L, label)
                return Unit
            }

            else -> return applyRestaurantSemantics(label, p1 as e0_2)
        }
    }
}
