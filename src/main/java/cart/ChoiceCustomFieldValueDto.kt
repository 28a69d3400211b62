package cart

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Neither field has a default, so both must appear when decoding.
 */
@Serializable(with = ChoiceCustomFieldValueDtoSerializer::class)
public data class ChoiceCustomFieldValueDto(
  val fieldId: RestaurantId,
  val `value`: String,
) {
  public companion object
}
