package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.ionspin.kotlin.bignum.decimal.BigDecimal

object BigDecimalSerializer: KSerializer<BigDecimal> {

    /**
     * Each read of the getter builds a fresh descriptor with the same serial name and kind.
     */
    override val descriptor: SerialDescriptor
        get() =
            PrimitiveSerialDescriptor(
                serialName = "BigDecimal",
                kind = PrimitiveKind.STRING
            )

    override fun deserialize(decoder: Decoder): BigDecimal {
        // The value travels as a string, so the wire form is exactly the text toStringExpanded() produces,
        // and that text is parsed back here.
        return BigDecimal.parseString(decoder.decodeString())
    }

    override fun serialize(
        encoder: Encoder,
        value: BigDecimal
    ) {
        encoder.encodeString(value.toStringExpanded())
    }

}
