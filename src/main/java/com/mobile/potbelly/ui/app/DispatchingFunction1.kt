/*
 * Runs one of many single-argument actions chosen by an integer code fixed at construction, so one
 * class can serve wherever a one-argument function is expected. Each call casts its untyped
 * argument to the type its branch needs and returns that branch's result. Branches with nothing to
 * compute return Unit. Branch 24 builds another instance with code 25 and passes it to d_2.S, so
 * one code can feed another.
 */
package com.mobile.potbelly.ui.app

import app.compose.u3_2
import serialization.i_2
import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel
import com.mobile.potbelly.compose.ui.errors.configureErrorBanner
import com.mobile.potbelly.ui.checkout.guestorderplaced.configureGuestOrderMessage
import com.mobile.potbelly.ui.checkout.guestorderplaced.configureGuestOrderTitle
import com.mobile.potbelly.ui.checkout.guestorderplaced.onGuestOrderStateChange
import com.mobile.potbelly.ui.debug.onDebugOptionToggled
import com.mobile.potbelly.ui.order.details.OrderDetailsViewModel
import com.mobile.potbelly.utils.analytics.AnalyticsModel
import com.mobile.potbelly.utils.extensions.configureNavOptions
import app.paymentflow.y0_2
import ct.i0_2
import d6.i1
import java.io.File
import jz.q1_2
import app.ui4.j8_2
import p3.e0_2
import app.checkout.o_2
import app.checkout.q_2
import r00.d_2
import x6.j0_2
import zs.p0_2
import zs.w0_2

// Single-argument functions merged into one class; [kind] selects which one runs.
class DispatchingFunction1(
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Ignores its argument and always selects code 13, whose branch returns Unit.
     */
    constructor(owner: y0_2) : this(13)

    /**
     * An argument of the wrong type throws ClassCastException. A null argument gives false in
     * branches 15, 16 and 25 instead of failing.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> configureTopAppBar(p as e0_2)
            1 -> configureGuestOrderTitle(p as e0_2)
            2 -> configureGuestOrderMessage(p as e0_2)
            3 -> onGuestOrderStateChange(p as j8_2)
            4 -> onDebugOptionToggled(p as Boolean)
            5 -> OrderDetailsViewModel.onLoadDetailsError(p as Throwable)
            6 -> OrderDetailsViewModel.onCancelOrderError(p as Throwable)
            7 -> OrderDetailsViewModel.onReorderError(p as Throwable)
            8 -> OrderDetailsViewModel.onRefreshError(p as Throwable)
            9 -> AnalyticsModel.AddToCard.formatValue(p as String)
            10 -> AnalyticsModel.CustomizeItemEvent.formatOption(p as ProductOptionsUIModel)
            11 -> configureNavOptions(p as j0_2)
            12 -> Unit
            13 -> Unit
            14 -> Unit
            15 -> {
                // Null gives false. Otherwise the result is true if either b or a returns non-null
                // for p0_2.HEADER.
                val element = p as w0_2?
                if (element != null) {
                    element.b(p0_2.HEADER) != null || element.a(p0_2.HEADER) != null
                } else {
                    false
                }
            }
            16 -> p is o_2
            17 -> (p as i0_2).f
            18 -> p as String
            19 -> (p as CharSequence).toString()
            20 -> Unit
            21 -> Unit
            22 -> {
                val file = p as File
                // canonicalFile resolves relative segments and links before the path is passed on,
                // and it can throw IOException.
                i1(file.canonicalFile.absolutePath)
            }
            23 -> configureErrorBanner(p as e0_2)
            24 -> {
                val currentScreen = p as q_2
                // Passes a new instance with code 25 as the function argument alongside
                // currentScreen.i().
                d_2.S(currentScreen.i(), DispatchingFunction1(25))
            }
            25 -> {
                // A null entry yields false rather than throwing, and otherwise the result is the
                // entry's c flag.
                val entry = p as u3_2?
                entry != null && entry.c
            }
            26 -> p as q1_2
            // Changes the argument in place by setting its c flag, then returns Unit.
            27 -> {
                (p as i_2).c = true
                Unit
            }
            // Code 28 and any code not listed, including negative ones, test whether the character
            // is a hyphen.
            28 -> (p as Char) == '-'
            else -> (p as Char) == '-'
        }
    }
}
