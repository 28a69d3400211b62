package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Every field defaults to null, so an error body may omit any of them.
 */
@Serializable
public data class ProductBatchErrorDto(
  val productId: RestaurantId? = null,
  val optionId: RestaurantId? = null,
  val num: Int? = null,
  val message: String? = null,
) {
  public companion object
}
