package cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Request body for adding a product to the cart.
 */
@Serializable(with = AddProductRequestDtoSerializer::class)
data class AddProductRequestDto(
    @SerialName("productid") val productId: RestaurantId,
    @SerialName("customquantity") val quantity: Int,
    @SerialName("selectedoptions") val options: String,
    @SerialName("customins") val specialInstructions: String,
    @SerialName("recipient") val recipient: String,
    @SerialName("customdata") val customData: String,
    @SerialName("customfields") val choiceCustomFields: List<CartChoiceDto> = emptyList(),
    @SerialName("upsell") val isUpsell: Boolean = false,
    @SerialName("source") val source: String? = null,
)
