/*
 * Serializes CartItem by hand, enforcing three required fields and allowing an optional,
 * recursively serialized list of nested items. Decoding records each field it sees in a bitmask
 * and fails with a missing-field error after the loop if any required bit is clear. Encoding
 * always writes the three required fields, and writes innerProducts only when it is non-null or
 * defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package choose.payload

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object CartItemSerializer : GeneratedSerializer<CartItem> {
  /**
   * productId, quantity and itemPrice are registered as required and innerProducts as optional;
   * these flags must agree with the mask check after decoding.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.choose.payload.CartItem", this, 4).apply {
      addElement("productId", false)
      addElement("quantity", false)
      addElement("itemPrice", false)
      addElement("innerProducts", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    UInt.serializer(),
    Float.serializer().nullable,
    (CartItem.serializers[3]!!.value as KSerializer<List<CartItem>>).nullable,
  )

  override fun deserialize(decoder: Decoder): CartItem {
    val input = decoder.beginStructure(descriptor)
    val typeSerializers = CartItem.serializers
    // The bits are 1 for productId, 2 for quantity, 4 for itemPrice and 8 for innerProducts.
    var seen = 0
    var productId: String? = null
    var quantity: UInt? = null
    var itemPrice: Float? = null
    var innerProducts: List<CartItem>? = null
    var loop = 1
    while (loop != 0) {
      val i = input.decodeElementIndex(descriptor)
      when (i) {
        -1 -> loop = 0
        0 -> {
          productId = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        2 -> {
          itemPrice = input.decodeNullableSerializableElement(descriptor, i, Float.serializer(), itemPrice)
          seen = seen or 4
        }
        3 -> {
          // Nested items decode through a list serializer that calls back into this object, so the
          // nesting depth follows the input.
          innerProducts = input.decodeNullableSerializableElement(descriptor, i, typeSerializers[i]!!.value as KSerializer<List<CartItem>>, innerProducts)
          seen = seen or 8
        }
        1 -> {
          quantity = input.decodeSerializableElement(descriptor, 1, UInt.serializer(), quantity)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(i)
      }
    }

    input.endStructure(descriptor)
    // productId, quantity and itemPrice must all be present
    if (7 != (seen and 7)) {
      // Example: input without itemPrice leaves seen at 3, and 3 and 7 is 3, not 7, so the
      // exception is raised with the expected mask 7.
      throwMissingFieldException(seen, 7, descriptor)
    }
    return CartItem(
      productId = productId!!,
      quantity = quantity!!,
      itemPrice = itemPrice,
      innerProducts = innerProducts,
    )
  }

  override fun serialize(encoder: Encoder, value: CartItem) {
    val output = encoder.beginStructure(descriptor)
    CartItem.serializers.apply {
      val innerProducts = value.innerProducts
      val itemPrice = value.itemPrice
      val quantity = value.quantity
      val productId = value.productId
      output.encodeStringElement(descriptor, 0, productId)
      output.encodeSerializableElement(descriptor, 1, UInt.serializer(), quantity)
      // itemPrice is written even when it is null, because decoding requires the key and the field
      // has no default.
      output.encodeNullableSerializableElement(descriptor, 2, Float.serializer(), itemPrice)
      if (output.shouldEncodeElementDefault(descriptor, 3) || innerProducts != null) {
        output.encodeNullableSerializableElement(descriptor, 3, this[3]!!.value as KSerializer<List<CartItem>>, innerProducts)
      }
    }

    output.endStructure(descriptor)
  }
}
