package cart

import kotlinx.serialization.Serializable

/**
 * One tax line of a basket or an order: its label and amount. Both keys are required.
 */
@Serializable
data class TaxDto(
    val label: String,
    val tax: Double,
)
