package cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Properties with a null default may be missing from the response. The rest, including choices,
 * must be present or decoding fails.
 */
@Serializable
data class CartProductDto(
    @SerialName("id") val id: RestaurantId? = null,
    @SerialName("productid") val productId: RestaurantId,
    @SerialName("chainproductid") val chainProductId: String? = null,
    @SerialName("name") val name: String,
    @SerialName("quantity") val quantity: Int,
    @SerialName("basecost") val baseCost: Double,
    @SerialName("totalcost") val totalCost: Double,
    @SerialName("specialInstructions") val specialInstructions: String? = null,
    @SerialName("customdata") val customData: String? = null,
    @SerialName("recipient") val recipient: String? = null,
    @SerialName("choices") val choices: List<CartChoiceDto>,
    @SerialName("source") val source: String? = null,
    @SerialName("isupsell") val isUpsell: Boolean? = null,
)
