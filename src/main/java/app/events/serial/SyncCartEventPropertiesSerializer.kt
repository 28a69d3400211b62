/*
 * Reads and writes a ProductViewPayload as four elements: dyType, value, currency and cart. Only
 * currency is optional. Serializers for currency and cart come from lazy slots 2 and 3 of
 * ProductViewPayload.serializers. Decoding fills local variables and a seenFields mask, then calls
 * the ProductViewPayload constructor with them.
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

object SyncCartEventPropertiesSerializer: GeneratedSerializer<ProductViewPayload> {

  /**
   * The count 4 must match the addElement calls. The element order here defines the indices used
   * by every method below.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.event.SyncCartEventProperties", SyncCartEventPropertiesSerializer, 4).apply {
    addElement("dyType", false)
    addElement("value", false)
    addElement("currency", true)
    addElement("cart", false)
  }

  //======================== Specialized =======================
  override fun childSerializers(): Array<KSerializer<*>> {
    // Slots 2 and 3 must be non-null. Slot 3 is returned unwrapped because cart is not nullable.
    val s = ProductViewPayload.serializers
    return arrayOf(
      String.serializer(),
      Float.serializer(),
      (s[2]!!.value as KSerializer<Currency2>).nullable,
      s[3]!!.value,
    )
  }

  //======================== Marshalling =======================
  override fun deserialize(decoder: Decoder): ProductViewPayload {
    val s = ProductViewPayload.serializers

    var fieldsRead = 1
    var seenFields = 0
    var type: String? = null
    // Float starts at 0. Only bit 1 of seenFields tells whether value was read.
    var price: Float = 0.toFloat()
    var currency: Currency2? = null
    // Element 3 (cart) is decoded into this variable, and it stays null if cart never appears.
    var productId: List<*>? = null

    decoder.decodeStructure(descriptor) {
      fieldLoop@ while (fieldsRead != 0) {
        // An index other than 0..3 or DECODE_DONE throws. For example, input without currency ends
        // with seenFields = 0b1011 = 11.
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
            // The non-nullable decode is used, so an explicit null for cart is not accepted here.
            productId = decodeSerializableElement(descriptor, 3, s[3]!!.value as DeserializationStrategy<List<*>>, productId)
            seenFields = seenFields or 0b1000
          }

          CompositeDecoder.DECODE_DONE -> fieldsRead = 0
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Arguments follow the mask, then element order: dyType, value, currency, cart.
    return ProductViewPayload(seenFields, type, price, currency, productId)
  }

  override fun serialize(encoder: Encoder, value: ProductViewPayload) = encoder.encodeStructure(descriptor) {
    val s = ProductViewPayload.serializers

    encodeStringElement(descriptor, 0, value.dyType)
    encodeFloatElement(descriptor, 1, value.value)
    // currency is written only if it is non-null or the format encodes defaults.
    if (shouldEncodeElementDefault(descriptor, 2) || value.currency != null) encodeNullableSerializableElement(descriptor, 2, s[2]!!.value as KSerializer<Currency2>, value.currency)
    // value.cart is always written as element 3.
    encodeSerializableElement(descriptor, 3, s[3]!!.value as KSerializer<List<*>>, value.cart)
  }
}
