/*
 * Carries an impression of one decision as a serializable value under a fixed serial name.
 * Equality and hashing compare decisionId and variations, and type stays out of both.
 */
package engagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import models.EngagementType

@Serializable
@SerialName("com.dynamicyield.sdk.wrapper.core.models.engagment.ImpressionEngagement")
class ImpressionEngagement(
    val decisionId: String
) : RewardStateSupplier() {
    /**
     * Not a constructor parameter, so it is null on every instance built in code, yet equals and
     * hashCode still include it.
     */
    val variations: List<String>? = null
    val type: EngagementType = EngagementType.IMP

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImpressionEngagement) return false

        if (decisionId != other.decisionId) return false
        if (variations != other.variations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = decisionId.hashCode()
        // With variations null this adds 0, so decisionId "a" hashes to 97 * 31 = 3007.
        result = 31 * result + (variations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImpressionEngagement(decisionId=$decisionId, variations=$variations)"
    }
}
