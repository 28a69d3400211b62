/*
 * Limits for recorded logs: a count threshold and a maximum message length.
 */
package com.amplitude.android.norlavo.config

public data class RecordLogOptions(
    val logCountThreshold: Int = 1000,
    val maxMessageLength: Int = 2000,
)
