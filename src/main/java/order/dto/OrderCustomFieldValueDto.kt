/*
 * Pairs a non-null BigDecimal identifier, imported under the alias RestaurantId, with a string
 * value; OrderCustomFieldValueDtoSerializer encodes both as required elements.
 */
package order.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = OrderCustomFieldValueDtoSerializer::class)
public data class OrderCustomFieldValueDto(
    @SerialName("id")
    val id: RestaurantId,
    @SerialName("value")
    val value: String
) {
    public companion object
}
