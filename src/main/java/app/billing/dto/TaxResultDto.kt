package app.billing.dto

import kotlinx.serialization.Serializable

/**
 * Data transport object holding a tax label and its amount.
 */
@Serializable(with = TaxResultDtoSerializer::class)
data class TaxResultDto(
  val label: String,
  val tax: Double
)
