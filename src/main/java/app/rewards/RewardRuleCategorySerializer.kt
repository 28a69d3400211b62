/*
 * Converts RewardRuleCategory to and from a plain string. Any unrecognized text decodes to
 * UNKNOWN, and UNKNOWN encodes as "unknown", which decodes back to UNKNOWN.
 */
package app.rewards

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RewardRuleCategorySerializer : KSerializer<RewardRuleCategory> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("RewardValidationReason", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RewardRuleCategory {
        val issueSubCategory = decoder.decodeString()

        // Matching is exact and case-sensitive: "sub_total_not_reached" gives
        // SUB_TOTAL_NOT_REACHED, but "SUB_TOTAL_NOT_REACHED" falls through to UNKNOWN.
        return when (issueSubCategory) {
            "missing_items" -> RewardRuleCategory.MISSING_ITEMS
            "sub_total_not_reached" -> RewardRuleCategory.SUB_TOTAL_NOT_REACHED
            else -> RewardRuleCategory.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: RewardRuleCategory) {
        // This when has no else, so it must list every enum constant; a new constant needs a
        // string here and a matching branch in deserialize.
        val issueSubCategory = when (value) {
            RewardRuleCategory.MISSING_ITEMS -> "missing_items"
            RewardRuleCategory.SUB_TOTAL_NOT_REACHED -> "sub_total_not_reached"
            RewardRuleCategory.UNKNOWN -> "unknown"
        }
        encoder.encodeString(issueSubCategory)
    }
}
