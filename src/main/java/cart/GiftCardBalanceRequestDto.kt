/*
 * Holds a gift card number and pin for a balance request.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = GiftCardBalanceRequestDtoSerializer::class)
data class GiftCardBalanceRequestDto(
    val cardNumber: String,
    val pin: String
) {

}
