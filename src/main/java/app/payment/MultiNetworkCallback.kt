/*
 * Adapts one ConnectivityManager callback to several unrelated consumers, where kind picks which
 * branch of each override runs and the type that target is cast to. A target that does not match
 * its kind makes the cast throw. Kind 0 posts a NetworkChangeRunnable to the callback handler.
 * Kind 1 tracks a network on a b_2 and fans events out to its observers and to the callbacks in
 * b_2.o, kind 2 switches a replay bandwidth throttler, kind 3 reports constraint results to a g_2,
 * and kind 4 refreshes a NetworkStatusTracker. Callbacks that a kind does not handle mostly fall
 * through to the base class.
 */
package app.payment

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.SystemClock
import androidx.room.g_2
import com.amplitude.android.norlavo.a_2
import constraints.ConstraintTracking
import constraints.ConstraintsSatisfied
import constraints.ConstraintsUnsatisfied
import constraints.NetworkStatus
import io.sentry.SentryLevel
import io.sentry.android.core.internal.util.b_2
import io.sentry.n0_2
import logs.WorkLogger
import replay.UnmeteredNetworkWatcher
import threading.Handlers
import tracking.NetworkStateTracking
import tracking.NetworkStatusTracker

/**
 * Network callback shared by several consumers; [kind] selects the behaviour applied to [target].
 */
class MultiNetworkCallback(@JvmField val target: Any, @JvmField val kind: Int) : ConnectivityManager.NetworkCallback() {

    /**
     * This always selects kind 3, so target is the g_2 whose invoke receives constraint results.
     */
    constructor(listener: g_2) : this(listener, 3)

    /** Drops the cached network state and reports the disconnect to the connection observers. */
    fun clearNetworkCache() {
        // target must be a b_2, otherwise the cast throws; this runs only from the kind 1
        // branches.
        val provider = target as b_2
        provider.k.set(false)
        // Fields are reset and observers told DISCONNECTED inside the scope opened by
        // provider.f.a(), which use closes even if an observer throws.
        provider.f.a().use {
            provider.h = null
            provider.i = null
            // The clear time is taken from the uptime clock, which does not advance during deep
            // sleep.
            provider.j = SystemClock.uptimeMillis()
            provider.b.logger.K(SentryLevel.DEBUG, "Cache cleared - network lost/unavailable")
            for (observer in provider.e) {
                observer.c(n0_2.DISCONNECTED)
            }
        }
    }

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                // The work moves onto the callback handler instead of running on the
                // ConnectivityManager callback thread; true marks availability, and onLost posts
                // false.
                val runnable = NetworkChangeRunnable(this, true)
                Handlers.callbackHandler().post(runnable)
            }
            1 -> {
                val provider = target as b_2
                // The latest available network is stored even when k was already true, so onLost
                // and onCapabilitiesChanged compare against it.
                provider.i = network
                // getAndSet lets only the first onAvailable after k was false reach b_2.o; a
                // second network appearing while k is true only updates i.
                if (!provider.k.getAndSet(true)) {
                    b_2.n.a().use {
                        for (callback in b_2.o) {
                            callback.onAvailable(network)
                        }
                    }
                }
            }
            2 -> {
                val callback = (target as UnmeteredNetworkWatcher).callback
                if (callback != null) {
                    val replay = callback.owner as a_2
                    val logger = replay.logger
                    if (logger != null) {
                        logger.debug("UnmeteredNetworkListener, onNetworkAvailable, disabling bandwidth throttler.")
                    }
                    // Becoming available turns the throttler flag off and flushes at once; onLost
                    // turns it back on without flushing.
                    replay.bandwidthThrottler.a = false
                    replay.flush()
                }
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                val runnable = NetworkChangeRunnable(this, false)
                Handlers.callbackHandler().post(runnable)
            }
            1 -> {
                val provider = target as b_2
                // Loss of any network other than the one last stored by onAvailable is ignored.
                if (network == provider.i) {
                    clearNetworkCache()
                    b_2.n.a().use {
                        for (callback in b_2.o) {
                            callback.onLost(network)
                        }
                    }
                }
            }
            2 -> {
                val callback = (target as UnmeteredNetworkWatcher).callback
                if (callback != null) {
                    val replay = callback.owner as a_2
                    val logger = replay.logger
                    if (logger != null) {
                        logger.debug("UnmeteredNetworkListener, onNetworkUnavailable, enabling bandwidth throttler.")
                    }
                    replay.bandwidthThrottler.a = true
                }
            }
            3 -> {
                // Every loss reports ConstraintsUnsatisfied(7) without checking which network was
                // lost.
                WorkLogger.get().debug(ConstraintTracking.TAG, "NetworkRequestConstraintController onLost callback")
                (target as g_2).invoke(ConstraintsUnsatisfied(7))
            }
            else -> {
                // This branch runs for kind 4 and any kind not matched above; the status is
                // re-read from the tracker's connectivity rather than taken from the lost network.
                WorkLogger.get().debug(NetworkStateTracking.TAG, "Network connection lost")
                val tracker = target as NetworkStatusTracker
                tracker.updateState(NetworkStateTracking.activeNetworkStatus(tracker.connectivity))
            }
        }
    }

    override fun onUnavailable() {
        when (kind) {
            1 -> {
                // Kind 1 clears the cache on onUnavailable too; every other kind only runs the
                // base implementation.
                clearNetworkCache()
                b_2.n.a().use {
                    for (callback in b_2.o) {
                        callback.onUnavailable()
                    }
                }
            }
            else -> super.onUnavailable()
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            1 -> {
                val provider = target as b_2
                if (network == provider.i) {
                    // E.g. if the cached capabilities had INTERNET and the new ones do not,
                    // changed is true; entries of q equal to 0 are never compared, and with no
                    // cached capabilities any update counts as a change.
                    val cached = provider.h
                    // Observers are only told when a tracked capability or transport differs from the cache
                    val changed = cached == null ||
                        b_2.q.any { it != 0 && cached.hasCapability(it) != networkCapabilities.hasCapability(it) } ||
                        b_2.p.any { cached.hasTransport(it) != networkCapabilities.hasTransport(it) }
                    if (changed) {
                        // x runs before k(), so the status sent to observers is computed after x
                        // has been given the new capabilities.
                        provider.x(networkCapabilities)
                        val status = provider.k()
                        provider.f.a().use {
                            for (observer in provider.e) {
                                observer.c(status)
                            }
                        }
                    }
                    // The callbacks in b_2.o get every capabilities update for the tracked
                    // network, whether or not changed was true.
                    b_2.n.a().use {
                        for (callback in b_2.o) {
                            callback.onCapabilitiesChanged(network, networkCapabilities)
                        }
                    }
                }
            }
            3 -> {
                // Any capabilities change reports ConstraintsSatisfied without inspecting the
                // capabilities.
                WorkLogger.get().debug(ConstraintTracking.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback")
                (target as g_2).invoke(ConstraintsSatisfied)
            }
            4 -> {
                WorkLogger.get().debug(NetworkStateTracking.TAG, "Network capabilities changed: $networkCapabilities")
                val tracker = target as NetworkStatusTracker
                // From Android P the status is built from the new capabilities, with the third
                // value true when the network lacks NOT_METERED; older releases re-query the
                // tracker's connectivity.
                val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    NetworkStatus(
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                        !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING),
                    )
                } else {
                    NetworkStateTracking.activeNetworkStatus(tracker.connectivity)
                }
                tracker.updateState(status)
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    companion object {
        /**
         * This matches kind 0, the branch that posts NetworkChangeRunnable.
         */
        const val DEFAULT_KIND = 0
    }
}
