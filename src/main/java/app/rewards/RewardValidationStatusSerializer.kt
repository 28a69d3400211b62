/*
 * Converts RewardValidationStatus to and from a plain string; text that matches no listed value
 * decodes to UNKNOWN rather than failing.
 */
package app.rewards

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RewardValidationStatusSerializer : KSerializer<RewardValidationStatus> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("RewardValidationReason", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RewardValidationStatus {
        val status = decoder.decodeString()

        // Exact match only: "eligible" gives ELIGIBLE, while "ELIGIBLE" or "" gives UNKNOWN.
        return when (status) {
            "eligible" -> RewardValidationStatus.ELIGIBLE
            "action_required" -> RewardValidationStatus.ACTION_REQUIRED
            else -> RewardValidationStatus.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: RewardValidationStatus) {
        // With no else branch, every status constant must be listed; UNKNOWN writes "unknown",
        // which decodes back to UNKNOWN through the else in deserialize.
        val status = when (value) {
            RewardValidationStatus.ELIGIBLE -> "eligible"
            RewardValidationStatus.ACTION_REQUIRED -> "action_required"
            RewardValidationStatus.UNKNOWN -> "unknown"
        }
        encoder.encodeString(status)
    }
}
