/*
 * Reads and writes ErrorDescription as a structure of two nullable strings, with title at index 0
 * and subtitle at index 1. deserialize takes element indices in the order the format reports them
 * and sets one bit per index it sees. It then passes that mask to the ErrorDescription
 * constructor, which fills in defaults for missing fields. serialize leaves out a field equal to
 * its empty-string default unless the encoder asks for defaults. The descriptor, childSerializers
 * and both methods must use the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.obvilia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object ErrorDescriptionSerializer : GeneratedSerializer<ErrorDescription> {

  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor(
        "com.syladex.ignitedomain.domain.util.error.ErrorDescription"
    ) {
      element("title", String.serializer().nullable.descriptor, isOptional = true)
      element("subtitle", String.serializer().nullable.descriptor, isOptional = true)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        String.serializer().nullable,
        String.serializer().nullable
    )
  }

  override fun deserialize(decoder: Decoder): ErrorDescription {
    val composite = decoder.beginStructure(descriptor)
    var title: String? = null
    var subtitle: String? = null
    var seen = 0
    var reading = true
    while (reading) {
      // Elements may arrive in any order. DECODE_DONE ends the loop, and any index other than 0 or
      // 1 throws UnknownFieldException.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          reading = false
        }
        0 -> {
          // The earlier value is passed as the old value for a repeated key. Bit 1 is set even
          // when the decoded title is null, so an explicit null stays null and is not turned into
          // "".
          title = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, title)
          seen = seen or 1
        }
        1 -> {
          subtitle = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, subtitle)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)

    return ErrorDescription(seen, title, subtitle)
  }

  override fun serialize(encoder: Encoder, value: ErrorDescription) {
    val composite = encoder.beginStructure(descriptor)
    // Example: a title of "" is left out unless defaults are requested, and reading the result
    // back gives "" again through the missing bit. A null title is written, because null differs
    // from "".
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != "") {
      composite.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.title)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != "") {
      composite.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.subtitle)
    }
    composite.endStructure(descriptor)
  }
}
