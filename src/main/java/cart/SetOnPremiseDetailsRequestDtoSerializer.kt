/*
 * Serializes SetOnPremiseDetailsRequestDto as a single optional element, tableposref, holding a
 * nullable string. Unlike the required-field serializers, decoding has no missing-field check, so
 * an absent key yields a null tablePosRef just as an explicit null does. Encoding writes the key
 * for any non-null value and otherwise defers to the format's shouldEncodeElementDefault.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SetOnPremiseDetailsRequestDtoSerializer : GeneratedSerializer<SetOnPremiseDetailsRequestDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.SetOnPremiseDetailsRequestDto", this, 1)
        .apply {
            // isOptional = true tells formats the key may be absent, which matches the lack of a
            // presence check in deserialize.
            addElement("tableposref", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): SetOnPremiseDetailsRequestDto {
        val desc = descriptor
        val racc = decoder.beginStructure(desc)
        var initPresents = 0x0
        var tmp_tableposref: String? = null

        loop@ while (true) {
            when (val index = racc.decodeElementIndex(desc)) {
                // An explicit null decodes to null, the same result as an absent key.
                0  -> { tmp_tableposref = racc.decodeNullableSerializableElement(desc, 0, String.serializer(), tmp_tableposref); initPresents = initPresents or (1 shl 0) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        racc.endStructure(desc)
        // Returning directly is valid because null is an acceptable value whether or not
        // tableposref was seen.
        return SetOnPremiseDetailsRequestDto(tablePosRef = tmp_tableposref)
    }

    override fun serialize(encoder: Encoder, value: SetOnPremiseDetailsRequestDto) {
        // The value is read once, so the null test and the write use the same value.
        val tableposref = value.tablePosRef
        val desc = descriptor
        val r = encoder.beginStructure(desc)

        // the null default is only written when the format asks for defaults
        if (r.shouldEncodeElementDefault(desc, 0) || tableposref != null) { r.encodeNullableSerializableElement(desc, 0, String.serializer(), tableposref) }
        r.endStructure(desc)
    }

}
