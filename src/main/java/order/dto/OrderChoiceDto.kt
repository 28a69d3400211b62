/*
 * Holds two nullable BigDecimal identifiers, imported under the alias RestaurantId, along with a
 * name and a quantity; OrderChoiceDtoSerializer encodes them under the SerialName keys.
 */
package order.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = OrderChoiceDtoSerializer::class)
data class OrderChoiceDto(
    @SerialName("id") val id: RestaurantId?,
    @SerialName("chainchoiceid") val chainChoiceId: RestaurantId?,
    @SerialName("name") val name: String,
    @SerialName("quantity") val quantity: Int
) {
    companion object
}
