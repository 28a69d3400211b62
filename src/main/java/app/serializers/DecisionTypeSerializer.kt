/*
 * Converts DecisionType to and from a JSON string, yielding null for unrecognised input.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import mg.DecisionType

internal object DecisionTypeSerializer : KSerializer<DecisionType?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DecisionType", PrimitiveKind.STRING)

    /**
     * Accepts "RECS" as an alias of "RECS_DECISION" and "SORT" for SORTING_DECISION; any other
     * string gives null rather than an error.
     */
    override fun deserialize(decoder: Decoder): DecisionType? = when(decoder.decodeString()) {
        "CUSTOM_JSON" -> DecisionType.CUSTOM_JSON
        "RECS_DECISION", "RECS" -> DecisionType.RECS_DECISION
        "QSR_PRODUCT_RECS" -> DecisionType.QSR_PRODUCT_RECS
        "SORT" -> DecisionType.SORTING_DECISION
        else -> null
    }

    override fun serialize(encoder: Encoder, value: DecisionType?) {
        // For null nothing is encoded; otherwise the enum's serialName is written.
        value?.serialName?.let(encoder::encodeString)
    }
}
