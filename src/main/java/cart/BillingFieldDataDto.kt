/*
 * Holds one billing field's name and value, both as strings.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = BillingFieldDataDtoSerializer::class)
data class BillingFieldDataDto(
    val name: String,
    val value: String
)
