package com.mobile.potbelly.domain.utils.network

import jz.q1_2

interface NetworkMonitor {
    /**
     * Only connectivity is wrapped; the other three return plain values.
     */
    fun isNetworkConnected(): q1_2<Boolean>
    fun getCurrentNetworkType(): NetworkType
    fun getNetworkQuality(): NetworkQuality
    fun getNetworkState(): String
}
