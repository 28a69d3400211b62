package app.gartatix

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Both fields default to null, so input missing either key still decodes.
 */
@Serializable
data class SlotsDto(
  val chainProductId: RestaurantId? = null,
  val slotId: String? = null,
)
