/*
 * A manual-fire flag with optional year, month, day, hour and minute parts, each defaulting to
 * null.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = TimeWantedRequestDtoSerializer::class)
data class TimeWantedRequestDto constructor(
  val isManualFire: Boolean,
  val year: Int? = null,
  val month: Int? = null,
  val day: Int? = null,
  val hour: Int? = null,
  val minute: Int? = null
)
