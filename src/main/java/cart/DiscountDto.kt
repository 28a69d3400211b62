package cart

import kotlinx.serialization.Serializable

/**
 * amount must be present, while description defaults to null when absent.
 */
@Serializable
data class DiscountDto(
    val description: String? = null,
    val amount: Double
)
