/*
 * Field name with optional pattern, serialized by PaytronixConfigFieldSerializer.
 */
package contentful

import kotlinx.serialization.Serializable

@Serializable(with = PaytronixConfigFieldSerializer::class)
data class PaytronixConfigField (
    val field: String,
    val pattern: String?
)
