/*
 * Converts a page attribute between a JSON value and either a NumberValue or a StringValue.
 */
package app.serializers

import app.payload.NumberValue
import app.payload.PageAttribute
import app.payload.StringValue
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PageAttributesValueSerializer : KSerializer<PageAttribute>
 {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PageAttributesValue", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PageAttribute {
        val value = decoder.decodeString()
        // Whole numbers that fit in Int become NumberValue: "42" gives NumberValue(42), while
        // "4.5", "abc" or "3000000000" (too big for Int) stay StringValue.
        return if (value.toIntOrNull() != null) {
            NumberValue(value.toInt())
        } else {
            StringValue(value)
        }
    }

    /**
     * NumberValue is written as a JSON number, not a string, despite the STRING descriptor kind.
     */
    override fun serialize(encoder: Encoder, value: PageAttribute) = when(value) {
        is StringValue -> encoder.encodeString(value.value)
        is NumberValue -> encoder.encodeInt(value.number)
    }
}
