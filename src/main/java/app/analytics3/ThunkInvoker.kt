/*
 * Runs one of many small, unrelated actions against a single stored argument, picked by an integer
 * selector, so that one Function0 class can stand in for many lambdas. invoke hands off to a
 * private when-expression. Each branch casts arg to the type it expects, makes its call and
 * returns the result, Unit for side-effect-only branches, or a Boolean flag. The pairing of kind
 * and arg's runtime type is fixed at construction, and a mismatch only surfaces as a
 * ClassCastException when the thunk is invoked.
 */
package app.analytics3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Movie
import androidx.lifecycle.p1_2
import androidx.lifecycle.v1_2
import com.braze.managers.c1_2
import com.braze.managers.q0_2
import com.braze.managers.y0_2
import com.braze.models.outgoing.AttributionData
import com.google.android.gms.tasks.Task
import com.stripe.android.challenge.PassiveChallengeActivity
import com.stripe.android.networking.PaymentAnalyticsEvent
import app.paymentsheet.coroutines.b4_2
import app.paymentsheet.coroutines.e1_2
import app.paymentsheet.coroutines.p3_2
import app.paymentsheet.coroutines.r4_2
import io.ktor.http.cio.CIOHeaders
import `is`.k1_2
import `is`.m1_2
import `is`.x0_2
import java.util.Locale
import jz.q1_2
import app.sheet.o0_2
import app.ui4.i8_2
import app.ui4.m0_2
import app.ui4.n8
import app.ui4.p8_2
import app.ui4.q4_2
import app.ui4.v2_2
import app.payments.coroutines.a1_2
import app.payments.coroutines.b1_2
import org.json.JSONException

