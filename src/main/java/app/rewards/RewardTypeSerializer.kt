/*
 * Converts RewardType to and from a plain string that names the reward source; any text not listed
 * decodes to UNKNOWN, and UNKNOWN encodes as "unknown".
 */
package app.rewards

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RewardTypeSerializer : KSerializer<RewardType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("RewardValidationReason", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RewardType {
        val source = decoder.decodeString()

        // Example: "offer" gives OFFER; "promo" matches no branch and gives UNKNOWN, because only
        // the exact "promo_code" is recognized.
        return when (source) {
            "reward" -> RewardType.REWARDS
            "offer" -> RewardType.OFFER
            "promo_code" -> RewardType.PROMO_CODE
            else -> RewardType.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: RewardType) {
        val source = when (value) {
            // The constant name is plural but the string is the singular "reward", matching the
            // branch in deserialize.
            RewardType.REWARDS -> "reward"
            RewardType.OFFER -> "offer"
            RewardType.PROMO_CODE -> "promo_code"
            RewardType.UNKNOWN -> "unknown"
        }
        encoder.encodeString(source)
    }
}
