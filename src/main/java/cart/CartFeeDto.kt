/*
 * A cart fee: its amount as a Double, with optional description and note text.
 */
package cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.syladex.kmpignite.data.model.cart.CartFeeDto")
data class CartFeeDto constructor(
  val amount: Double,
  val description: String? = null,
  val note: String? = null
)
