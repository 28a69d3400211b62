/*
 * Mutable holder for an event timestamp, numeric type and JSON payload.
 */
package com.amplitude.android.internal.embedded

import json.JsonData

internal class EmbeddedEvent {
    var timestamp: Long = 0

    var type: Int = -1
    var data: JsonData = JsonData()
}
