/*
 * Wraps a list of recent orders, through RecentOrdersDtoSerializer.
 */
package data.model.user

import kotlinx.serialization.Serializable

@Serializable(with = RecentOrdersDtoSerializer::class)
data class RecentOrdersDto(
  val orders: List<RecentOrderDto>
)
