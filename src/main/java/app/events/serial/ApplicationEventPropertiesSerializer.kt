/*
 * Reads and writes a ProductPayload as six indexed elements: dyType, value, currency, productId,
 * quantity and cart. Only currency and cart are optional. The serializers for currency and cart
 * are not built here; they come from lazy slots 2 and 5 of ProductPayload.serializers.
 * childSerializers, deserialize and serialize all read those slots, so a slot's position must
 * match its element index. Decoding collects values plus a seenFields bitmask, and both go to the
 * ProductPayload constructor.
 */
package app.events.serial

import app.models.Currency2
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ApplicationEventPropertiesSerializer:
  GeneratedSerializer<ProductPayload> {

  /**
   * Six elements, counted by the 6 passed here. Only currency (2) and cart (5) are optional.
   * Indices here, in childSerializers and in the when branches must stay aligned.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.event.ApplicationEventProperties", ApplicationEventPropertiesSerializer, 6).apply {
    addElement("dyType", false)
    addElement("value", false)
    addElement("currency", true)
    addElement("productId", false)
    addElement("quantity", false)
    addElement("cart", true)
  }

  //======================== Specialized =======================
  override fun childSerializers(): Array<KSerializer<*>> {
    // Slots 2 and 5 must be non-null or the !! throws. Reading .value forces the lazy serializer
    // on first use. The casts only give it a static type so that .nullable can wrap it.
    val s = ProductPayload.serializers
    return arrayOf(
      String.serializer(),
      Float.serializer(),
      (s[2]!!.value as KSerializer<Currency2>).nullable,
      String.serializer(),
      UInt.serializer(),
      (s[5]!!.value as KSerializer<List<*>>).nullable,
    )
  }
  //======================== Marshalling =======================
  override fun deserialize(decoder: Decoder): ProductPayload {
    val s = ProductPayload.serializers

    var fieldsRead = 1
    var seenFields = 0
    var type: String? = null
    // Float cannot be null, so price starts at 0. Whether value was actually present is shown by
    // bit 1 of seenFields, not by this number.
    var price: Float = 0.toFloat()
    var currency: Currency2? = null
    var productId: String? = null
    // Unlike the primitive elements, quantity is decoded through UInt.serializer(), so it starts
    // as null.
    var quantity: UInt? = null
    var variants: List<*>? = null

    decoder.decodeStructure(descriptor) {
      fieldLoop@ while (fieldsRead != 0) {
        // Each branch stores one element and sets its bit. For example, reading all six elements
        // yields 0b111111 = 63. An index outside 0..5 throws UnknownFieldException.
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            type = decodeStringElement(descriptor, 0)
            seenFields = seenFields or 0b1
          }

          1 -> {
            price = decodeFloatElement(descriptor, 1)
            seenFields = seenFields or 0b10
          }

          2 -> {
            currency = decodeNullableSerializableElement(descriptor, 2, s[2]!!.value as DeserializationStrategy<Currency2>, currency)
            seenFields = seenFields or 0b100
          }

          3 -> {
            productId = decodeStringElement(descriptor, 3)
            seenFields = seenFields or 0b1000
          }

          4 -> {
            // Unsigned values have no dedicated decode call, so UInt.serializer() is used for
            // them. It is passed the current value as the previous value.
            quantity = decodeSerializableElement(descriptor, 4, UInt.serializer(), quantity)
            seenFields = seenFields or 0b10000
          }

          5 -> {
            variants = decodeNullableSerializableElement(descriptor, 5, s[5]!!.value as DeserializationStrategy<List<*>>, variants)
            seenFields = seenFields or 0b100000
          }

          CompositeDecoder.DECODE_DONE -> fieldsRead = 0
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The mask comes first in the argument list, followed by the values in element order.
    return ProductPayload(seenFields, type, price, currency, productId, quantity, variants)
  }

  override fun serialize(encoder: Encoder, value: ProductPayload) = encoder.encodeStructure(descriptor) {
    val s = ProductPayload.serializers

    encodeStringElement(descriptor, 0, value.dyType)
    encodeFloatElement(descriptor, 1, value.value)
    // currency is written only when it is non-null or when the format requests defaults. Otherwise
    // the key is omitted.
    if (shouldEncodeElementDefault(descriptor, 2) || value.currency != null) encodeNullableSerializableElement(descriptor, 2, s[2]!!.value as KSerializer<Currency2>, value.currency)
    encodeStringElement(descriptor, 3, value.productId)
    // quantity is converted with toUInt before being written, to match the UInt serializer
    // registered for index 4.
    encodeSerializableElement(descriptor, 4, UInt.serializer(), value.quantity.toUInt())
    if (shouldEncodeElementDefault(descriptor, 5) || value.cart != null) encodeNullableSerializableElement(descriptor, 5, s[5]!!.value as KSerializer<List<*>>, value.cart)
  }
}
