/*
 * Carries an impression of several slots as a serializable value under a fixed serial name.
 * Equality and hashing compare variations and slotIds, not the constant type.
 */
package engagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import models.EngagementType

@Serializable
@SerialName("com.dynamicyield.sdk.wrapper.core.models.engagment.SlotImpressionEngagement")
class SlotImpressionEngagement(
    val variations: List<String>? = null,
    val slotIds: List<String>
) : RewardStateSupplier() {
    val type: EngagementType = EngagementType.SLOT_IMP

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlotImpressionEngagement) return false

        if (variations != other.variations) return false
        // slotIds is compared as a list, so the same ids in another order, or with a duplicate,
        // make the instances unequal.
        if (slotIds != other.slotIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = variations?.hashCode() ?: 0
        // Null variations give 0 on the line above, so the hash then depends only on
        // slotIds.hashCode().
        result = 31 * result + slotIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "SlotImpressionEngagement(variations=$variations, slotIds=$slotIds)"
    }
}
