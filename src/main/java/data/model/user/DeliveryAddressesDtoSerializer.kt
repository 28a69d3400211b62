/*
 * Reads and writes DeliveryAddressesDto, a wrapper around one optional, nullable element under the
 * key "deliveryaddresses". The list serializer for that element is not built here. It is taken
 * from slot 0 of DeliveryAddressesDto.serializers, so childSerializers, deserialize and serialize
 * all use that one instance. Decoding records in bit 1 of a mask whether the key was seen, and
 * passes the mask to the class's mask constructor, which handles the case where the key is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import app.billing.dto.DeliveryAddressDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object DeliveryAddressesDtoSerializer : GeneratedSerializer<DeliveryAddressesDto> {
    /**
     * Set once in init and shared by every call.
     */
    override val descriptor: SerialDescriptor

    init {
        val descriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.user.DeliveryAddressesDto", this, 1)
        descriptor.addElement("deliveryaddresses", true)
        this.descriptor = descriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        @Suppress("UNCHECKED_CAST")
        return arrayOf(DeliveryAddressesDto.serializers.let { serializers -> (serializers[0].value as KSerializer<Any>).nullable })
    }

    override fun deserialize(decoder: Decoder): DeliveryAddressesDto {
        val descriptor = this.descriptor
        val reader = decoder.beginStructure(descriptor)
        val serializers = DeliveryAddressesDto.serializers
        var next = true
        var readProperties: Int = 0
        var deliveryAddresses: List<DeliveryAddressDto>? = null
        while (next) {
            val index = reader.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    next = false
                }
                0 -> {
                    // The shared serializer is typed as Any, so its result is cast back to the
                    // list type the field holds.
                    deliveryAddresses = @Suppress("UNCHECKED_CAST") (reader.decodeNullableSerializableElement<Any>(descriptor, 0, serializers[0].value, deliveryAddresses)) as List<DeliveryAddressDto>?
                    readProperties = readProperties or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        reader.endStructure(descriptor)
        // When the key is absent, the mask is 0 and deliveryAddresses is still null at this point.
        return DeliveryAddressesDto(readProperties, deliveryAddresses)
    }

    override fun serialize(encoder: Encoder, value: DeliveryAddressesDto) {
        val dto = value
        val deliveryAddresses = dto.deliveryAddresses
        val descriptor = this.descriptor
        val writer = encoder.beginStructure(descriptor)
        val childSerializers = DeliveryAddressesDto.serializers
        // The list is written when it is not null or when the format asks for defaults; a null
        // list under default settings produces an empty object.
        if (writer.shouldEncodeElementDefault(descriptor, 0) || deliveryAddresses != null) {
            @Suppress("UNCHECKED_CAST")
            writer.encodeNullableSerializableElement(descriptor, 0, childSerializers[0].value as KSerializer<Any>, deliveryAddresses)
        }
        writer.endStructure(descriptor)
    }
}
