package norlavo

import json.JsonKey

// RRWeb Plugin data format
data class RRConsolePayload(
    @JsonKey("level") private val level: String,
    @JsonKey("payload") private val payload: List<String>,
)
