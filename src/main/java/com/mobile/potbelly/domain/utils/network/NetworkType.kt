/*
 * Lists the network kinds NetworkMonitor reports, including none and unknown.
 */
package com.mobile.potbelly.domain.utils.network

enum class NetworkType {
    WIFI, CELLULAR, ETHERNET, VPN, NO_NETWORK, UNKNOWN
}
