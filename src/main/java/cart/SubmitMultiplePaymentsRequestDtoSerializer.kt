/*
 * Converts SubmitMultiplePaymentsRequestDto to and from any kotlinx.serialization format by hand,
 * with the same contract a plugin-generated serializer has. The descriptor fixes twelve element
 * names and their indices, and childSerializers, deserialize and serialize all address elements by
 * those indices. Element 11's list serializer comes from the DTO's companion serializers array at
 * the same index. deserialize records each key it reads as one bit in a mask and hands the mask
 * and the raw values to the DTO. serialize always writes the two required elements, and writes
 * each optional one only when it is set or the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// The plugin's descriptor class is only published for generated serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SubmitMultiplePaymentsRequestDtoSerializer :
    GeneratedSerializer<SubmitMultiplePaymentsRequestDto> {

    /**
     * Only usertype (index 1) and billingaccounts (index 11) are marked required; the other ten
     * may be omitted. This order is the index every other method uses. Inserting or reordering a
     * name means changing the when branches, the bit values and the serializers array together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.SubmitMultiplePaymentsRequestDto", this, 12)
            .apply {
                addElement("authtoken", true)
                addElement("usertype", false)
                addElement("firstname", true)
                addElement("lastname", true)
                addElement("emailaddress", true)
                addElement("contactnumber", true)
                addElement("contactnumberextension", true)
                addElement("reference", true)
                addElement("orderref", true)
                addElement("createoloauthaccount", true)
                addElement("guestoptin", true)
                addElement("billingaccounts", false)
            }

    /**
     * Returns one serializer per element in descriptor order, so entry i must match the type that
     * decode and encode use for index i. Entry 11 reads the lazy holder from the DTO's array, and
     * !! throws if that array has no entry there.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = SubmitMultiplePaymentsRequestDto.serializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            lazySerializers[11]!!.value,
        )
    }

    /**
     * Reads elements in whatever order the format yields their indices, until the decoder reports
     * the end with -1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SubmitMultiplePaymentsRequestDto {
        val input: CompositeDecoder
        var bits: Int
        val serialDesc: SerialDescriptor
        var billingAccounts: List<SubmitMultiplePaymentsBillingAccountDto>?

        serialDesc = descriptor

        val lazySerializers = SubmitMultiplePaymentsRequestDto.serializers
        var isLoopWorking = true
        // Each field starts null. A field whose key never appears stays null, and its bit stays
        // clear.
        var authToken: String? = null
        var userType: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var emailAddress: String? = null
        var contactNumber: String? = null
        var contactNumberExtension: String? = null
        var reference: String? = null
        var orderRef: String? = null
        var createOloAuthAccount: Boolean? = null
        var guestOptIn: Boolean? = null
        input = decoder.beginStructure(serialDesc)
        // Bit i is set once element i has been read. For a payload holding only usertype and
        // billingaccounts, bits ends as 2 or 2048 = 2050, which covers both required elements.
        bits = 0
        billingAccounts = null

        while (isLoopWorking) {
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> isLoopWorking = false
                0 -> {
                    // The current value is passed as the previous value, so a repeated key
                    // replaces the earlier string.
                    authToken = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), authToken)
                    bits = bits or 1
                }
                1 -> {
                    // usertype is the one required string, so it is read with decodeStringElement
                    // rather than through the nullable path.
                    userType = input.decodeStringElement(serialDesc, 1)
                    bits = bits or (1 shl 1)
                }
                2 -> {
                    firstName = input.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), firstName)
                    bits = bits or (1 shl 2)
                }
                3 -> {
                    lastName = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), lastName)
                    // From here each bit is written as the decimal value of 1 shl i: index 3 sets
                    // 8, and index 10 sets 1024.
                    bits = bits or 8
                }
                4 -> {
                    emailAddress = input.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), emailAddress)
                    bits = bits or 16
                }
                5 -> {
                    contactNumber = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), contactNumber)
                    bits = bits or 32
                }
                6 -> {
                    contactNumberExtension = input.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), contactNumberExtension)
                    bits = bits or 64
                }
                7 -> {
                    reference = input.decodeNullableSerializableElement(serialDesc, 7, String.serializer(), reference)
                    bits = bits or 128
                }
                8 -> {
                    orderRef = input.decodeNullableSerializableElement(serialDesc, 8, String.serializer(), orderRef)
                    bits = bits or 256
                }
                9 -> {
                    createOloAuthAccount = input.decodeNullableSerializableElement(serialDesc, 9, Boolean.serializer(), createOloAuthAccount)
                    bits = bits or 512
                }
                10 -> {
                    guestOptIn = input.decodeNullableSerializableElement(serialDesc, 10, Boolean.serializer(), guestOptIn)
                    bits = bits or 1024
                }
                11 -> {
                    // billingaccounts is required and non-nullable, so it uses
                    // decodeSerializableElement with the serializer at index 11 of the DTO's
                    // array. The unchecked cast relies on that entry handling
                    // List<SubmitMultiplePaymentsBillingAccountDto>.
                    billingAccounts = input.decodeSerializableElement(
                        serialDesc,
                        11,
                        lazySerializers[11]!!.value as DeserializationStrategy<List<SubmitMultiplePaymentsBillingAccountDto>>,
                        billingAccounts,
                    )
                    bits = bits or 2048
                }
                else -> {
                    // Any index outside 0..11 fails the whole decode instead of skipping the
                    // element.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Called after the loop, so the format finishes reading the structure before the object is
        // built.
        input.endStructure(serialDesc)

        // This method does no required-key check itself. bits is passed along with the values so
        // the DTO can tell which keys were read; a missing billingaccounts reaches it as null.
        return SubmitMultiplePaymentsRequestDto(seen0 = bits, authToken = authToken, userType = userType, firstName = firstName, lastName = lastName, emailAddress = emailAddress, contactNumber = contactNumber, contactNumberExtension = contactNumberExtension, reference = reference, orderRef = orderRef, createOloAuthAccount = createOloAuthAccount, guestOptIn = guestOptIn, billingAccounts = billingAccounts)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, obj: SubmitMultiplePaymentsRequestDto) {
        val output: CompositeEncoder
        val serialDesc: SerialDescriptor

        serialDesc = descriptor
        output = encoder.beginStructure(serialDesc)
        val lazySerializers = SubmitMultiplePaymentsRequestDto.serializers

        val authToken = obj.authToken
        // An optional element is written only when the format asks for defaults or the value is
        // non-null, so a null authToken normally produces no key. Decoding that output leaves
        // authToken null, because its bit stays clear.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || authToken != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), authToken)
        }

        // Required elements skip the default check and are always written.
        output.encodeStringElement(serialDesc, 1, obj.userType)

        val firstName = obj.firstName
        if (output.shouldEncodeElementDefault(serialDesc, 2) || firstName != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), firstName)
        }

        val lastName = obj.lastName
        if (output.shouldEncodeElementDefault(serialDesc, 3) || lastName != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), lastName)
        }

        val emailAddress = obj.emailAddress
        if (output.shouldEncodeElementDefault(serialDesc, 4) || emailAddress != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), emailAddress)
        }

        val contactNumber = obj.contactNumber
        if (output.shouldEncodeElementDefault(serialDesc, 5) || contactNumber != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), contactNumber)
        }

        val contactNumberExtension = obj.contactNumberExtension
        if (output.shouldEncodeElementDefault(serialDesc, 6) || contactNumberExtension != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), contactNumberExtension)
        }

        val reference = obj.reference
        if (output.shouldEncodeElementDefault(serialDesc, 7) || reference != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), reference)
        }

        val orderRef = obj.orderRef
        if (output.shouldEncodeElementDefault(serialDesc, 8) || orderRef != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), orderRef)
        }

        // The two Boolean flags follow the same rule with Boolean.serializer. false is non-null,
        // so it is always written.
        val createOloAuthAccount = obj.createOloAuthAccount
        if (output.shouldEncodeElementDefault(serialDesc, 9) || createOloAuthAccount != null) {
            output.encodeNullableSerializableElement(serialDesc, 9, Boolean.serializer(), createOloAuthAccount)
        }

        val guestOptIn = obj.guestOptIn
        if (output.shouldEncodeElementDefault(serialDesc, 10) || guestOptIn != null) {
            output.encodeNullableSerializableElement(serialDesc, 10, Boolean.serializer(), guestOptIn)
        }

        // billingaccounts is written unconditionally through the same array entry that decode
        // uses, so both directions share one list serializer.
        output.encodeSerializableElement(
            serialDesc,
            11,
            lazySerializers[11]!!.value as SerializationStrategy<List<SubmitMultiplePaymentsBillingAccountDto>>,
            obj.billingAccounts,
        )
        // Elements are written in index order 0..11, and the optional ones skipped above simply
        // leave gaps in that order.
        output.endStructure(serialDesc)
    }
}
