/*
 * Tracks whether the device has an internet-capable active network and answers on-demand questions
 * about its transport type and link quality. The connected flag starts from a synchronous check
 * made while the object is built. After that, a ConnectivityManager callback registered in init
 * recomputes it on each availability, capability or loss event. The callbacks ignore the Network
 * they are handed and re-read the active network. The query methods read ConnectivityManager
 * afresh on every call and turn any exception into a logged default instead of throwing.
 */
package com.mobile.potbelly.utils.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.mobile.potbelly.domain.utils.network.NetworkMonitor
import com.mobile.potbelly.domain.utils.network.NetworkQuality
import com.mobile.potbelly.domain.utils.network.NetworkType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class NetworkMonitorImpl constructor(
    application: Application
) : NetworkMonitor {

    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * This initializer calls checkInitialConnection, which reads connectivityManager, so
     * connectivityManager must stay declared above it or it will still be null here.
     */
    private val _isNetworkConnected = MutableStateFlow(checkInitialConnection())

    /**
     * The transport types are alternatives and INTERNET is required, so the callback hears about
     * any cellular, Wi-Fi, ethernet or VPN network that offers internet.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        .build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            Timber.d("Network available: $network")
            // Re-reads the active network rather than trusting this event, because the request
            // matches non-default networks too.
            _isNetworkConnected.value = isConnectedToNetwork()
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            Timber.d("Network capabilities changed: $network")
            _isNetworkConnected.value = isConnectedToNetwork()
        }

        override fun onLost(network: Network) {
            Timber.d("Network lost: $network")
            // Losing one matching network does not mean offline: if cellular drops while Wi-Fi is
            // still active, this recomputes to true.
            _isNetworkConnected.value = isConnectedToNetwork()
        }

        override fun onUnavailable() {
            Timber.d("Network unavailable")
            // No active network is consulted here; unavailability forces the flag to false
            // directly.
            _isNetworkConnected.value = false
        }
    }

    /**
     * Runs after the property initializers above, so networkRequest and networkCallback already
     * exist when they are registered.
     */
    init {
            try {
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
                Timber.d(
                    "NetworkMonitor initialized. Connected: ${_isNetworkConnected.value}, " +
                            "Type: ${getCurrentNetworkType()}"
                )
            } catch (e: Exception) {
                // If registration fails, the flow keeps its initial value and no later events
                // update it.
                Timber.e(e, "Failed to register network callback")
            }
    }

    private fun checkInitialConnection(): Boolean {
        return try {
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // The safe call and the == true comparison turn missing capabilities into false.
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } catch (e: Exception) {
            Timber.e(e, "Error checking initial connection")
            false
        }
    }

    private fun isConnectedToNetwork(): Boolean {
        return try {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (e: Exception) {
            Timber.e(e, "Error checking network connection")
            false
        }
    }

    /**
     * Checks run in a fixed order, so a network that reports both the Wi-Fi and VPN transports is
     * classified as WIFI.
     */
    override fun getCurrentNetworkType(): NetworkType {
        return try {
            val activeNetwork = connectivityManager.activeNetwork ?: return NetworkType.NO_NETWORK
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return NetworkType.NO_NETWORK

            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
                else -> NetworkType.UNKNOWN
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting network type")
            NetworkType.UNKNOWN
        }
    }

    /**
     * Returns null when there is no active network, when it has no capabilities, or when an
     * exception is thrown.
     */
    override fun getNetworkQuality(): NetworkQuality? {
        return try {
            val activeNetwork = connectivityManager.activeNetwork ?: return null
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return null

            NetworkQuality(
                downlinkKbps = capabilities.linkDownstreamBandwidthKbps,
                uplinkKbps = capabilities.linkUpstreamBandwidthKbps,
                signalStrength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // Only read on API Q or later and only for cellular transport; in every other
                    // case it stays null.
                    capabilities.signalStrength
                } else null,
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            )
        } catch (e: Exception) {
            Timber.e(e, "Error getting network quality")
            null
        }
    }

    override fun getNetworkState(): String {
        // Uses the lowercased enum name, so WIFI gives "wifi" and NO_NETWORK gives "no_network".
        return getCurrentNetworkType().name.lowercase()
    }

    /**
     * Each read wraps the mutable flow in a read-only view, so collectors can observe the value
     * but not set it.
     */
    override val isNetworkConnected: StateFlow<Boolean>
        get() = _isNetworkConnected.asStateFlow()


}
