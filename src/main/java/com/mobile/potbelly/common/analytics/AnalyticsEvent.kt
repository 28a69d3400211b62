package com.mobile.potbelly.common.analytics

import android.os.Bundle

/**
 * An event the older screens send through Analytics: a name and its parameters.
 */
interface AnalyticsEvent {
    val name: String

    fun toBundle(): Bundle
}
