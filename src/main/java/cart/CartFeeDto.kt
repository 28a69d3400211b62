package cart

import kotlinx.serialization.Serializable

/**
 * amount is required. A missing description or note becomes null.
 */
@Serializable
data class CartFeeDto constructor(
  val amount: Double,
  val description: String? = null,
  val note: String? = null
)
