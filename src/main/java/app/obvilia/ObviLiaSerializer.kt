/*
 * Reads and writes ObviLia as a structure of eleven optional elements, indexed 0 to 10 in field
 * order. deserialize gathers the values in any order into local variables and sets one bit per
 * element it meets. It hands the values and that mask to the ObviLia constructor, which tells an
 * absent field from an explicit null. serialize writes each field only when the encoder asks for
 * defaults or the value differs from its default: null for most fields, false for obviLia. The
 * descriptor, childSerializers, deserialize and serialize all depend on the same index order, so a
 * field added or moved must change in all four.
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
public object ObviLiaSerializer : GeneratedSerializer<ObviLia> {

  /**
   * The element order here fixes indices 0 to 10 used everywhere else in this serializer.
   * Reordering only this list would pair decoded values with the wrong fields.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor(
        "com.syladex.ignitedomain.domain.util.error.ObviLia"
    ) {
      element("code", Int.serializer().nullable.descriptor, isOptional = true)
      element("message", String.serializer().nullable.descriptor, isOptional = true)
      element("meta", ObviLiaMetaData.serializer().nullable.descriptor, isOptional = true)
      element("num", Int.serializer().nullable.descriptor, isOptional = true)
      // obviLia defaults to false. Every other field defaults to null.
      element("obviLia", Boolean.serializer().nullable.descriptor, isOptional = true)
      element("obviLiaDetail", ObviLiaDetail.serializer().nullable.descriptor, isOptional = true)
      // description is handled by ErrorDescriptionSerializer made nullable, so this nested
      // structure may itself be null.
      element("description", ErrorDescriptionSerializer.nullable.descriptor, isOptional = true)
      element("statusCode", Int.serializer().nullable.descriptor, isOptional = true)
      element("sourceSystem", String.serializer().nullable.descriptor, isOptional = true)
      element("errorMessage", String.serializer().nullable.descriptor, isOptional = true)
      element("error", String.serializer().nullable.descriptor, isOptional = true)
    }

  /**
   * Returns the element serializers in descriptor order, one per element. Its entries must match
   * the serializers used by deserialize and serialize for the same index.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        ObviLiaMetaData.serializer().nullable,
        Int.serializer().nullable,
        Boolean.serializer().nullable,
        ObviLiaDetail.serializer().nullable,
        ErrorDescriptionSerializer.nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )
  }

  /**
   * Fields start as null and stay null unless their element appears. Whether a missing value
   * becomes null or false is left to the constructor, through the seen mask.
   */
  override fun deserialize(decoder: Decoder): ObviLia {
    val composite = decoder.beginStructure(descriptor)
    var code: Int? = null
    var message: String? = null
    var meta: ObviLiaMetaData? = null
    var num: Int? = null
    var obviLia: Boolean? = null
    var obviLiaDetail: ObviLiaDetail? = null
    var description: ErrorDescription? = null
    var statusCode: Int? = null
    var sourceSystem: String? = null
    var errorMessage: String? = null
    var error: String? = null
    // Index n sets bit 2 to the power n, from 1 for code up to 1024 for error. The bit is set
    // whether or not the decoded value is null.
    var seen = 0
    var reading = true
    while (reading) {
      // Elements come in whatever order the input holds them. DECODE_DONE ends the loop, and any
      // index above 10 throws UnknownFieldException.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          reading = false
        }
        0 -> {
          // The current value is passed as the old value, so a key repeated in the input reaches
          // the decoder with the earlier value. The variable keeps whatever that call returns.
          code =
              composite.decodeNullableSerializableElement(
                  descriptor, 0, Int.serializer().nullable,
                  code
              )
          seen = seen or 1
        }
        1 -> {
          message = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, message)
          seen = seen or 2
        }
        2 -> {
          meta = composite.decodeNullableSerializableElement(descriptor, 2, ObviLiaMetaData.serializer().nullable, meta)
          seen = seen or 4
        }
        3 -> {
          num =
              composite.decodeNullableSerializableElement(
                  descriptor, 3, Int.serializer().nullable,
                  num
              )
          seen = seen or 8
        }
        4 -> {
          // An explicit null for obviLia still sets bit 16, so the constructor keeps it as null.
          // Only an absent obviLia becomes false.
          obviLia = composite.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer().nullable, obviLia)
          seen = seen or 16
        }
        5 -> {
          obviLiaDetail = composite.decodeNullableSerializableElement(
              descriptor, 5, ObviLiaDetail.serializer().nullable,
              obviLiaDetail
          )
          seen = seen or 32
        }
        6 -> {
          description = composite.decodeNullableSerializableElement(
              descriptor, 6, ErrorDescriptionSerializer.nullable,
              description
          )
          seen = seen or 64
        }
        7 -> {
          statusCode =
              composite.decodeNullableSerializableElement(
                  descriptor, 7, Int.serializer().nullable,
                  statusCode
              )
          seen = seen or 128
        }
        8 -> {
          sourceSystem = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, sourceSystem)
          seen = seen or 256
        }
        9 -> {
          errorMessage = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, errorMessage)
          seen = seen or 512
        }
        10 -> {
          error = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer().nullable, error)
          seen = seen or 1024
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure must come after the loop and before the object is built, closing the structure
    // opened by beginStructure.
    composite.endStructure(descriptor)

    // Example: input holding only code and obviLia gives seen = 1 or 16 = 17. Those two fields
    // keep their decoded values, and the other nine come out null.
    return ObviLia(
        seen,
        code,
        message,
        meta,
        num,
        obviLia,
        obviLiaDetail,
        description,
        statusCode,
        sourceSystem,
        errorMessage,
        error
    )
  }

  /**
   * Mirrors deserialize index for index. A skipped field is read back as missing and gets the same
   * default, so a round trip keeps the value.
   */
  override fun serialize(
    encoder: Encoder,
    value: ObviLia
  ) {
    val composite = encoder.beginStructure(descriptor)
    // A null code is skipped unless defaults are requested, which leaves the key out of the
    // output. Reading it back sets no bit 1 and gives null again.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.code != null) {
      composite.encodeNullableSerializableElement(
          descriptor, 0,
          Int.serializer().nullable, value.code
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.message)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.meta != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, ObviLiaMetaData.serializer().nullable, value.meta)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.num != null) {
      composite.encodeNullableSerializableElement(
          descriptor, 3,
          Int.serializer().nullable, value.num
      )
    }
    // This is compared against false, its default, so a null obviLia is written while false is
    // skipped.
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.obviLia != false) {
      composite.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer().nullable, value.obviLia)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.obviLiaDetail != null) {
      composite.encodeNullableSerializableElement(
          descriptor, 5, ObviLiaDetail.serializer().nullable,
          value.obviLiaDetail
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.description != null) {
      composite.encodeNullableSerializableElement(
          descriptor, 6, ErrorDescriptionSerializer.nullable,
          value.description
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.statusCode != null) {
      composite.encodeNullableSerializableElement(
          descriptor, 7,
          Int.serializer().nullable, value.statusCode
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 8) || value.sourceSystem != null) {
      composite.encodeNullableSerializableElement(
          descriptor, 8, String.serializer().nullable,
          value.sourceSystem
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 9) || value.errorMessage != null) {
      composite.encodeNullableSerializableElement(
          descriptor, 9, String.serializer().nullable,
          value.errorMessage
      )
    }
    if (composite.shouldEncodeElementDefault(descriptor, 10) || value.error != null) {
      composite.encodeNullableSerializableElement(descriptor, 10, String.serializer().nullable, value.error)
    }
    // Closes the structure opened at the start of serialize, after every element has been written.
    composite.endStructure(descriptor)
  }
}
