package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * None of the six fields has a default, so decoding fails unless every key, including each text
 * field, is present.
 */
@Serializable
data class AddChainwideProductRequestDto(
    val chainProductId: RestaurantId,
    val quantity: Int,
    val choices: List<CartChoiceDto>,
    val specialInstructions: String,
    val recipient: String,
    val customData: String,
) {

}
