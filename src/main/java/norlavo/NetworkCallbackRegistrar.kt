/*
 * Registers a ConnectivityManager callback that matches only unmetered networks, and later
 * unregisters it. startNetworkListener stores the callback instance so that stopNetworkListener
 * can remove that same one. Failures from either call are logged or swallowed instead of thrown.
 */
package norlavo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.payment.MultiNetworkCallback

/**
 * Registers and unregisters a network callback with the ConnectivityManager.
 */
internal class NetworkCallbackRegistrar(
  private val context: Context,
  private val logger: DelegatingLogger
) {

  private var connectivityMonitor: RewardStateSupplier? = null
  private var networkCallback: MultiNetworkCallback? = null

  /**
   * Starts network listening.
   */
  fun startNetworkListener() {
    try {
      val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      // The also block runs while the arguments are evaluated, so the callback is stored before
      // registration and stays stored even if registration throws.
      connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED).build(),
        MultiNetworkCallback(this, 2).also { networkCallback = it }
      )
    } catch (ex: Throwable) {
      logger.warn("Error starting network listener: ${ex.message}")
    }
  }

  /**
   * Stops network listening.
   */
  fun stopNetworkListener() {
    try {
      val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      // If start never ran, the field is null and nothing happens. The field is not cleared
      // afterward, so a second stop unregisters the same callback again; the
      // IllegalArgumentException that can raise is ignored below.
      networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
    } catch (ex: IllegalArgumentException) {
      // ignored
    } catch (ex: IllegalStateException) {
      // ignored
    } catch (ex: Throwable) {
      logger.warn("Error stopping network listener: ${ex.message}")
    }
  }
}
