/*
 * Declares observable connectivity plus on-demand queries for the current network type, its
 * quality and a state description.
 */
package com.mobile.potbelly.domain.utils.network

import kotlinx.coroutines.flow.StateFlow

interface NetworkMonitor {
    val isNetworkConnected: StateFlow<Boolean>
    fun getCurrentNetworkType(): NetworkType
    fun getNetworkQuality(): NetworkQuality?
    fun getNetworkState(): String
}
