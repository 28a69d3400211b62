/*
 * Maps a CCSFTokenDto to and from a structure with a single required string key, accesstoken.
 * Decoding reads keys until the decoder reports the end and flags the one element it knows. It
 * fails with a missing-field error if accesstoken never appeared, and any other element index
 * raises UnknownFieldException. Encoding writes the token string and closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object CCSFTokenDtoSerializer : GeneratedSerializer<CCSFTokenDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.CCSFTokenDto", this, 1).apply {
        addElement("accesstoken", false)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    
    override fun deserialize(decoder: Decoder): CCSFTokenDto {
        val reader: CompositeDecoder = decoder.beginStructure(descriptor)
        
        var accessToken: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        var done = false
        while (! done) {
            val index = reader.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    accessToken = reader.decodeStringElement(descriptor, 0)
                    // With only one element, the mask is set to 1 outright; a repeated accesstoken
                    // key just overwrites the earlier string.
                    seen = 1
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        
        reader.endStructure(descriptor)
        
        // endStructure runs before this check, so a structure that closes without accesstoken is
        // read to its end and then rejected.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // accessToken!! cannot fail here, because the bit is set only after the string has been
        // assigned.
        return CCSFTokenDto(
            accessToken = accessToken!!,
        )
    }
    
    override fun serialize(encoder: Encoder, value: CCSFTokenDto) {
        val writer: CompositeEncoder = encoder.beginStructure(descriptor)
        
        writer.encodeStringElement(descriptor, 0, value.accessToken)
        
        writer.endStructure(descriptor)
    }
}
