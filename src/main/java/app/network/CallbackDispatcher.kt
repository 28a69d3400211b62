/*
 * Builds one function object whose behaviour is fixed by the integer kind given at construction.
 * Each call casts target and p1 to the types that kind expects, then does one of several things:
 * forwards to a helper, installs a request hook on a client plugin builder, registers navigation
 * routes, hands a block built from a view model to e0_2.D, or rewrites a state flow in a retry
 * loop. The caller must pair each kind with a target and argument of matching types. Any kind
 * outside 0 to 28, including a negative one, falls through to the final branch.
 */
package app.network

import android.view.View

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.l1_2
import androidx.lifecycle.p1_2
import androidx.lifecycle.v1_2

import app.compose.c6

import com.braze.managers.BrazeGeofenceManager
import com.braze.managers.o_2
import com.braze.models.IBrazeLocation
import com.mobile.potbelly.compose.authentication.signup.AccountInfoKt
import com.mobile.potbelly.compose.authentication.signup.AccountInfoState
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity

import app.ui2.c3_2

import gz.e0_2
import gz.j1
import gz.w1_2

import app.paymentsheet.coroutines.i3_2

import io.ktor.client.content.ProgressListener
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.HttpRequestRetryKt
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingKt
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.CodecsKt
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.MimesKt
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.cio.MultipartEvent
import io.ktor.network.sockets.SocketBase
import io.ktor.util.cio.FileChannelsKt
import io.ktor.websocket.PingPongKt

import `is`.k1_2
import `is`.x0_2

import jz.s1_2

import kotlin.jvm.internal.l0_2

import kw.w_2
import kw.z_2

import app.sheet.o0_2
import app.sheet.q0_2
import app.sheet.s0_2
import app.sheet.t0_2
import app.sheet.u0_2

import app.composables.h0_2

import app.ui4.j0_2
import app.ui4.m0_2
import app.ui4.ub_2

import nv.p_2

import x6.d0_2
import x6.r0_2

import yt.i2_2

