/*
 * Describes one ordered product with its name, quantity, total cost, optional notes and choices;
 * both ids are BigDecimal values imported under the alias RestaurantId and default to null.
 */
package data.model.user

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = OrderStatusProductDtoSerializer::class)
public data class OrderStatusProductDto(
  public val id: RestaurantId? = null,
  public val chainProductId: RestaurantId? = null,
  public val name: String,
  public val quantity: Int,
  public val totalCost: Double,
  public val specialInstructions: String? = null,
  public val customPassThroughData: String? = null,
  public val choices: List<OrderStatusProductChoiceDto>,
)