/** Runs one of several captured actions on [arg], chosen by [kind]. */
class ThunkInvoker(
    @JvmField val arg: Any?, @JvmField val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return brazeThunkVerificationComException()
    }

    @Suppress("UNCHECKED_CAST")
    private fun brazeThunkVerificationComException(): Any? = when (kind) {

        0 -> c1_2.a(
            arg as y0_2
        )


        1 -> c1_2.a(
            arg as com.braze.events.internal.t_2
        )


        2 -> com.braze.managers.g0_2.a(
            arg as Task<*>
        )


        3 -> com.braze.managers.i_2.a(
            arg as com.braze.managers.i_2
        )


        4 -> q0_2.a(
            arg as com.braze.models.push.a_2
        )


        5 -> com.braze.managers.v_2.a(
            arg as com.braze.managers.v_2
        )


        // The preferences file is opened with MODE_PRIVATE, and the SharedPreferences object is
        // returned without being read.
        6 -> (arg as v1_2)
            .b
            .let { it as Context }
            .getSharedPreferences("StripeAnalyticsRequestV2Storage", Context.MODE_PRIVATE)

        // Returns arg unchanged, so this kind acts as a constant supplier of an hp.i_2 value.
        7 -> arg as hp.i_2

        8 -> (arg as hs.f_2)
            .a
            .getSharedPreferences("DefaultPrefsRepository", Context.MODE_PRIVATE)

        // Locale.ROOT keeps the upper-casing independent of the device locale, so "id" always
        // becomes "ID", including under a Turkish locale.
        9 -> ov.s_2.G1(
            ((arg as e1_2).f as Iterable<String>)
                .map { it.uppercase(Locale.ROOT) }
        )

        10 -> {
            (arg as b4_2).I.b(p3_2.a)
            Unit
        }

        11 -> {
            // If value is null, the safe call yields null, and the is-check then evaluates to
            // false rather than throwing.
            val value = ((arg as r4_2).a as q1_2<*>).value as wq.n?
            value?.h is wt.a_2
        }


        // The cast to non-null Boolean throws if the stored value is null.
        12 -> (arg as hu.d_2).b.value as Boolean


        13 -> CIOHeaders.b(
            arg as CIOHeaders
        )

        14 -> {
            val model = arg as x0_2
            model.h.u("")
            model.c.i(null)
            Unit
        }


        15 -> {
            m1_2.k((arg as k1_2).b)
            Unit
        }


        // Decodes a GIF into an animated drawable, applying the bitmap config, repeat count and
        // animation callbacks taken from the decode options.
        16 -> {
            val decoder = arg as k9.h_2
            val source = decoder.a
            val options = decoder.b
            val bufferedSource = kw.h0_2.c0(source, true)
            // use closes the buffered source even when decodeStream throws.
            val movie: Movie? = bufferedSource.use { Movie.decodeStream(it.source().e1()) }
            // A null movie, or one with a zero or negative dimension, is treated as a decode
            // failure.
            if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                throw IllegalStateException("Failed to decode GIF.")
            }
            // RGB_565 is chosen only when the movie is opaque and the option flag is true.
            // Otherwise the config is ARGB_8888 when the predicate on the requested config holds,
            // and the requested config in any other case.
            val config = if (movie.isOpaque && (e9.o_2.e(options, u9.i_2.g) as Boolean)) {
                Bitmap.Config.RGB_565
            } else if (sz.u_2.d(u9.i_2.b(options))) {
                Bitmap.Config.ARGB_8888
            } else {
                e9.o_2.e(options, u9.i_2.b) as Bitmap.Config
            }
            val scale: v9.g_2 = options.c
            val drawable = k9.j_2(movie, config, scale)
            val repeatCountKey = k9.i_2.a
            // A repeat count of -2 leaves the drawable's default untouched. Any other value must
            // be -1 or greater, so 3 is accepted and -5 fails require with
            // IllegalArgumentException.
            if ((e9.o_2.e(options, repeatCountKey) as Number).toInt() != -2) {
                val repeatCount = (e9.o_2.e(options, repeatCountKey) as Number).toInt()
                require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                drawable.q = repeatCount
            }
            // At most one listener is added, and only when at least one of the two callbacks is
            // present.
            val onStart = e9.o_2.e(options, k9.i_2.c) as Function0<Unit>?
            val onEnd = e9.o_2.e(options, k9.i_2.d) as Function0<Unit>?
            if (onStart != null || onEnd != null) {
                drawable.e.add(l9.d_2(onStart, onEnd))
            }
            if (e9.o_2.e(options, k9.i_2.b) != null) {
                throw ClassCastException()
            }
            drawable.r = null
            drawable.s = k9.k_2.UNCHANGED
            drawable.t = false
            // invalidateSelf makes the drawable redraw with the field values just set.
            drawable.invalidateSelf()
            h9.i_2(e9.o_2.c(drawable), false)
        }


        17 -> AttributionData.a(
            arg as JSONException
        )

        18 -> {
            h3.l_2.k(arg as l1.a_2)
            Unit
        }

        19 -> com.braze.models.outgoing.event.a_2.b(
            arg as com.braze.models.q_2
        )


        20 -> {
            val model = arg as o0_2
            gz.e0_2.D(p1_2.g(model), null, null, androidx.room.f_2(model, null, 11), 3)
            Unit
        }


        21 -> {
            val node: h2.p_2 = arg as m0_2
            gz.e0_2.D(node.coroutineScope, null, null, androidx.lifecycle.b_2(node, null, 23), 3)
            Unit
        }


        22 -> (arg as n0.a0_2).e.b.j()

        23 -> {
            (arg as q4_2).e.invoke()
            Unit
        }

        24 -> f4.f_2(
            j10.c_2.K(b1_2.d, b1_2.e, (arg as a1_2).invoke())
        )


        25 -> (arg as i8_2)
            .c

        // Returns true after calling a().
        26 -> {
            (arg as n8 as p8_2).a()
            true
        }

        // Builds an object from a loader and a data source, both sharing one sharedDependency
        // instance.
        27 -> {
            val factory = arg as mo.m
            val sharedDependency = androidx.room.x_2(1)
            val loader = x8.p_2(sharedDependency)
            val appContext = factory.d
            // Uses the cached configuration if one exists. Otherwise it reads the key from
            // preferences and caches the result, while a missing key throws, and runCatching turns
            // that into a failure.
            val publishableKey = runCatching {
                var configuration = jo.t_2.c
                if (configuration == null) {
                    val prefs = jo.s_2(appContext).a
                    val key = prefs.getString("key_publishable_key", null)
                    configuration = if (key != null) {
                        // The account id is optional and may be null, but the key must be present.
                        jo.t_2(key, prefs.getString("key_account_id", null))
                    } else {
                        null
                    }
                    if (configuration == null) {
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    jo.t_2.c = configuration
                }
                configuration.a as String
            }
            // An analytics event is reported either way, and a failed lookup logs the placeholder
            // "pk_undefined" instead of a key.
            publishableKey.onSuccess {
                factory.a(PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable, it)
            }
            publishableKey.onFailure {
                factory.a(PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable, "pk_undefined")
            }
            // A successful lookup yields a data source built with the key, and a failed one falls
            // back to v2_2(2), so this branch never throws on a missing configuration.
            val dataSource: mo.d_2 = publishableKey.fold(
                onSuccess = { key ->
                    val keyProvider = ValueThunkInvoker(key, 7)
                    val repository = cr.y0_2(appContext, keyProvider, factory.b, null, null, null, null, null, null, 65528)
                    val requestOptions = hp.i_2(key, null, 6)
                    mo.r_2(repository, requestOptions, sharedDependency, hp.m(), cr.a_2(appContext, key, factory.a))
                },
                onFailure = { v2_2(2) }
            )
            mo.l_2(loader, dataSource, io.sentry.internal.debugmeta.c_2(14), sharedDependency)
        }


        28 ->(
             (arg as PassiveChallengeActivity).b
            )


        else ->  (arg as no.g_2).b
    }
}
