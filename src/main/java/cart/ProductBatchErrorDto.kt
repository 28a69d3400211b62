package cart

import serializers.checkFields

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Every field defaults to null, so an error body may omit any of them.
 */
@Serializable(with = ProductBatchErrorDtoSerializer::class)
public data class ProductBatchErrorDto(
  val productId: RestaurantId? = null,
  val optionId: RestaurantId? = null,
  val num: Int? = null,
  val message: String? = null,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, productId: RestaurantId?, optionId: RestaurantId?, num: Int?, message: String?) : this(
        productId = run { checkFields(seen0, 0, ProductBatchErrorDtoSerializer.descriptor); if (seen0 and 1 != 0) productId else null },
        optionId = if (seen0 and 2 != 0) optionId else null,
        num = if (seen0 and 4 != 0) num else null,
        message = if (seen0 and 8 != 0) message else null,
    )

  public companion object
}
