/*
 * Serializable pair of an optional BigDecimal product id and an optional slot id.
 */
package app.gartatix

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = SlotsDtoSerializer::class)
data class SlotsDto(
  val chainProductId: RestaurantId? = null,
  val slotId: String? = null,
)
