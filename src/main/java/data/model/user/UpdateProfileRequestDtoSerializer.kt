/*
 * Reads and writes UpdateProfileRequestDto as a ten-element structure through
 * kotlinx.serialization's generated-serializer interface. The descriptor fixes each element's name
 * and index, and childSerializers, deserialize and serialize all rely on those same indices, so
 * adding or reordering a field means changing all four together. Decoding accepts elements in
 * whatever order the format reports them, sets one bit per element seen and hands that mask to the
 * constructor's seen0 parameter. Encoding always writes the two required strings and writes each
 * nullable element only when it is non-null or the format asks for defaults.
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

internal object UpdateProfileRequestDtoSerializer : GeneratedSerializer<UpdateProfileRequestDto> {

  /**
   * The serial name and the count of 10 must match the addElement calls; only the first two
   * elements are required, so a format may leave out any of the other eight.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.user.UpdateProfileRequestDto", this, 10).apply {
    addElement("paytronixToken", isOptional = false)
    addElement("paytronixCard", isOptional = false)
    addElement("firstName", isOptional = true)
    addElement("lastName", isOptional = true)
    addElement("email", isOptional = true)
    addElement("phone", isOptional = true)
    addElement("birthday", isOptional = true)
    addElement("smsOptin", isOptional = true)
    addElement("emailOptin", isOptional = true)
    addElement("password", isOptional = true)
  }

  /**
   * Entries follow descriptor index order, with the two required tokens as plain strings and the
   * remaining eight wrapped as nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      String.serializer(),
      String.serializer(),
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Boolean.serializer().nullable,
      Boolean.serializer().nullable,
      String.serializer().nullable
    )
  }

  override fun deserialize(decoder: Decoder): UpdateProfileRequestDto {
    val deserializer = decoder.beginStructure(descriptor)
    // flag stays true until decodeElementIndex returns -1, which means the structure has no more
    // elements.
    var flag = true
    // index collects a bitmask of the elements seen, bit n for element n; for example, a payload
    // with only the two tokens and email yields 1 or 2 or 16 = 19.
    var index = 0
    var password: String? = null
    var paytronixToken: String? = null
    var paytronixCard: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phone: String? = null
    var birthday: String? = null
    var smsOptin: Boolean? = null
    var emailOptin: Boolean? = null
    while (flag) {
      when (val i = deserializer.decodeElementIndex(descriptor)) {
        -1 -> flag = false
        0 -> {
          paytronixToken = deserializer.decodeStringElement(descriptor, 0)
          index = index or 1
        }
        1 -> {
          paytronixCard = deserializer.decodeStringElement(descriptor, 1)
          index = index or 2
        }
        2 -> {
          // The current value is passed back in, so a format that meets the same key twice can
          // replace or merge it.
          firstName = deserializer.decodeNullableSerializableElement(descriptor, 2, String.serializer(), firstName)
          index = index or 4
        }
        3 -> {
          lastName = deserializer.decodeNullableSerializableElement(descriptor, 3, String.serializer(), lastName)
          index = index or 8
        }
        4 -> {
          email = deserializer.decodeNullableSerializableElement(descriptor, 4, String.serializer(), email)
          index = index or 16
        }
        5 -> {
          phone = deserializer.decodeNullableSerializableElement(descriptor, 5, String.serializer(), phone)
          index = index or 32
        }
        6 -> {
          birthday = deserializer.decodeNullableSerializableElement(descriptor, 6, String.serializer(), birthday)
          index = index or 64
        }
        7 -> {
          smsOptin = deserializer.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), smsOptin)
          index = index or 128
        }
        8 -> {
          emailOptin = deserializer.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), emailOptin)
          index = index or 256
        }
        9 -> {
          password = deserializer.decodeNullableSerializableElement(descriptor, 9, String.serializer(), password)
          index = index or 512
        }
        else -> {
          // Any index outside 0 to 9 reported by the decoder is rejected rather than ignored.
          throw UnknownFieldException(i)
        }
      }
    }
    // endStructure must run after the loop so the decoder can finish reading the structure before
    // the object is built.
    deserializer.endStructure(descriptor)
    // If element 0 or 1 never arrived, the constructor's field check throws the missing-field
    // error before its null is cast to String.
    return UpdateProfileRequestDto(seen0 = index, paytronixToken = paytronixToken, paytronixCard = paytronixCard, firstName = firstName, lastName = lastName, email = email, phone = phone, birthday = birthday, smsOptin = smsOptin, emailOptin = emailOptin, password = password)
  }

  override fun serialize(encoder: Encoder, value: UpdateProfileRequestDto) {
    val serializer = encoder.beginStructure(descriptor)
    val paytronixToken = value.paytronixToken
    val password = value.password
    val emailOptin = value.emailOptin
    val smsOptin = value.smsOptin
    val birthday = value.birthday
    val phone = value.phone
    val email = value.email
    val lastName = value.lastName
    val firstName = value.firstName
    // The two required strings are written unconditionally, so they always appear in the output.
    serializer.encodeStringElement(descriptor, 0, paytronixToken)
    serializer.encodeStringElement(descriptor, 1, value.paytronixCard)
    // A null field counts as its default and is skipped unless shouldEncodeElementDefault reports
    // that the format encodes defaults; with Json and encodeDefaults off, a null firstName
    // produces no key at all.
    if (serializer.shouldEncodeElementDefault(descriptor, 2) || firstName != null) {
      serializer.encodeNullableSerializableElement(descriptor, 2, String.serializer(), firstName)
    }
    if (serializer.shouldEncodeElementDefault(descriptor, 3) || lastName != null) {
      serializer.encodeNullableSerializableElement(descriptor, 3, String.serializer(), lastName)
    }
    if (serializer.shouldEncodeElementDefault(descriptor, 4) || email != null) {
      serializer.encodeNullableSerializableElement(descriptor, 4, String.serializer(), email)
    }
    if (serializer.shouldEncodeElementDefault(descriptor, 5) || phone != null) {
      serializer.encodeNullableSerializableElement(descriptor, 5, String.serializer(), phone)
    }
    if (serializer.shouldEncodeElementDefault(descriptor, 6) || birthday != null) {
      serializer.encodeNullableSerializableElement(descriptor, 6, String.serializer(), birthday)
    }
    if (serializer.shouldEncodeElementDefault(descriptor, 7) || smsOptin != null) {
      serializer.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), smsOptin)
    }
    if (serializer.shouldEncodeElementDefault(descriptor, 8) || emailOptin != null) {
      serializer.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), emailOptin)
    }
    if (serializer.shouldEncodeElementDefault(descriptor, 9) || password != null) {
      serializer.encodeNullableSerializableElement(descriptor, 9, String.serializer(), password)
    }
    serializer.endStructure(descriptor)
  }
}
