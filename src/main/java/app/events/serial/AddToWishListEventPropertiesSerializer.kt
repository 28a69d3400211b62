/*
 * Reads and writes a UserPayload as a three-element structure: a required dyType string, a
 * required productId string and an optional, nullable size string. The descriptor fixes each
 * element's name and index, and childSerializers must list one serializer per index in the same
 * order. deserialize and serialize address elements by those same indices. Decoding records each
 * element it meets as a bit in seenFields and passes that mask to the UserPayload constructor
 * along with the values.
 */
package app.events.serial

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

object AddToWishListEventPropertiesSerializer: GeneratedSerializer<UserPayload> {

  /**
   * The count 3 must equal the number of addElement calls. The second argument marks an element
   * optional, so only size may be missing from the input.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.event.AddToWishListEventProperties", AddToWishListEventPropertiesSerializer, 3).apply {
    addElement("dyType", false)
    addElement("productId", false)
    addElement("size", true)
  }

  //======================== Specialized =======================
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer().nullable)

  //======================== Marshalling =======================
  override fun deserialize(decoder: Decoder): UserPayload {
    // Acts only as a loop flag: it is set to 0 when the decoder reports DECODE_DONE, which ends
    // the while loop.
    var fieldsRead = 1
    // Bit i is set when element i is read. For example, input holding dyType and size but no
    // productId gives 0b101 = 5.
    var seenFields = 0
    var type: String? = null
    var productId: String? = null
    var email: String? = null

    decoder.decodeStructure(descriptor) {
      fieldLoop@ while (fieldsRead != 0) {
        // Elements may arrive in any order. Any index other than 0, 1, 2 or DECODE_DONE throws
        // UnknownFieldException. A repeated key overwrites the variable and sets the same bit
        // again.
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            type = decodeStringElement(descriptor, 0)
            seenFields = seenFields or 0b1
          }
          1 -> {
            productId = decodeStringElement(descriptor, 1)
            seenFields = seenFields or 0b10
          }
          2 -> {
            // Receives the size element. The nullable serializer accepts an explicit null, which
            // still sets bit 2.
            email = decodeNullableSerializableElement(descriptor, 2, String.serializer(), email)
            seenFields = seenFields or 0b100
          }
          CompositeDecoder.DECODE_DONE -> fieldsRead = 0
          else -> throw UnknownFieldException(index)
        }
      }
    }
    return UserPayload(seenFields, type, productId, email)
  }

  override fun serialize(encoder: Encoder, value: UserPayload) = encoder.encodeStructure(descriptor) {
    encodeStringElement(descriptor, 0, value.dyType)
    encodeStringElement(descriptor, 1, value.productId)
    // size is left out when it is null, unless the format asks for default values to be encoded.
    if (shouldEncodeElementDefault(descriptor, 2) || value.size != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.size)
  }
}
