/*
 * Reads and writes RecentOrdersDto as a structure with one required element, orders. That element
 * is a list of RecentOrderDto, encoded by a list serializer built from RecentOrderDto's
 * serializer. The descriptor, childSerializers, deserialize and serialize all reuse the single
 * ordersSerializer instance. Decoding fails on any index other than 0 or when orders is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RecentOrdersDtoSerializer : GeneratedSerializer<RecentOrdersDto> {
    // Created once on first use and shared by all calls below
    private val ordersSerializer: KSerializer<List<RecentOrderDto>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // With PUBLICATION, threads racing on first use may each build a list serializer, but
        // every caller then gets the one value that was stored first.
        ListSerializer(RecentOrderDto.serializer())
    }

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.user.RecentOrdersDto") {
        // Reading ordersSerializer here forces the lazy value while the object initializes,
        // because descriptor is computed eagerly.
        element("orders", ordersSerializer.descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ordersSerializer,
    )

    override fun deserialize(decoder: Decoder): RecentOrdersDto {
        val descriptor = descriptor
        val reader = decoder.beginStructure(descriptor)
        var seenFields = 0

        var ordersField: List<RecentOrderDto>? = null

        loop@ while (true) {
            val elementIndex = reader.decodeElementIndex(descriptor)
            when (elementIndex) {
                0 -> {
                    ordersField = reader.decodeSerializableElement(descriptor, 0, ordersSerializer, ordersField)
                    // With a single element, the mask is set to 1 directly instead of being ORed
                    // in.
                    seenFields = 1
                }
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                else -> {
                    throw UnknownFieldException(elementIndex)
                }
            }
        }
        reader.endStructure(descriptor)
        // The only element is required
        if (seenFields != 1) {
            // An input without orders, such as an empty object, reaches this point with a mask of
            // 0.
            throwMissingFieldException(seenFields, 1, descriptor)
        }
        return RecentOrdersDto(ordersField!!, )
    }

    override fun serialize(encoder: Encoder, value: RecentOrdersDto) {
        val writer = encoder.beginStructure(descriptor)
        writer.encodeSerializableElement(descriptor, 0, ordersSerializer, value.orders)

        writer.endStructure(descriptor)
    }
}
