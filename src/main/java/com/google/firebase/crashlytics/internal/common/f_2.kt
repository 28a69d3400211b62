/*
 * Runs one of three deferred actions chosen by the type code a, using the target in c, the
 * argument in d and the timestamp in b. Code 0 hands the timestamp and session id to
 * CrashlyticsCore.e, code 1 records a device-orientation breadcrumb, and any other code trims a
 * replay strategy's buffered segments to a time window. The fields are set once by a constructor
 * and read only by run, so the code must match the types stored in c and d, or the casts throw.
 */
package com.google.firebase.crashlytics.internal.common

import android.content.res.Configuration
import io.sentry.SentryLevel
import io.sentry.android.core.AppComponentsBreadcrumbsIntegration
import io.sentry.h0_2
import io.sentry.rrweb.m
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Runnable whose action is selected by [a]; [c] and [d] hold the captured objects and [b] a timestamp.
 */
class f_2 : Runnable {
    @JvmField
    val a: Int

    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    @JvmField
    val b: Long

    /**
     * Sets code 2, which run handles in its else branch.
     */
    constructor(
        strategy: io.sentry.android.replay.capture.f_2?,
        store: ((io.sentry.android.replay.j_2, Long) -> Unit)?,
        timestamp: Long
    ) {
        a = 2
        c = strategy
        d = store
        b = timestamp
    }

    /**
     * Takes the timestamp before the argument, and the caller's type code decides how run casts
     * both objects.
     */
    constructor(target: Any?, timestamp: Long, argument: Comparable<*>?, type: Int) {
        a = type
        c = target
        b = timestamp
        d = argument
    }

    override fun run() {
        when (a) {
            0 -> {
                val crashlyticsCore = c as CrashlyticsCore
                val sessionId = d as String
                CrashlyticsCore.e(crashlyticsCore, b, sessionId)
            }
            1 -> {
                val integration = c as AppComponentsBreadcrumbsIntegration
                val configuration = d as Configuration
                // Nothing is recorded while integration.b is null; the orientation comes from
                // integration.a's current resources, and the passed configuration only travels in
                // the hint.
                if (integration.b != null) {
                    val orientation = when (integration.a.resources.configuration.orientation) {
                        Configuration.ORIENTATION_PORTRAIT -> io.sentry.protocol.e_2.PORTRAIT
                        Configuration.ORIENTATION_LANDSCAPE -> io.sentry.protocol.e_2.LANDSCAPE
                        else -> null
                    }
                    // Locale.ROOT keeps the value independent of the device locale: PORTRAIT
                    // becomes "portrait", and any other orientation becomes "undefined".
                    val position = orientation?.name?.lowercase(Locale.ROOT) ?: "undefined"
                    val breadcrumb = io.sentry.e_2(b)
                    breadcrumb.e = "navigation"
                    breadcrumb.g = "device.orientation"
                    breadcrumb.d(position, "position")
                    breadcrumb.i = SentryLevel.INFO
                    val hint = h0_2()
                    hint.d(configuration, "android:configuration")
                    integration.b.c(breadcrumb, hint)
                }
            }
            else -> {
                val strategy = c as io.sentry.android.replay.capture.f_2
                @Suppress("UNCHECKED_CAST")
                val store = d as (io.sentry.android.replay.j_2, Long) -> Unit
                val cache = strategy.h
                // The store callback runs only when the strategy has a cache in h.
                if (cache != null) {
                    store(cache, b)
                }
                // Cut-off time is now minus the norlaVo.g setting; with now 100000 and 30000
                // it is 70000.
                val bufferLimit = strategy.t.currentTimeMillis - strategy.r.norlaVo.g
                // A null h leaves the screen value null, which is still written back.
                val screen = strategy.h?.k(bufferLimit)
                strategy.l.setValue(strategy, io.sentry.android.replay.capture.c_2.q[2], screen)
                val segments = strategy.v
                val removed = Ref.BooleanRef()
                segments.removeAll(io.sentry.android.replay.i_2(bufferLimit, strategy, removed, 1))
                if (removed.element) {
                    // Renumber the remaining segments and their events.
                    segments.forEachIndexed { index, segment ->
                        segment.a.t = index
                        segment.b.b?.forEach { event ->
                            if (event is m) {
                                event.d = index
                            }
                        }
                    }
                }
            }
        }
    }
}