// Dispatches to the callback selected by kind, using target as its captured value.
class CallbackDispatcher(
    val target: Any?, val kind: Int
) : (Any?) -> Any? {
    /**
     * Both casts in every branch are unchecked at construction, so a kind paired with the wrong
     * target or argument type fails here with ClassCastException. Branches that end in Unit act
     * only through side effects; the others return the helper's or expression's value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val interceptor = target as RequestInterceptor
                val builder = p1 as ClientPluginBuilder<*>
                // Kinds 0 and 1 differ only in the object wrapped into the onRequest hook; the
                // builder itself is taken from p1.
                builder.onRequest(OnRequestContinuation(interceptor))
                Unit
            }
            1 -> {
                val config = target as a7.f_2
                val builder = p1 as ClientPluginBuilder<*>
                builder.onRequest(OnRequestHandler(config))
                Unit
            }
            // Kinds 2 to 18 pass the cast pair straight to a single static helper and return
            // whatever it returns, with no logic of their own.
            2 -> BrazeGeofenceManager.h(target as BrazeGeofenceManager, p1 as IBrazeLocation)
            3 -> o_2.a(target as o_2, p1 as IBrazeLocation)
            4 -> AccountInfoKt.onAccountInfoTextChanged(target as AccountInfoState, p1 as String)
            5 -> {
                // The manager may be null; then, or when no fragment is found, the container is
                // left as it is and the branch still returns Unit.
                val fragmentManager = target as l1_2?
                val view: View = p1 as FragmentContainerView
                val fragment = fragmentManager?.C(view.id)
                // Removes the hosted fragment unless the manager has already saved its state.
                if (fragmentManager != null && fragment != null && !fragmentManager.P()) {
                    val transaction = androidx.fragment.app.a_2(fragmentManager)
                    transaction.i(fragment)
                    transaction.g()
                }
                Unit
            }
            6 -> {
                val request = target as i9.f_2
                // p1 is ignored in this kind; its only effect is setting this Boolean field on the
                // target to true.
                request.l = true
                Unit
            }
            7 -> BodyProgressKt.b(target as ProgressListener, p1 as HttpResponse)
            8 -> HttpRequestRetryKt.b(target as HttpRequestBuilder, p1 as Throwable?)
            9 -> HttpTimeoutKt.b(target as w1_2, p1 as Throwable?)
            10 -> LoggingKt.b(target as LogLevel, p1 as ResponseObserverConfig)
            11 -> DefaultClientSSESession.a(target as DefaultClientSSESession, p1 as Throwable?)
            12 -> CodecsKt.b(target as StringBuilder, p1 as Byte)
            13 -> MimesKt.a(target as ContentType, p1 as String)
            14 -> CIOHeaders.a(target as CIOHeaders, p1 as Int)
            15 -> MultipartEvent.MultipartPart.a(target as MultipartEvent.MultipartPart, p1 as Throwable?)
            16 -> SocketBase.g(target as SocketBase, p1 as Throwable?)
            17 -> FileChannelsKt.a(target as p_2, p1 as Throwable?)
            18 -> PingPongKt.a(target as j1, p1 as Throwable?)
            19 -> {
                val activity = target as AddressElementActivity
                val navGraphBuilder = p1 as d0_2
                val inputAddress = `is`.e_2(activity, 0)
                // Two destinations are registered on the graph builder: the fixed route
                // "InputAddress" and the route "Autocomplete?country={country}", whose placeholder
                // is declared below as a string argument.
                tw.p_2.m(navGraphBuilder, "InputAddress", null, a2.i_2(inputAddress, true, 538748256), 254)
                val argumentBuilder = x6.j_2()
                argumentBuilder.a(r0_2.StringType)
                val argument = argumentBuilder.a
                var type = argument.a
                // When the argument builder leaves the type null, it is filled in from argument.c,
                // so countryArgument is never built with a null type.
                if (type == null) {
                    type = x6.l0_2.b(argument.c)
                }
                val countryArgument = x6.i_2(type, argument.b, argument.c, argument.d, argument.e)
                // Binding the name "country" to this argument lets the {country} placeholder in
                // the second route resolve to a string value.
                val arguments = jw.k_2.R(x6.g_2("country", countryArgument))
                val autocomplete = `is`.e_2(activity, 1)
                tw.p_2.m(
                    navGraphBuilder,
                    "Autocomplete?country={country}",
                    arguments,
                    a2.i_2(autocomplete, true, 501268297),
                    252
                )
                Unit
            }
            20 -> {
                val viewModel = target as x0_2
                val value = p1 as String
                // Kinds 20 and 21 and the final branch all pass a block built from the target and
                // p1 to e0_2.D, then return Unit without waiting for anything further.
                e0_2.D(p1_2.g(viewModel), null, null, i3_2(viewModel, value, null, 8), 3)
                Unit
            }
            21 -> {
                val viewModel = target as k1_2
                val enabled = p1 as Boolean
                e0_2.D(p1_2.g(viewModel), null, null, c6(viewModel, enabled, null, 2), 3)
                Unit
            }
            22 -> {
                val enabled = target as Boolean?
                val builder = p1 as HeadersBuilder
                // A null target is treated as false.
                i2_2.k(builder, enabled ?: false)
                Unit
            }
            // target is not used in this kind; only p1 is passed on.
            23 -> jo.a0_2(p1 as su.a_2)
            24 -> {
                // Renders a type projection as "*", "T", "in T" or "out T".
                val projection = p1 as z_2
                val variance = projection.a
                val type: w_2? = projection.b
                if (variance == null) {
                    "*"
                } else {
                    // A type that is not l0_2 uses toString, so a null type gives "null". For
                    // example, ordinal 2 with text "Int" yields "out Int".
                    val text = (type as? l0_2)?.a(true) ?: type.toString()
                    when (variance.ordinal) {
                        0 -> text
                        1 -> "in $text"
                        2 -> "out $text"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Returns a Boolean: false only when p1 is Hidden and the current state is a q0_2
            // whose c is "us_bank_account" and whose u is non-null; any other case returns true,
            // apart from a state that matches none of the four checked types, which throws.
            25 -> {
                val activity = target as CustomerSheetActivity
                val sheetValue = p1 as c3_2
                var result = false
                if (sheetValue == c3_2.Hidden) {
                    val viewModel: o0_2 = activity.j()
                    val state = viewModel.n.b.invoke() as u0_2
                    if (state !is lp.r0_2 && state !is t0_2 && state !is s0_2) {
                        if (state !is q0_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        if (state.c == "us_bank_account" && state.u != null) {
                            val stateFlow: s1_2 = viewModel.m_2
                            // The loop reads the current list, builds a replacement, and starts
                            // again from a fresh read whenever stateFlow.h rejects the pair, so a
                            // concurrent write is never overwritten.
                            do {
                                val current = stateFlow.value
                                val states = current as List<*>
                                val updated = ArrayList<u0_2>(ov.o_2.r0(states, 10))
                                for (item in states) {
                                    var element = item as u0_2
                                    if (element is q0_2) {
                                        // Only q0_2 entries are rebuilt through q0_2.c; every
                                        // other entry is copied unchanged and in the same
                                        // position.
                                        element = q0_2.c(
                                            element, null, null, null, null, null, false, false, null,
                                            null, false, null, null, false, true, null, 917503
                                        )
                                    }
                                    updated.add(element)
                                }
                            } while (!stateFlow.h(current, updated))
                        } else {
                            result = true
                        }
                    } else {
                        result = true
                    }
                } else {
                    result = true
                }
                result
            }
            26 -> {
                val viewModel = target as o0_2
                val brand = p1 as zq.i_2
                val handler: v1_2 = viewModel.i
                handler.R(mp.b_2(mp.a_2.Edit, brand))
                Unit
            }
            27 -> {
                val viewModel = target as lq.h_2
                val signUpState = p1 as pq.d_2
                // This call runs once, before the retry loop below, and is not repeated when the
                // loop retries.
                viewModel.s.i(null)
                val stateFlow: s1_2 = viewModel.h
                do {
                    val current = stateFlow.value
                    val state = current as lq.j_2
                    // Ordinals 0 and 1 keep the existing state.a, ordinal 2 rebuilds the account
                    // info from the three providers and state.l, and any other ordinal throws.
                    val accountInfo: h0_2 = when (signUpState.ordinal) {
                        0, 1 -> state.a
                        2 -> viewModel.f(
                            viewModel.p.b.invoke() as String?,
                            viewModel.q.b.invoke() as String?,
                            viewModel.r.b.invoke() as String?,
                            state.l
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                } while (!stateFlow.h(current, lq.j_2.a(state, accountInfo, false, false, signUpState, 3070)))
                Unit
            }
            28 -> {
                val scrollState = target as ub_2
                // Only the low 32 bits of the packed long are used. For example, if they hold 100
                // and c.j() returns 40, a becomes -(100 - 40) = -60.
                scrollState.a = -(((p1 as f4.l_2).a and 0xffffffffL).toInt() - scrollState.c.j())
                Unit
            }
            else -> {
                val node = target as m0_2
                val value = p1 as n2.b_2
                // This branch catches every unlisted kind, so a wrong kind paired with a target
                // that is not m0_2 fails here with ClassCastException.
                e0_2.D(node.coroutineScope, null, null, j0_2(node, value, null, 1), 3)
                Unit
            }
        }
    }
}
