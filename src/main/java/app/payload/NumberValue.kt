package app.payload

import kotlinx.serialization.Serializable

/**
 * A page data entry holding a whole number.
 */
@Serializable(with = NumberValueSerializer::class)
data class NumberValue(val number: Int) : PageAttribute()
