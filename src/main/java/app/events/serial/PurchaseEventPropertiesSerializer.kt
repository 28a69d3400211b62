/*
 * Reads and writes PurchaseEventProperties as five elements: dyType, value, currency,
 * uniqueTransactionId and cart. Serializers for currency and cart come from lazy slots 2 and 4 of
 * PurchaseEventProperties.serializers. Decoding collects values and a seenFields mask and hands
 * both to the class's mask-taking constructor. That constructor throws a missing-field exception
 * unless bits 0, 1 and 4 are set, and it nulls any optional field whose bit is clear.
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

object PurchaseEventPropertiesSerializer: GeneratedSerializer<PurchaseEventProperties> {
  /**
   * Five elements. currency and uniqueTransactionId are optional, which matches the constructor's
   * required mask of 0b10011.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.event.PurchaseEventProperties", PurchaseEventPropertiesSerializer, 5).apply {
    addElement("dyType", false)
    addElement("value", false)
    addElement("currency", true)
    addElement("uniqueTransactionId", true)
    addElement("cart", false)
  }

  //======================== Specialized =======================
  override fun childSerializers(): Array<KSerializer<*>> {
    // Slots 2 and 4 must be filled or the !! throws. cart's serializer is used without .nullable
    // because element 4 cannot be null.
    val s = PurchaseEventProperties.serializers
    return arrayOf(
      String.serializer(),
      Float.serializer(),
      (s[2]!!.value as KSerializer<Currency2>).nullable,
      String.serializer().nullable,
      s[4]!!.value,
    )
  }

  //======================== Marshalling =======================
  override fun deserialize(decoder: Decoder): PurchaseEventProperties {
    val s = PurchaseEventProperties.serializers

    // fieldsRead only drives the loop. seenFields collects one bit per element index read.
    var fieldsRead = 1
    var seenFields = 0
    var type: String? = null
    var value: Float = 0.toFloat()
    var currency: Currency2? = null
    var uniqueTransactionId: String? = null
    var cart: List<*>? = null

    decoder.decodeStructure(descriptor) {
      fieldLoop@ while (fieldsRead != 0) {
        // Keys may come in any order. For example, dyType, value and cart alone give 0b10011 = 19,
        // which passes the constructor check.
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            type = decodeStringElement(descriptor, 0)
            seenFields = seenFields or 0b1
          }

          1 -> {
            value = decodeFloatElement(descriptor, 1)
            seenFields = seenFields or 0b10
          }

          2 -> {
            // An explicit null currency still sets bit 2, so the constructor keeps the null rather
            // than defaulting.
            currency = decodeNullableSerializableElement(descriptor, 2, s[2]!!.value as DeserializationStrategy<Currency2>, currency)
            seenFields = seenFields or 0b100
          }

          3 -> {
            uniqueTransactionId = decodeNullableSerializableElement(descriptor, 3, String.serializer(), uniqueTransactionId)
            seenFields = seenFields or 0b1000
          }

          4 -> {
            // cart uses the non-nullable decode, so a decoded cart is never null.
            cart = decodeSerializableElement(descriptor, 4, s[4]!!.value as DeserializationStrategy<List<*>>, cart)
            seenFields = seenFields or 0b10000
          }

          CompositeDecoder.DECODE_DONE -> fieldsRead = 0
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The constructor throws if required elements are missing, so a partial input fails here
    // rather than inside the loop.
    return PurchaseEventProperties(seenFields, type, value, currency, uniqueTransactionId, cart)
  }

  override fun serialize(encoder: Encoder, value: PurchaseEventProperties) = encoder.encodeStructure(descriptor) {
    val s = PurchaseEventProperties.serializers

    encodeStringElement(descriptor, 0, value.dyType)
    encodeFloatElement(descriptor, 1, value.value)
    // Both optional elements are left out when null, unless the format asks for defaults.
    if (shouldEncodeElementDefault(descriptor, 2) || value.currency != null) encodeNullableSerializableElement(descriptor, 2, s[2]!!.value as KSerializer<Currency2>, value.currency)
    if (shouldEncodeElementDefault(descriptor, 3) || value.uniqueTransactionId != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.uniqueTransactionId)
    // cart is always written with the slot-4 serializer.
    encodeSerializableElement(descriptor, 4, s[4]!!.value as KSerializer<List<*>>, value.cart)
  }
}
