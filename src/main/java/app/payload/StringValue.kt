package app.payload

import kotlinx.serialization.Serializable

/**
 * Serializable subtype of PageAttribute carrying one string element named string.
 */
@Serializable(with = StringValueSerializer::class)
public data class StringValue(public val value: String) : PageAttribute()
