/*
 * Serializable cart line holding a product id, an unsigned quantity, a nullable price and optional
 * nested items; itemPrice has no default, so it must always be passed explicitly.
 */
package choose.payload

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CartItemSerializer::class)
data class CartItem(
  val productId: String,
  val quantity: UInt,
  val itemPrice: Float?,
  val innerProducts: List<CartItem>? = null,
) {
  companion object {
    val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
      null,
      null,
      null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CartItemSerializer) },
    )
  }
}
