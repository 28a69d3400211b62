/*
 * Converts LoginProviderDto to and from kotlinx.serialization formats as a structure of three
 * required strings, name, provider and type, at indices 0, 1 and 2. The descriptor fixes those
 * indices, and childSerializers, deserialize and serialize all assume the same order. Decoding
 * gathers values into nullable locals and a bit mask before building the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object LoginProviderDtoSerializer : GeneratedSerializer<LoginProviderDto> {
    /**
     * The order of the addElement calls defines indices 0 to 2 used by every method below, so
     * reordering them would mismatch decoded and encoded fields.
     */
    public override val descriptor: SerialDescriptor = run {
            PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.LoginProviderDto", this, 3).apply {
            addElement(
                 name = "name", isOptional = false 
            )
            addElement(
                 name = "provider", isOptional = false 
            )
            addElement(
                 name = "type", isOptional = false 
            )
        }
    }
    public override fun childSerializers(): Array<KSerializer<*>> {
        val cS = arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, StringSerializer)
            return cS
    }
    public override fun deserialize(decoder: Decoder): LoginProviderDto = decoder.beginStructure(descriptor).let { structure ->

        // Bit mask of the fields that were read
        var allFields = 0
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null

        // Rewrites all three locals at once, so each branch passes the two values it does not read
        // back in unchanged.
        fun set(v0: String?, v1: String?, v2: String?) {
            local1 = v0
            local2 = v1
            local3 = v2
        }

        var done = false
        while (!done) {
            // The decoder yields indices in input order, so elements may arrive in any order, and
            // a repeated element overwrites its earlier value.
            when (val index = structure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // Sets bit 0 (value 1), while provider sets 2 and type sets 4, so reading type
                    // then name gives 4, then 5, and all three give 7.
                    allFields = allFields or (1 shl index)
                    set(structure.decodeStringElement(descriptor, 0), local2, local3)
                }
                1 -> {
                    allFields = allFields or (1 shl index)
                    set(local1, structure.decodeStringElement(descriptor, 1), local3)
                }
                2 -> {
                    allFields = allFields or (1 shl index)
                    set(local1, local2, structure.decodeStringElement(descriptor, 2))
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        // The constructor gets the mask alongside the three values, any of which may still be
        // null.
        LoginProviderDto(allFields, local1, local2, local3)
    }

    public override fun serialize(encoder: Encoder, value: LoginProviderDto) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.name)
        struct.encodeStringElement(descriptor, 1, value.provider)
        struct.encodeStringElement(descriptor, 2, value.type)
        struct.endStructure(descriptor)
    }
}
