/*
 * Encodes RewardValidationReason as a bare string and maps each constant to a fixed lowercase
 * token. serialize uses a when expression over the enum, so each new constant must get a token
 * before the code compiles. deserialize maps the known tokens back and turns any other string into
 * UNKNOWN, so an unfamiliar value from the wire does not throw.
 */
package app.rewards

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Maps [RewardValidationReason] to and from its snake_case wire value; unrecognised values become
 * [RewardValidationReason.UNKNOWN].
 */
public object RewardValidationReasonSerializer : KSerializer<RewardValidationReason> {
    /**
     * The STRING primitive kind makes formats write a plain value instead of an object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("RewardValidationReason", PrimitiveKind.STRING)

    override public fun serialize(encoder: Encoder, value: RewardValidationReason) {
        val stringValue = when (value) {
            RewardValidationReason.NO_REWARD_OFFER_COUPON -> "no_reward_offer_coupon"
            RewardValidationReason.NO_RULE_DETECTED -> "no_rule_detected"
            RewardValidationReason.NO_RULE_MAPPED -> "no_rule_mapped"
            RewardValidationReason.ALL_RULES_OK -> "all_rules_ok"
            RewardValidationReason.NEEDS_MORE_ITEMS -> "needs_more_items"
            RewardValidationReason.NEEDS_HIGHER_SUBTOTAL -> "needs_higher_subtotal"
            // UNKNOWN is written as "unknown", which deserialize maps back to UNKNOWN through its
            // else branch.
            RewardValidationReason.UNKNOWN -> "unknown"
        }
        encoder.encodeString(stringValue)
    }

    override fun deserialize(decoder: Decoder): RewardValidationReason {
        // Matching is exact and case-sensitive; "ALL_RULES_OK" or "all_rules_ok " matches no
        // branch and both become UNKNOWN.
        return when (decoder.decodeString()) {
            "no_reward_offer_coupon" -> RewardValidationReason.NO_REWARD_OFFER_COUPON
            "no_rule_detected" -> RewardValidationReason.NO_RULE_DETECTED
            "no_rule_mapped" -> RewardValidationReason.NO_RULE_MAPPED
            "all_rules_ok" -> RewardValidationReason.ALL_RULES_OK
            "needs_more_items" -> RewardValidationReason.NEEDS_MORE_ITEMS
            "needs_higher_subtotal" -> RewardValidationReason.NEEDS_HIGHER_SUBTOTAL
            else -> RewardValidationReason.UNKNOWN
        }
    }
}
