package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import p00.y_2
import yl.c_2

object BigDecimalSerializer: KSerializer<c_2> {

    /**
     * Each read of the getter builds a fresh descriptor with the same serial name and kind.
     */
    override val descriptor: SerialDescriptor
        get() =
            PrimitiveSerialDescriptor(
                serialName = "BigDecimal",
                kind = PrimitiveKind.STRING
            )

    override fun deserialize(decoder: Decoder): c_2 {
        // The value travels as a string, so the wire form is exactly the text c_2.o() produces,
        // and that text is parsed back here.
        return y_2.o(decoder.decodeString()).h(0L)
    }

    override fun serialize(
        encoder: Encoder,
        value: c_2
    ) {
        encoder.encodeString(value.o())
    }

}
