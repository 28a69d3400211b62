package app.payload

import kotlinx.serialization.Serializable

/**
 * Serializable subtype of PayloadValue carrying one string element named string.
 */
@Serializable
public data class StringValue(public val string: String) : PayloadValue()
