package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Neither field has a default, so both must appear when decoding.
 */
@Serializable
public data class ChoiceCustomFieldValueDto(
  val fieldId: RestaurantId,
  val `value`: String,
) {
  public companion object
}
