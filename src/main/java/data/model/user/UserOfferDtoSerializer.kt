/*
 * Reads and writes UserOfferDto as a five-element structure: a Long id followed by four nullable
 * strings, all declared required. Decoding walks whatever element indices the format reports,
 * keeps each value along with a bitmask of which indices arrived, then passes both to the seen0
 * constructor. Encoding writes every element on each call, nulls included, so the output always
 * carries all five keys. The indices in the descriptor, childSerializers and both methods must
 * stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package data.model.user

import kotlinx.serialization.ExperimentalSerializationApi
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

public object UserOfferDtoSerializer : GeneratedSerializer<UserOfferDto> {

  /**
   * Every element is marked non-optional, including the nullable strings, so none is declared as
   * one a format may omit.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.user.UserOfferDto", this, 5).apply {
    addElement("id", isOptional = false)
    addElement("header", isOptional = false)
    addElement("body", isOptional = false)
    addElement("imageUrl", isOptional = false)
    addElement("offerUrl", isOptional = false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      Long.serializer(),
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable
    )
  }

  override fun deserialize(decoder: Decoder): UserOfferDto {
    val deserializer = decoder.beginStructure(descriptor)
    var index = 0
    // id starts at 0L only because a Long cannot hold null; whether it was actually read is
    // recorded in bit 1 of index.
    var id = 0L
    var flag = true
    var header: String? = null
    var body: String? = null
    var imageUrl: String? = null
    var offerUrl: String? = null
    while (flag) {
      when (val i = deserializer.decodeElementIndex(descriptor)) {
        -1 -> flag = false
        0 -> {
          id = deserializer.decodeLongElement(descriptor, 0)
          index = index or 1
        }
        1 -> {
          header = deserializer.decodeNullableSerializableElement(descriptor, 1, String.serializer(), header)
          index = index or 2
        }
        2 -> {
          body = deserializer.decodeNullableSerializableElement(descriptor, 2, String.serializer(), body)
          index = index or 4
        }
        3 -> {
          imageUrl = deserializer.decodeNullableSerializableElement(descriptor, 3, String.serializer(), imageUrl)
          index = index or 8
        }
        4 -> {
          offerUrl = deserializer.decodeNullableSerializableElement(descriptor, 4, String.serializer(), offerUrl)
          index = index or 16
        }
        else -> {
          throw UnknownFieldException(i)
        }
      }
    }
    deserializer.endStructure(descriptor)
    // When all five elements arrive, index is 1 + 2 + 4 + 8 + 16 = 31.
    return UserOfferDto(seen0 = index, id = id, header = header, body = body, imageUrl = imageUrl, offerUrl = offerUrl)
  }

  override fun serialize(encoder: Encoder, value: UserOfferDto) {
    val serializer = encoder.beginStructure(descriptor)
    // One String serializer is fetched once and reused for the four nullable elements.
    val stringSerializer: KSerializer<String> = String.serializer()
    serializer.encodeLongElement(descriptor, 0, value.id)
    // Unlike the optional fields in UpdateProfileRequestDtoSerializer, null values here are
    // encoded rather than skipped, so Json output carries an explicit null for each one.
    serializer.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.header)
    serializer.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.body)
    serializer.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.imageUrl)
    serializer.encodeNullableSerializableElement(descriptor, 4, stringSerializer, value.offerUrl)
    serializer.endStructure(descriptor)
  }
}
