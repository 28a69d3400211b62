/*
 * Encodes and decodes CreateCartRequestDto as a structure with two elements: a required "vendorid"
 * decimal and an optional, nullable "authtoken" string. deserialize walks the element indexes the
 * decoder reports and records each one it reads in a bit mask. It then passes that mask with the
 * raw values to the DTO's seen0 constructor. serialize always writes vendorid and writes authtoken
 * only when needed. The file-level suppression and opt-in give access to the internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package cart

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
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

object CreateCartRequestDtoSerializer : GeneratedSerializer<CreateCartRequestDto> {
    /**
     * The order of addElement calls fixes the indexes that deserialize, serialize and
     * childSerializers use. The boolean marks whether the element is optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.cart.CreateCartRequestDto",
            CreateCartRequestDtoSerializer,
            2
        ).apply {
            addElement("vendorid", false)
            addElement("authtoken", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots must match descriptor indexes: slot 0 is vendorid's BigDecimalSerializer and slot
        // 1 is authtoken's nullable String serializer.
        return arrayOf(BigDecimalSerializer, String.serializer().nullable)
    }

    override fun deserialize(dc: Decoder): CreateCartRequestDto {
        // One bit per element index that was present in the input
        var bitField = 0
        val composite = dc.beginStructure(descriptor)
        var vendorId: RestaurantId? = null
        var authToken: String? = null
        var readFlag = true
        while (readFlag) {
            // -1 ends the loop. Any index other than 0 or 1 falls to the else branch and throws
            // UnknownFieldException.
            val decodeElementIndex = composite.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> readFlag = false
                0 -> {
                    // If vendorid appears more than once, it is decoded again with the earlier
                    // value passed as the previous value.
                    vendorId = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        BigDecimalSerializer,
                        vendorId
                    )
                    bitField = bitField or 1
                }

                1 -> {
                    authToken = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        authToken
                    )
                    // Index n sets bit 2^n. Input with both keys leaves the mask at 3, and input
                    // with only vendorid leaves it at 1.
                    bitField = bitField or 2
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor)
        // The mask is passed on instead of checked here, so vendorId can still be null at this
        // point when its key was absent.
        return CreateCartRequestDto(
            seen0 = bitField,
            vendorId = vendorId,
            authToken = authToken
        )
    }

    override fun serialize(encoder: Encoder, value: CreateCartRequestDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            BigDecimalSerializer,
            value.vendorId
        )
        // A null authToken is left out of the output unless the format asks for default values to
        // be encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.authToken != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.authToken)
        }
        composite.endStructure(descriptor)
    }
}
