/*
 * Converts RewardRuleType to and from a plain string that names the rule. Decoding uses an exact
 * string match, and any text it does not list becomes UNKNOWN, so new values from the other side
 * never cause a failure. Encoding lists every constant with no else branch, so adding a constant
 * will not compile until it has a string here. The two mappings have to be kept in step by hand,
 * because the strings cannot be derived mechanically from the constant names.
 */
package app.rewards

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RewardRuleTypeSerializer : KSerializer<RewardRuleType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("RewardValidationReason", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RewardRuleType {
        val reason = decoder.decodeString()

        // Exact, case-sensitive match; for example "offer_missing_item" gives OFFER_MISSING_ITEM,
        // while "Offer_Missing_Item" gives UNKNOWN.
        return when (reason) {
            "offer_missing_item" -> RewardRuleType.OFFER_MISSING_ITEM
            "reward_missing_item" -> RewardRuleType.REWARD_MISSING_ITEM
            "offer_dollaroff_or_percentoff_order" -> RewardRuleType.OFFER_DOLLAR_OFF_OR_PERCENT_OFF_ORDER
            "reward_subtotal_not_reached" -> RewardRuleType.REWARD_SUBTOTAL_NOT_REACHED
            "reward_dollaroff_or_percentoff_order" -> RewardRuleType.REWARD_DOLLAR_OFF_OR_PERCENT_OFF_ORDER
            "promo_subtotal_not_reached" -> RewardRuleType.PROMO_SUBTOTAL_NOT_REACHED
            "promo_item_free_or_reduced" -> RewardRuleType.PROMO_ITEM_FREE_OR_REDUCED
            "offer_subtotal_not_reached" -> RewardRuleType.OFFER_SUBTOTAL_NOT_REACHED
            "offer_item_free_or_reduced" -> RewardRuleType.OFFER_ITEM_FREE_OR_REDUCED
            "promo_missing_item" -> RewardRuleType.PROMO_MISSING_ITEM
            "reward_into_modal" -> RewardRuleType.REWARD_INTO_MODAL
            "promo_dollaroff_or_percentoff_order" -> RewardRuleType.PROMO_DOLLAR_OFF_OR_PERCENT_OFF_ORDER
            else -> RewardRuleType.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: RewardRuleType) {
        // Branches are grouped by prefix here and in a different order from deserialize, so check
        // both lists when you edit either one.
        val reason = when (value) {
            RewardRuleType.REWARD_MISSING_ITEM -> "reward_missing_item"
            RewardRuleType.REWARD_INTO_MODAL -> "reward_into_modal"
            // The string runs dollaroff and percentoff together while the constant splits them as
            // DOLLAR_OFF and PERCENT_OFF, so the names do not convert mechanically.
            RewardRuleType.REWARD_DOLLAR_OFF_OR_PERCENT_OFF_ORDER -> "reward_dollaroff_or_percentoff_order"
            RewardRuleType.REWARD_SUBTOTAL_NOT_REACHED -> "reward_subtotal_not_reached"
            RewardRuleType.OFFER_ITEM_FREE_OR_REDUCED -> "offer_item_free_or_reduced"
            RewardRuleType.OFFER_MISSING_ITEM -> "offer_missing_item"
            RewardRuleType.OFFER_DOLLAR_OFF_OR_PERCENT_OFF_ORDER -> "offer_dollaroff_or_percentoff_order"
            RewardRuleType.OFFER_SUBTOTAL_NOT_REACHED -> "offer_subtotal_not_reached"
            RewardRuleType.PROMO_MISSING_ITEM -> "promo_missing_item"
            RewardRuleType.PROMO_ITEM_FREE_OR_REDUCED -> "promo_item_free_or_reduced"
            RewardRuleType.PROMO_DOLLAR_OFF_OR_PERCENT_OFF_ORDER -> "promo_dollaroff_or_percentoff_order"
            RewardRuleType.PROMO_SUBTOTAL_NOT_REACHED -> "promo_subtotal_not_reached"
            // deserialize has no "unknown" branch, but its else still maps this string back to
            // UNKNOWN, so the value round-trips.
            RewardRuleType.UNKNOWN -> "unknown"
        }
        encoder.encodeString(reason)
    }
}
