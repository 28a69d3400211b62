/*
 * Holds a Double amount and a description string, serialized as two required elements by
 * OrderFeeDtoSerializer.
 */
package order.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = OrderFeeDtoSerializer::class)
public data class OrderFeeDto(
    @SerialName("amount")
  val amount: Double,
    @SerialName("description")
  val description: String
) {
  public companion object
}
