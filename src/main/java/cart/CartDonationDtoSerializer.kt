/*
 * Turns CartDonationDto into and out of a four-element structure. It has a required id, decoded as
 * a RestaurantId through BigDecimalSerializer, a required Double amount, and optional nullable
 * description and note strings. serialize writes id and amount every time, and the two strings
 * only when non-null or when the format asks for defaults. deserialize accepts keys in any order,
 * marks each with a bit, and fails with MissingFieldException if id or amount is absent; an absent
 * description or note comes back null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import serializers.BigDecimalSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CartDonationDtoSerializer : GeneratedSerializer<CartDonationDto> {

    override val descriptor = buildClassSerialDescriptor("com.example.kmpignite.data.model.cart.CartDonationDto") {
        val children = childSerializers()
        element("id", children[0].descriptor, isOptional = false)
        element("amount", children[1].descriptor, isOptional = false)
        // These elements are optional, so input may omit description and note; a key present with
        // an explicit null also decodes as null.
        element("description", children[2].descriptor, isOptional = true)
        element("note", children[3].descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        BigDecimalSerializer,
        Double.serializer(),
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: CartDonationDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, BigDecimalSerializer, (value.id))
        composite.encodeDoubleElement(descriptor, 1, value.amount)
        // A null description is left out unless defaults are wanted. A non-null one is always
        // written, using the non-null String serializer inside the nullable call.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.note != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.note)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CartDonationDto {
        val descriptor = descriptor
        var note: String? = null
        var donationId: RestaurantId? = null
        var description: String? = null
        // amount is a primitive with a placeholder of 0.0. The mask check, not the value, decides
        // whether it was really read, so an input amount of 0.0 is accepted.
        var amount: Double = 0.0
        var index: Int
        var reading: Int = 1
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        while (reading != 0) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = 0
                0 -> {
                    seen = seen or 1
                    // Passes the current donationId as the previous value for a repeated key.
                    donationId = composite.decodeSerializableElement(descriptor, 0, BigDecimalSerializer, donationId)
                }
                1 -> {
                    seen = seen or 2
                    amount = composite.decodeDoubleElement(descriptor, 1)
                }
                2 -> {
                    seen = seen or 4
                    description = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), description)
                }
                3 -> {
                    seen = seen or 8
                    note = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), note)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Each bit of seen marks a decoded element; the first two are required.
        if (seen and 0x3 != 0x3) {
            throw MissingFieldException(
                (0 until 2).filter { seen and (1 shl it) == 0 }.map(descriptor::getElementName),
                descriptor.serialName
            )
        }
        // donationId!! holds after the check; description and note pass through as null when their
        // keys were absent.
        return CartDonationDto(donationId!!, amount, description, note)
    }
}
