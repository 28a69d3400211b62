/*
 * Carries a click on one decision as a serializable value under a fixed serial name, which sets
 * its polymorphic type tag. Equality and hashing use decisionId and variations, never the constant
 * type.
 */
package engagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import models.EngagementType

@Serializable
@SerialName("com.dynamicyield.sdk.wrapper.core.models.engagment.ClickEngagement")
class ClickEngagement(
    val decisionId: String,
    val variations: List<String>? = null
) : RewardStateSupplier() {
    val type: EngagementType = EngagementType.CLICK

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickEngagement) return false

        if (decisionId != other.decisionId) return false
        // List comparison depends on order, so variations [a, b] and [b, a] make two instances
        // unequal.
        if (variations != other.variations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = decisionId.hashCode()
        // A null list counts as 0, so decisionId "a" with no variations hashes to 97 * 31 = 3007.
        result = 31 * result + (variations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClickEngagement(decisionId=$decisionId, variations=$variations)"
    }
}
