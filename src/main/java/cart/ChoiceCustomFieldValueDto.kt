package cart

import serializers.checkFields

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
  /** The constructor the written-out serializer calls; both bits of [seen0] must be set. */
  internal constructor(seen0: Int, fieldId: RestaurantId?, value: String?) : this(
    run { checkFields(seen0, 3, ChoiceCustomFieldValueDtoSerializer.descriptor); fieldId as RestaurantId },
    value as String,
  )

  public companion object
}
