package app.billing.dto

import app.billing.Tax
import kotlinx.serialization.Serializable

/**
 * Data transport object holding a tax label and its amount.
 */
@Serializable(with = TaxResultDtoSerializer::class)
data class TaxResultDto(
  val label: String,
  val tax: Double
) {
  /** The tax line as the app's domain holds it. */
  fun toTaxResult(): Tax = Tax(label, tax)
}
