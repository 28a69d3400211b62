/*
 * Reads and writes UserDetailsDto through kotlinx.serialization with fourteen elements whose
 * descriptor names are the encoded keys, such as "email" for emailAddress and "authtoken" for
 * authToken. The descriptor, childSerializers and the branches of deserialize and serialize share
 * one numbering from 0 to 13 and must change together. Decoding collects the values and a bit mask
 * of the indexes it has seen. It checks the mask against the required set and only then builds the
 * object, so firstName and emailAddress are known to be non-null. Encoding writes the elements in
 * index order and skips only a null authToken.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object UserDetailsDtoSerializer : GeneratedSerializer<UserDetailsDto> {
    /**
     * Names mix casing, with "firstName" beside "cardsuffix", and must match the encoded keys
     * exactly. Only "authtoken" is optional; nullable elements such as "cardsuffix" are still
     * required, so their key must be present even when its value is null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.user.UserDetailsDto") {
        element<String?>("authtoken", isOptional = true)
        element<String>("firstName", isOptional = false)
        element<String?>("cardsuffix", isOptional = false)
        element<String>("email", isOptional = false)
        element<String?>("userguid", isOptional = false)
        element<String?>("lastName", isOptional = false)
        element<String?>("phone", isOptional = false)
        element<String?>("birthday", isOptional = false)
        element<Boolean?>("smsOptin", isOptional = false)
        element<Boolean?>("emailOptin", isOptional = false)
        element<String?>("paytronixCard", isOptional = false)
        element<String?>("pointBalance", isOptional = false)
        element<Boolean?>("isPerksAvailable", isOptional = false)
        element<Boolean?>("isRedeemable", isOptional = false)
    }

    /**
     * Entries follow descriptor index order and are nullable wherever the matching UserDetailsDto
     * property is nullable; only firstName and email use plain String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): UserDetailsDto {
        val decoderInput = decoder.beginStructure(descriptor)
        // Bit n of i records that element n was read: bit 0 (value 1) is "authtoken" and bit 13
        // (value 8192) is "isRedeemable".
        var i = 0
        var decoding = true
        // All locals start null, so a null after the loop can mean either an absent key or an
        // explicit null; only the mask tells which.
        var authToken: String? = null
        var firstName: String? = null
        var cardSuffix: String? = null
        var emailAddress: String? = null
        var userGuid: String? = null
        var lastName: String? = null
        var phone: String? = null
        var birthday: String? = null
        var smsOptin: Boolean? = null
        var emailOptin: Boolean? = null
        var paytronixCard: String? = null
        var pointBalance: String? = null
        var isPerksAvailable: Boolean? = null
        var isRedeemable: Boolean? = null
        // Runs until decodeElementIndex returns -1, and any index outside 0–13 throws
        // UnknownFieldException. A repeated key overwrites the earlier value while its bit stays
        // set.
        while (decoding) {
            val decodeElementIndex = decoderInput.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                0 -> {
                    authToken = decoderInput.decodeNullableSerializableElement(descriptor, 0, String.serializer(), authToken)
                    i = i or 1
                }
                1 -> {
                    // decodeStringElement returns a non-null String, so once bit 1 is set,
                    // firstName is non-null.
                    firstName = decoderInput.decodeStringElement(descriptor, 1)
                    i = i or 2
                }
                2 -> {
                    cardSuffix = decoderInput.decodeNullableSerializableElement(descriptor, 2, String.serializer(), cardSuffix)
                    i = i or 4
                }
                3 -> {
                    emailAddress = decoderInput.decodeStringElement(descriptor, 3)
                    i = i or 8
                }
                4 -> {
                    userGuid = decoderInput.decodeNullableSerializableElement(descriptor, 4, String.serializer(), userGuid)
                    i = i or 16
                }
                5 -> {
                    lastName = decoderInput.decodeNullableSerializableElement(descriptor, 5, String.serializer(), lastName)
                    i = i or 32
                }
                6 -> {
                    phone = decoderInput.decodeNullableSerializableElement(descriptor, 6, String.serializer(), phone)
                    i = i or 64
                }
                7 -> {
                    birthday = decoderInput.decodeNullableSerializableElement(descriptor, 7, String.serializer(), birthday)
                    i = i or 128
                }
                8 -> {
                    smsOptin = decoderInput.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), smsOptin)
                    i = i or 256
                }
                9 -> {
                    emailOptin = decoderInput.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), emailOptin)
                    i = i or 512
                }
                10 -> {
                    paytronixCard = decoderInput.decodeNullableSerializableElement(descriptor, 10, String.serializer(), paytronixCard)
                    i = i or 1024
                }
                11 -> {
                    pointBalance = decoderInput.decodeNullableSerializableElement(descriptor, 11, String.serializer(), pointBalance)
                    i = i or 2048
                }
                12 -> {
                    isPerksAvailable = decoderInput.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), isPerksAvailable)
                    i = i or 4096
                }
                13 -> {
                    isRedeemable = decoderInput.decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), isRedeemable)
                    i = i or 8192
                }
                -1 -> decoding = false
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        decoderInput.endStructure(descriptor)
        // Every element except "authtoken" (bit 0) is required.
        if (16382 != (i and 16382)) {
            // 16382 covers bits 1–13 (16383 − 1). For example, input with every key except "email"
            // (bit 3, value 8) gives i = 16375, and i and 16382 = 16374, which differs from 16382.
            // This call then throws a MissingFieldException for the absent element.
            throwMissingFieldException(i, 16382, descriptor)
        }
        // The !! on firstName and emailAddress cannot fail here, because the mask check ensures
        // that bits 1 and 3, and so both decodeStringElement assignments, were reached.
        return UserDetailsDto(authToken, firstName!!, cardSuffix, emailAddress!!, userGuid, lastName, phone, birthday, smsOptin, emailOptin, paytronixCard, pointBalance, isPerksAvailable, isRedeemable)
    }

    override fun serialize(encoder: Encoder, value: UserDetailsDto) {
        val authToken = value.authToken
        val encoderOutput = encoder.beginStructure(descriptor)
        // A null authToken is left out unless the format asks for defaults; decoding then leaves
        // bit 0 clear, which the required mask ignores.
        if (encoderOutput.shouldEncodeElementDefault(descriptor, 0) || authToken != null) {
            encoderOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), authToken)
        }
        // The other thirteen elements are passed to the encoder unconditionally, nulls included.
        encoderOutput.encodeStringElement(descriptor, 1, value.firstName)
        encoderOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.cardSuffix)
        encoderOutput.encodeStringElement(descriptor, 3, value.emailAddress)
        encoderOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.userGuid)
        encoderOutput.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.lastName)
        encoderOutput.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.phone)
        encoderOutput.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.birthday)
        encoderOutput.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.smsOptin)
        encoderOutput.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.emailOptin)
        encoderOutput.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.paytronixCard)
        encoderOutput.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.pointBalance)
        encoderOutput.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.isPerksAvailable)
        encoderOutput.encodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), value.isRedeemable)
        encoderOutput.endStructure(descriptor)
    }
}
