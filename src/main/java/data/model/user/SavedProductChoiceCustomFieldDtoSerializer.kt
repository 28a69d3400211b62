/*
 * Converts SavedProductChoiceCustomFieldDto to and from an object with two required string keys,
 * fieldid and value. This serializer checks for missing keys itself once the structure ends, then
 * calls the DTO's primary constructor directly instead of passing a mask on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package data.model.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object SavedProductChoiceCustomFieldDtoSerializer :
    GeneratedSerializer<SavedProductChoiceCustomFieldDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.user.SavedProductChoiceCustomFieldDto",
            this,
            2
        )
            .apply {
                addElement("fieldid", false)
                addElement("value", false)
            }

    override fun serialize(encoder: Encoder, value: SavedProductChoiceCustomFieldDto) {
        val valueWriter = encoder.beginStructure(descriptor)
        valueWriter.encodeStringElement(descriptor, 0, value.fieldId)
        valueWriter.encodeStringElement(descriptor, 1, value.value)
        valueWriter.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SavedProductChoiceCustomFieldDto {
        val valueReader = decoder.beginStructure(descriptor)
        var decodeSequentially = true
        var index = -1
        var seen = 0
        var fieldId: String? = null
        var fieldValue: String? = null
        // Each key read sets its bit, so reading both gives seen = 3; any index other than 0, 1 or
        // the -1 end marker throws UnknownFieldException.
        while (decodeSequentially) {
            index = valueReader.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decodeSequentially = false
                0 -> {
                    seen = seen or 1
                    fieldId = valueReader.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    seen = seen or 2
                    fieldValue = valueReader.decodeStringElement(descriptor, 1)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        valueReader.endStructure(descriptor)
        // Both fields are required
        if (3 != (seen and 3)) {
            // With only fieldid read, seen and 3 is 1, not 3, so this throws and names the missing
            // key from the descriptor.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The mask check above guarantees both locals were assigned, so these non-null assertions
        // cannot fail.
        return SavedProductChoiceCustomFieldDto(fieldId!!, fieldValue!!)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val arr = arrayOfNulls<KSerializer<*>>(2)
        val s = String.serializer()
        arr[0] = s
        arr[1] = s
        // Both slots are filled, so requireNoNulls returns instead of throwing; slot order must
        // match the descriptor.
        return arr.requireNoNulls()
    }
}
