/*
 * Holds a Double amount and a description string, both required when OrderDonationDtoSerializer
 * decodes them.
 */
package order.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OrderDonationDtoSerializer::class)
public data class OrderDonationDto(
    @SerialName("amount")
  val amount: Double,
    @SerialName("description")
  val description: String
) {
  public companion object
}
